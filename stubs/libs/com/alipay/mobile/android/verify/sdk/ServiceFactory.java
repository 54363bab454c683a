// Stand-in for the Alipay identity-verification SDK's ServiceFactory (vendor AAR, not served; the
// face check needs the Alipay app and Alipay's servers). The service it builds answers every
// request on the main thread with a status that is neither "9000" (passed) nor "9001" (wait for
// the Alipay app): face verification did not pass here.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    /** Status the service answers: the face check could not be done, so it did not pass. */
    private static final String STATUS_NOT_PASSED = "4000";

    private ServiceFactory() {
    }

    public static ServiceFactory create(Context context) {
        return new ServiceFactory();
    }

    public IService build() {
        return (request, callback) -> {
            Map<String, String> response = new HashMap<>();
            response.put("resultStatus", STATUS_NOT_PASSED);
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
        };
    }
}
