// Stand-in for AMap's BitmapDescriptor (AMap's 3D map SDK is native): the image of a marker,
// either a bitmap or a drawable resource of the app.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

}
