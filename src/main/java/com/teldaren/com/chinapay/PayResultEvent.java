package com.teldaren.com.chinapay;

/**
 * EventBus event with the outcome of a payment. The PAY_* constants are the payment ways: the
 * server's pay type / way numbers (OrderPayTypeBean, PayHelper, Pay.PayCfg.appPayChannel). 0 is no
 * way chosen. WeChat is 1, as the pay channel list shows the WeChat icon for pay type 1.
 */
public class PayResultEvent {

    public static final int PAY_WE_CHAT = 1;        // 微信
    public static final int PAY_ALIPAY = 2;         // 支付宝
    public static final int PAY_BALANCE = 3;        // 钱包余额
    public static final int PAY_WE_CHAT_HFB = 4;    // 微信(花费宝)
    public static final int PAY_ALIPAY_HFB = 5;     // 支付宝(花费宝)
    public static final int PAY_WE_CHAT_SD = 6;     // 微信(闪电)

    private final boolean success;
    private final int payType;
    private final int code;
    private final String msg;

    public PayResultEvent(boolean success, int payType, int code, String msg) {
        this.success = success;
        this.payType = payType;
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
