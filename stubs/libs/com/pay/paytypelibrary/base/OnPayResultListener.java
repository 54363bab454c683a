// Stand-in for SandPay's cashier result listener (com.pay.paytypelibrary, vendor AAR, not served).
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String msg);
}
