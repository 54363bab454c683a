// Stand-in for the Alipay identity-verification SDK's IService (vendor AAR, not served). See
// ServiceFactory for what the stand-in answers.
package com.alipay.mobile.android.verify.sdk.interfaces;

import com.alibaba.fastjson.JSONObject;

public interface IService {
    void startService(JSONObject request, ICallback callback);
}
