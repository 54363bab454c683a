// Stand-in for AMap's AMap controller (AMap's 3D map SDK draws with a native engine that cannot
// run on a JVM). It keeps what a map keeps: the camera, the markers, the settings and the
// listeners the app sets, and calls them as the map does: map-loaded when its view first resumes,
// camera change (and change finish) when the camera moves, the location source while the
// my-location layer is on, and touch, marker-click and map-click for touches on its view. Screen
// points map to positions with the Web Mercator projection (256 px tiles). It draws nothing.
package com.amap.api.maps;

import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    /** A touch closer than this (in dp) to a marker's point hits the marker. */
    private static final float MARKER_HIT_DP = 24;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    // Where the map opens: Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnMapLoadedListener mapLoadedListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean locationSourceActive;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean loaded;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSourceActive) {
            locationSource.deactivate();
            locationSourceActive = false;
        }
        locationSource = source;
        updateLocationSource();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /** Moves the camera at once; the camera listeners hear of it when the position changed. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera);
        if (next.equals(camera)) {
            return;
        }
        camera = next;
        for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
            listener.onCameraChange(camera);
            listener.onCameraChangeFinish(camera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers that stand within the map view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            double[] p = marker.getPosition() == null ? null : toScreen(marker.getPosition());
            if (p != null && p[0] >= 0 && p[0] <= view.getWidth() && p[1] >= 0 && p[1] <= view.getHeight()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    void onResume() {
        if (!loaded) {
            loaded = true;
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        }
    }

    void onDestroy() {
        if (locationSourceActive) {
            locationSourceActive = false;
            locationSource.deactivate();
        }
    }

    private void updateLocationSource() {
        if (myLocationEnabled && locationSource != null && !locationSourceActive) {
            locationSourceActive = true;
            locationSource.activate(location -> {
                // The my-location layer would show the position; nothing is drawn here.
            });
        } else if (!myLocationEnabled && locationSourceActive) {
            locationSourceActive = false;
            locationSource.deactivate();
        }
    }

    /** A touch on the map view: a drag moves the camera, a tap hits a marker or the map. */
    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        float slop = 8 * view.getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    LatLng target = fromScreen(view.getWidth() / 2f - (event.getX() - lastX),
                            view.getHeight() / 2f - (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                    for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
                        listener.onCameraChange(camera);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
                        listener.onCameraChangeFinish(camera);
                    }
                } else {
                    tap(event.getX(), event.getY());
                }
                dragging = false;
                break;
            default:
                break;
        }
    }

    private void tap(float x, float y) {
        float radius = MARKER_HIT_DP * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            double[] p = toScreen(marker.getPosition());
            // The top marker wins: the higher z-index, or the later one at the same z-index.
            if (Math.hypot(p[0] - x, p[1] - y) <= radius
                    && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
            }
        }
        if (hit != null && markerClickListener != null && markerClickListener.onMarkerClick(hit)) {
            return;
        }
        if (hit == null) {
            LatLng latLng = fromScreen(x, y);
            for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
                listener.onMapClick(latLng);
            }
        }
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double[] toScreen(LatLng latLng) {
        double size = worldSize();
        return new double[]{
                view.getWidth() / 2.0 + (mercatorX(latLng.longitude) - mercatorX(camera.target.longitude)) * size,
                view.getHeight() / 2.0 + (mercatorY(latLng.latitude) - mercatorY(camera.target.latitude)) * size};
    }

    private LatLng fromScreen(double x, double y) {
        double size = worldSize();
        double mx = mercatorX(camera.target.longitude) + (x - view.getWidth() / 2.0) / size;
        double my = mercatorY(camera.target.latitude) + (y - view.getHeight() / 2.0) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, mx * 360 - 180);
    }
}
