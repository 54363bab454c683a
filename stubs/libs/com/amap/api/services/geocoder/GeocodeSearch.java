// Stand-in for AMap's GeocodeSearch (AMap's search SDK asks AMap's servers). Reverse geocoding is
// computed from the places the stand-in knows (CityTable): the city of the nearest place and, in
// that city, its nearest district. The answer reaches the listener on the main thread with code
// 1000 (AMapException.CODE_AMAP_SUCCESS).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityTable;
import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {

    /** Coordinates as AMap gives them. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    /** Declared to throw as the real one does; this one never throws. */
    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(addressOf(query.getPoint()));
        OnGeocodeSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress addressOf(LatLonPoint point) {
        double lat = point.getLatitude();
        double lng = point.getLongitude();
        CityTable.Place nearest = null;
        for (CityTable.Place place : CityTable.places()) {
            if (nearest == null || place.distanceTo(lat, lng) < nearest.distanceTo(lat, lng)) {
                nearest = place;
            }
        }
        CityTable.Place district = null;
        for (CityTable.Place place : CityTable.places()) {
            if (place.city.equals(nearest.city) && !place.district.isEmpty()
                    && (district == null || place.distanceTo(lat, lng) < district.distanceTo(lat, lng))) {
                district = place;
            }
        }
        return new RegeocodeAddress(nearest.province, nearest.city, district == null ? "" : district.district);
    }
}
