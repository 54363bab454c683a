/*
 * Exercises each way into an account against the test server: one-key login, the privacy prompt
 * when the agreement box is unticked, WeChat authorization delivered through WXEntryActivity,
 * SMS-code login with its countdown, the phone screen's input checks, and the invalid-token path
 * back to login. Before each test, setUp starts the server and marks the app-level privacy
 * agreement accepted. Afterwards, tearDown resets the RxJava scheduler hooks that one test
 * replaces, and closes every screen so no activity or recorded start leaks into the next test.
 */
package com.teldaren.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.teldaren.com.R;
import com.teldaren.com.business.common.dialog.TokenInvalidDialog;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginActivity;
import com.teldaren.com.business.login.psw.LoginPhoneActivity;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.splash.PrivacyAgreeDialog;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.testing.TestApp;
import com.teldaren.com.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Logging in: the login screen, one-key login, WeChat, phone + SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestApp.server();
        AppConfig.INSTANCE.setPrivacyAgreement(true);
    }

    @After
    public void tearDown() {
        // A TestScheduler left installed as the computation scheduler would stall every timer in
        // later tests, so the hooks are reset first.
        RxJavaPlugins.reset();
        AccountSteps.closeAll();
    }

    @Test
    public void oneKeyLoginWithoutACarrierFallsBackToPhoneLogin() {
        LoginActivity login = AccountSteps.loginScreen(true);
        // With the agreement ticked, the one-key button ends on the phone login screen, shown by
        // its code-login texts.
        AccountSteps.tap(login.findViewById(R.id.login_phone_confirm));
        LoginPhoneActivity phone = TestApp.next(LoginPhoneActivity.class);
        assertNotNull(TestApp.findText(phone, "验证码登录"));
        assertNotNull(TestApp.findText(phone, "立即登录"));
        // The login screen stays open underneath the phone screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUntickedAgreementAsksFirstAndDecliningStartsNothing() {
        LoginActivity login = AccountSteps.loginScreen(false);
        AccountSteps.tap(login.findViewById(R.id.login_phone_confirm));
        // get(0) is the first dialog shown; if no dialog opened, this throws instead of asserting.
        assertTrue(TestApp.dialogs(login).get(0) instanceof PrivacyAgreeDialog);
        TestApp.click(login, "暂不同意");
        // Gives the dismissal 500 ms to settle before the checks.
        TestApp.pass(500);
        // Declining leaves the box unticked.
        assertFalse(((CheckBox) login.findViewById(R.id.login_agree_check)).isChecked());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatLoginSaysWeChatIsMissingThenLogsInWithItsAnswer() {
        LoginActivity login = AccountSteps.loginScreen(true);
        AccountSteps.tap(login.findViewById(R.id.login_wx_confirm));
        // The screen reports that no WeChat client is installed. The test then delivers the
        // authorization answer directly.
        TestApp.waitUntil("the WeChat check", () -> "您还未安装微信客户端".equals(TestApp.toast()));

        // WeChat answers the authorization through the app's callback screen
        WXEntryActivity entry = AccountSteps.weChatAnswers("o-wechat-user-1");
        // The callback screen finishes itself once it has passed the answer on.
        assertTrue(entry.isFinishing());

        TestApp.waitUntil("the WeChat login", login::isFinishing);
        // A saved token shows the login succeeded.
        assertFalse(UserConfig.INSTANCE.getUserToken().isEmpty());
        // no phone on a new WeChat account: phone binding opens, and the main screen
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Both starts are read because the test does not rely on their order. The one naming
        // LoginPhoneActivity is the binding screen, and the other must be the main screen.
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent bind = first.getComponent().getClassName().equals(LoginPhoneActivity.class.getName()) ? first : second;
        // The mode travels in the "common_key" extra; -1 would mean the extra was missing.
        assertEquals(LoginPhoneActivity.TYPE_PHONE_BINDING, bind.getIntExtra("common_key", -1));
        assertEquals(DndjMainActivity.class.getName(), (bind == first ? second : first).getComponent().getClassName());
        // The server's log shows it logged in with this openid.
        assertTrue(TestApp.server().log().stream().anyMatch(l -> l.endsWith("openid o-wechat-user-1")));
    }

    @Test
    public void phoneLoginSendsACodeCountsDownAndLogsIn() {
        // the main screen is open, and its avatar opens the login screen (Router.toLogin)
        TestApp.launch(DndjMainActivity.class, null);
        // A virtual clock replaces the computation scheduler, so the countdown moves only when the
        // test advances it. It is installed before the code is requested, so the countdown's timer
        // runs on it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // opened above the login screen (Router.toLoginPhone)
        LoginActivity login = AccountSteps.loginScreen(true);
        LoginPhoneActivity screen = TestApp.launch(LoginPhoneActivity.class, new Intent().putExtra("common_key", 0));
        ((EditText) screen.findViewById(R.id.phone_edit)).setText("13900000004");
        TextView send = screen.findViewById(R.id.code_txt);
        AccountSteps.tap(send);
        // triggerActions runs only the work due at the current virtual time. It is repeated until
        // the send request has come back and the first tick shows "60s".
        TestApp.waitUntil("the countdown", () -> {
            clock.triggerActions();
            return "60s".equals(send.getText().toString());
        });
        assertFalse(send.isEnabled());
        // 59 more seconds leave 60 − 59 = 1, so the label reads "1s".
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        // Lets the main thread apply the label update that the tick posted.
        TestApp.pass(100);
        assertEquals("1s", send.getText().toString());
        // The 60th second ends the countdown: the label goes back to its request text and the
        // button is enabled again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestApp.pass(100);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        ((EditText) screen.findViewById(R.id.code_edit)).setText(TestApp.server().smsCode(13900000004L));
        AccountSteps.tap(screen.findViewById(R.id.login));
        TestApp.waitUntil("the login", screen::isFinishing);
        // the login screen hears of it and makes way for the main screen under it: no second one
        TestApp.waitUntil("the login screen to close", login::isFinishing);
        // Drains every recorded start. None may be a DndjMainActivity, because one was already
        // opened at the top of the test.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(DndjMainActivity.class.getName(), next.getComponent().getClassName());
        }
        assertEquals(13900000004L, UserConfig.INSTANCE.getUserPhone());
        assertTrue(TestApp.server().log().stream().anyMatch(l -> l.endsWith("phone 13900000004")));
    }

    @Test
    public void thePhoneScreenWantsAPhoneACodeAndASentCode() {
        // Opens the phone screen directly, with the same extra value the countdown test uses.
        LoginPhoneActivity screen = TestApp.launch(LoginPhoneActivity.class, new Intent().putExtra("common_key", 0));
        AccountSteps.tap(screen.findViewById(R.id.code_txt));
        // The checks run in order: first the phone, then the code, then whether a code was sent
        // for it.
        assertEquals("请输入手机号", TestApp.toast());
        ((EditText) screen.findViewById(R.id.phone_edit)).setText("13900000005");
        AccountSteps.tap(screen.findViewById(R.id.login));
        assertEquals("请输入验证码", TestApp.toast());
        ((EditText) screen.findViewById(R.id.code_edit)).setText("123456");
        AccountSteps.tap(screen.findViewById(R.id.login));
        // No code was ever requested for this number, so a typed code is refused and the screen
        // stays open.
        assertEquals("验证码失效，请重新获取验证码", TestApp.toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anInvalidTokenOpensLoginWithItsNotice() {
        // Logs an account in so that there is a token to clear.
        TestApp.login(13900000006L);
        // what a 429 answer does (CustomToast.showServiceToast)
        RouterKt.toLoginWithClear(1);
        assertTrue(UserConfig.INSTANCE.getUserToken().isEmpty());
        LoginActivity login = TestApp.next(LoginActivity.class);
        assertTrue(TestApp.dialogs(login).get(0) instanceof TokenInvalidDialog);
        TestApp.click(login, "确定");
        // Confirming dismisses the notice, leaving no dialog.
        assertTrue(TestApp.dialogs(login).isEmpty());
    }
}
