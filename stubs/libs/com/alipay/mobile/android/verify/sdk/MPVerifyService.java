// Stand-in for the Alipay identity-verification SDK's MPVerifyService (a vendor AAR that no
// registry serves; the check needs the Alipay app and Alipay's servers).
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;

public class MPVerifyService {

    /** The stand-in collects no data, so the agreement changes nothing here. */
    public static void markUserAgreedPrivacyPolicy(Context context) {
    }
}
