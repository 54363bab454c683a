// Stand-in for AMap's LocationSource (AMap's 3D map SDK is native): what the map asks for the
// user's position while its my-location layer is on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
