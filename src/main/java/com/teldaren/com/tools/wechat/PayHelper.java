/*
 * Routes a payment by payType to the matching handler and maps pay types to numeric payment ids.
 * The Alipay and WeChat paths start the matching SDK or mini program. Balance payment posts a
 * successful PayResultEvent at once, and types with no handler only show a toast.
 */
package com.teldaren.com.tools.wechat;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.teldaren.com.chinapay.AliPay;
import com.teldaren.com.chinapay.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

public class PayHelper {

    private static class Holder {
        public static PayHelper instance = new PayHelper();
    }

    public static PayHelper getInstance() {
        return PayHelper.Holder.instance;
    }

    /**
     * Which argument is used depends on the type. payOrderData is used only for plain Alipay, and
     * orderSn for the WeChat paths, where plain WeChat parses it as JSON. token is passed only on
     * the two HFB paths.
     */
    public void pay(Activity mActivity, int payType, String orderSn, String payOrderData, String token) {
        if (payType == PayResultEvent.PAY_ALIPAY) {//支付宝
            AliPay.getInstance().init(mActivity).pay(payOrderData);
        } else if (payType == PayResultEvent.PAY_WE_CHAT) {// 微信
            WeChatPay.getInstance().init(mActivity).pay(orderSn);
        } else if (payType == PayResultEvent.PAY_ALIPAY_HFB) {// 支付宝(花费宝)
            AliPay.getInstance().openMini(mActivity, orderSn, token, payType);
        } else if (payType == PayResultEvent.PAY_WE_CHAT_HFB) {// 微信(花费宝)
            WeChatPay.getInstance().init(mActivity).payByHFB(orderSn, token, payType);
        } else if (payType == PayResultEvent.PAY_WE_CHAT_SD) {// 微信(闪电)
            ToastUtils.showShort("完善中");
        } else if (payType == PayResultEvent.PAY_BALANCE) {// 钱包余额
            EventBus.getDefault().post(new PayResultEvent(true, payType, 0, ""));
        } else {
            ToastUtils.showShort("此版本尚不支持此类型支付方式，请更新最新版本之后重试");
        }
    }

    /**
     * Alipay types map to 40 and WeChat types to 330; every other type, such as PAY_BALANCE, maps
     * to 0.
     */
    public int getPayId(int payType) {
        int payId = 0;
        if (payType == PayResultEvent.PAY_ALIPAY || payType == PayResultEvent.PAY_ALIPAY_HFB) {//支付宝 | 支付宝(花费宝)
            payId = 40;
        } else if (payType == PayResultEvent.PAY_WE_CHAT || payType == PayResultEvent.PAY_WE_CHAT_HFB) {// 微信 | 微信(花费宝)
            payId = 330;
        }
        return payId;
    }
}
