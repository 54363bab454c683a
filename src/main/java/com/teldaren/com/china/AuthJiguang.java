package com.teldaren.com.china;

import android.content.Context;

import com.galnovo.base.tools.utils.log.Logger;
import com.teldaren.com.china.bean.AuthJiguangBean;

import org.greenrobot.eventbus.EventBus;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * 极光一键登录: carrier one-key login through Jiguang's verification SDK. preLogin fetches the
 * number from the carrier in advance and reports back; login asks for the login token and posts
 * the outcome as an AuthJiguangBean. A failed pre-login is posted as a failed AuthJiguangBean too,
 * so the login screen goes on to phone login.
 */
public class AuthJiguang {

    private static final String TAG = "AuthJiguang";
    private static final int PRE_LOGIN_TIMEOUT_MS = 5000;
    // Success codes of the SDK, as listed in AuthJiguangErrorCode.
    private static final int CODE_PRE_LOGIN_SUCCESS = 7000;
    private static final int CODE_LOGIN_SUCCESS = 6000;

    private static class Holder {
        public static AuthJiguang instance = new AuthJiguang();
    }

    public static AuthJiguang getInstance() {
        return Holder.instance;
    }

    public interface PreLoginCallback {
        void onResult(boolean success, String msg);
    }

    private Context mContext;

    public void init(Context context) {
        mContext = context.getApplicationContext();
        JVerificationInterface.init(mContext, (code, msg) ->
                Logger.write(TAG, "init code=" + code + " " + AuthJiguangErrorCode.getErrorMsg(code, msg)));
    }

    /**
     * callback gets whether the number was fetched and the SDK's text for the result code.
     */
    public void preLogin(PreLoginCallback callback) {
        JVerificationInterface.preLogin(mContext, PRE_LOGIN_TIMEOUT_MS, (code, msg) -> {
            String text = AuthJiguangErrorCode.getErrorMsg(code, msg);
            Logger.write(TAG, "preLogin code=" + code + " " + text);
            boolean success = code == CODE_PRE_LOGIN_SUCCESS;
            callback.onResult(success, text);
            if (!success) {
                EventBus.getDefault().post(new AuthJiguangBean(false, ""));
            }
        });
    }

    /**
     * On success the SDK answers with the login token, which the app's server exchanges for the
     * phone number.
     */
    public void login() {
        JVerificationInterface.loginAuth(mContext, (code, content) -> {
            boolean success = code == CODE_LOGIN_SUCCESS;
            Logger.write(TAG, "login code=" + code + (success ? "" : " " + AuthJiguangErrorCode.getErrorMsg(code, content)));
            EventBus.getDefault().post(new AuthJiguangBean(success, success ? content : ""));
        });
    }
}
