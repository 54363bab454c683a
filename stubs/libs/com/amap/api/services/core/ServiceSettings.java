// Stand-in for AMap's search ServiceSettings (AMap's search SDK asks AMap's servers). The stand-in
// search calls no server, so the privacy consent changes nothing here.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
