// Stand-in for SandPay's cashier SDK (com.pay.paytypelibrary, a vendor AAR that no registry
// serves; paying needs SandPay's server and the WeChat app). Payment is billing: the cashier
// never pays and answers every order on the main thread with an error.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayUtil {

    public static void CashierPaySingle(Activity activity, String orderInfo, OnPayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("闪电付不可用，未支付"));
    }
}
