package com.teldaren.com.chinapay;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 支付宝 支付功能. Paying through Alipay needs the Alipay app and Alipay's servers,
 * which this build does not have: no order is paid, and each request ends in a failed
 * PayResultEvent with a toast, as WeChatPay reports its failures.
 */
public class AliPay {

    private static class Holder {
        public static AliPay instance = new AliPay();
    }

    public static AliPay getInstance() {
        return AliPay.Holder.instance;
    }

    public AliPay init(Activity mActivity) {
        return this;
    }

    /**
     * orderInfo is the signed order string from the app's server.
     */
    public void pay(String orderInfo) {
        sendFailBus(PayResultEvent.PAY_ALIPAY, "支付宝支付不可用，订单未支付");
    }

    /**
     * 通过花费宝支付: the order is paid in an Alipay mini program.
     */
    public void openMini(Activity mActivity, String orderSn, String token, int payType) {
        sendFailBus(payType, "支付宝小程序不可用，订单未支付");
    }

    private void sendFailBus(int payType, String msg) {
        ToastUtils.showShort(msg);
        EventBus.getDefault().post(new PayResultEvent(false, payType, -1, msg));
    }
}
