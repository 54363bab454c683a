// Stand-in for AMap's MapsInitializer (AMap's 3D map SDK is native). The stand-in map collects
// no data and calls no server, so the privacy consent changes nothing here.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
