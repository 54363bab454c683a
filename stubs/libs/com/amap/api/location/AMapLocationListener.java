// Stand-in for AMap's AMapLocationListener (AMap's location SDK needs the device's location and
// AMap's servers): receives each position fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
