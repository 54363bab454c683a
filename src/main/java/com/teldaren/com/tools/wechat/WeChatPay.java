/*
 * Starts WeChat payments in three ways: natively from a JSON order, through a mini program page,
 * or via PayUtil's cashier, which returns details for a mini program launch. init must be called
 * before each use; it stores the activity weakly and builds and registers a new API handle. Input
 * and setup failures are reported both as a toast and as a failed PayResultEvent on EventBus.
 */
package com.teldaren.com.tools.wechat;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.galnovo.base.common.CloneBagConst;
import com.galnovo.base.consts.IpAddress;
import com.teldaren.com.chinapay.PayResultEvent;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Function:WEIXIN 支付功能
 */

public class WeChatPay {
    /**
     * Public and static, read once when the class loads; init and both pay methods use it.
     */
    public static String APP_ID = CloneBagConst.getInstance().getWx_AppId("dndj");
    /**
     * Weak, so this singleton does not keep the activity alive; reference.get() returns null once
     * the activity is collected.
     */
    private WeakReference<Activity> reference;
    public static final String TAG = "WeChatPay";
    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI api;

    private static class Holder {
        public static WeChatPay instance = new WeChatPay();
    }

    public static WeChatPay getInstance() {
        return WeChatPay.Holder.instance;
    }

    /**
     * Unlike AuthWX, every call replaces the handle and the activity reference.
     */
    public WeChatPay init(Activity mActivity) {
        reference = new WeakReference<>(mActivity);
        api = WXAPIFactory.createWXAPI(mActivity.getApplicationContext(), APP_ID);
        api.registerApp(APP_ID);
        return this;
    }

    /**
     * orderSn must be a JSON object string holding appid, partnerid, prepayid, noncestr, timestamp
     * and sign. The timestamp is read as a number and sent as text.
     */
    public void pay(String orderSn) {
        if (TextUtils.isEmpty(orderSn)) {
            sendFailBus("支付失败，订单数据为空");
            ToastUtils.showShort("支付失败，订单数据为空");
            return;
        }
        if (!isInitSuccess()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(orderSn);
            PayReq request = new PayReq();
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = String.valueOf(json.getLong("timestamp"));
            request.packageValue = "Sign=WXPay";
            request.sign = json.getString("sign");
            request.extData = "app data"; // optional
            api.registerApp(APP_ID);
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过花费宝支付
     * @param orderSn
     */
    public void payByHFB(String orderSn, String token, int payType) {
        if (TextUtils.isEmpty(orderSn)) {
            sendFailBus("支付失败，订单数据为空");
            ToastUtils.showShort("支付失败，订单数据为空");
            return;
        }
        if (!isInitSuccess()) {
            return;
        }
        try {
            // Values are joined as given. For example, orderSn "A1", token "t" and payType 4 give
            // "pages/index/index?order_sn=A1&token=t&way=4".
            String pageUrl = "pages/index/index?order_sn=" + orderSn + "&token=" + token + "&way=" + payType;
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
            req.path = pageUrl; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            // Environment 0 opens mini program type 0, and any other value opens type 1.
            if (IpAddress.getInstance().getAppEnvironment() == 0) {// 正式版
                req.miniprogramType = 0; // 可选打开 开发版，体验版和正式版
            } else {// 测试版
                req.miniprogramType = 1; // 可选打开 开发版，体验版和正式版
            }
            api.registerApp(APP_ID);
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过闪电付支付
     * @param orderSn
     */
    public void payBySD(String orderSn) {
        // Uses the activity from the most recent init. Only product code "02010005" leads to a
        // payment, and errors post a fail event.
        PayUtil.CashierPaySingle(reference.get(), orderSn, new OnPayResultListener() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                String ProductCode = orderInfo.getProductCode();
                if ("02010005".equals(ProductCode)) {
                    startwxpay(orderInfo);//微信原生小程序支付
                }
            }

            @Override
            public void onError(String s) {
                sendFailBus(s);
            }
        });
    }

    /**
     * 发起微信原生小程序支付
     * @param orderInfo 订单信息
     */
    private void startwxpay(OrderInfo orderInfo) {
        // Builds its own handle for the app id carried by the order, separate from the api field
        // and APP_ID.
        String appId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(reference.get(), appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); //微信小程序原始ID
        // No separator is added, so pathUrl must already end with one. For example, "pages/pay?"
        // and token "x" give "pages/pay?token_id=x".
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();   //拉起小程序页面的可带参路径，不填默认拉起正式版小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        // A non-numeric type throws NumberFormatException, which nothing here catches.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType()); // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Every event posted here carries PAY_WE_CHAT and code -1, even when the failure comes from
     * payByHFB or payBySD.
     */
    private void sendFailBus(String msg) {
        EventBus.getDefault().post(new PayResultEvent(false, PayResultEvent.PAY_WE_CHAT, -1, msg));
    }

    /**
     * Unlike AuthWX's check, each failure here also posts a fail event.
     */
    private boolean isInitSuccess() {
        if (api == null) {
            sendFailBus("微信SDK初始化失败，请稍后再试");
            ToastUtils.showShort("微信SDK初始化失败，请稍后再试");
            return false;
        }
        if (!this.isWXAppInstalled()) {
            sendFailBus("您还未安装微信客户端");
            ToastUtils.showShort("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Returns false before init.
     */
    public boolean isWXAppInstalled() {
        if (api != null) {
            return api.isWXAppInstalled();
        }
        return false;
    }

}
