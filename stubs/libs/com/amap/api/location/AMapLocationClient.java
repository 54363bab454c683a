// Stand-in for AMap's AMapLocationClient (AMap's location SDK needs the device's location and
// AMap's servers). It answers as a device would, from settings: startLocation delivers one fix on
// the main thread, at app.location.lat / app.location.lng (default 22.543096 / 114.057865, the
// centre of Shenzhen) in the city app.location.city (default 深圳市), with error code 0; with
// app.location.enabled=false the fix carries error code 12 (no position from the device) instead.
// stopLocation or onDestroy before delivery drops the fix. Each listener set stays registered (as
// with the real client, which also has unRegisterLocationListener) and hears the fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    // Counts the starts, so a fix posted for an earlier start that was stopped is dropped.
    private int run;
    private boolean started;

    /** Declared to throw as the real client does (before the privacy consent); this one never throws. */
    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        int thisRun = ++run;
        handler.post(() -> {
            if (started && thisRun == run) {
                AMapLocation fix = fix();
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listeners.clear();
    }

    private static AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (!Boolean.parseBoolean(System.getProperty("app.location.enabled", "true"))) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("app.location.lat", "22.543096")));
        location.setLongitude(Double.parseDouble(System.getProperty("app.location.lng", "114.057865")));
        location.setCity(System.getProperty("app.location.city", "深圳市"));
        return location;
    }
}
