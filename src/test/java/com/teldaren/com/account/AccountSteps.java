package com.teldaren.com.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galnovo.base.tools.MyActivityManager;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginActivity;
import com.teldaren.com.business.login.psw.LoginPhoneActivity;
import com.teldaren.com.testing.TestApp;
import com.teldaren.com.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps the account tests share.
 */
final class AccountSteps {

    private AccountSteps() {
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows this text. */
    static void tapRow(FragmentActivity activity, String text) {
        tap(TestApp.row(activity, text));
    }

    /**
     * The login screen, its agreement box as the user left it; the phone state permission is
     * allowed (the device id is the IMEI when the OAID service has no certificate).
     */
    static LoginActivity loginScreen(boolean agreed) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        UserConfig.INSTANCE.setAgreeLoginAgreement(agreed);
        return TestApp.launch(LoginActivity.class, null);
    }

    /** WeChat's answer to an authorization, delivered through the app's WeChat callback screen. */
    static WXEntryActivity weChatAnswers(String openid) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-" + openid;
        resp.state = "nddj";
        resp.openId = openid;
        entry.onResp(resp);
        return entry;
    }

    /** Logs a new WeChat account in and opens the phone binding the app starts for it. */
    static LoginPhoneActivity weChatLoginThenBinding(String openid) {
        LoginActivity login = loginScreen(true);
        weChatAnswers(openid);
        TestApp.waitUntil("the WeChat login", login::isFinishing);
        TestApp.endFinished();
        return TestApp.next(LoginPhoneActivity.class);
    }

    /** Closes every screen, as leaving the app does, so no screen of a test outlives it. */
    static void closeAll() {
        MyActivityManager.getInstance().finishAllActivity();
        TestApp.endFinished();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
