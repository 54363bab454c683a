// Stand-in for the Alipay identity-verification SDK's result callback (vendor AAR, not served): it
// receives the response fields, "resultStatus" among them.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
