package com.teldaren.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.teldaren.com.china.WXReqBean;
import com.teldaren.com.tools.wechat.AuthWX;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen (the OpenSDK opens {applicationId}.wxapi.WXEntryActivity with WeChat's
 * answer). A granted authorization is posted as WXReqBean for LoginActivity: the one-time OAuth
 * code as access_token, which the app's server exchanges with WeChat, and the openid WeChat gives
 * this app. Any other answer only closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent that is not a message from WeChat is not answered, so the screen closes here.
        if (!AuthWX.getInstance().init(this).getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WXReqBean(((SendAuth.Resp) resp).code, resp.openId));
        }
        finish();
    }
}
