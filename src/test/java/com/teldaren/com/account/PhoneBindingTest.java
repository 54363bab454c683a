/*
 * Covers the binding screen that a new WeChat login opens, and the unbinding screen. Outcomes are
 * checked both in UserConfig and in the test server's account records. A fresh phone binds at
 * once. A phone that already has its own account joins it after a confirm dialog. A phone bound to
 * another WeChat account is refused. enterPhoneAndCode is the shared step, and tearDown closes
 * every screen so no test leaves one open.
 */
package com.teldaren.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.psw.LoginPhoneActivity;
import com.teldaren.com.business.login.psw.LoginPhoneBindDialog;
import com.teldaren.com.business.login.unbind.LoginUnBindActivity;
import com.teldaren.com.business.mine.setting.SettingActivity;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.testing.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Binding a phone to a WeChat account and unbinding it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {

    @Before
    public void setUp() {
        TestApp.server();
        AppConfig.INSTANCE.setPrivacyAgreement(true);
    }

    @After
    public void tearDown() {
        AccountSteps.closeAll();
    }

    /** Types the phone, asks for a code, types the code the server sent and taps the button. */
    private void enterPhoneAndCode(LoginPhoneActivity screen, long phone) {
        ((EditText) screen.findViewById(R.id.phone_edit)).setText(String.valueOf(phone));
        TextView send = screen.findViewById(R.id.code_txt);
        send.performClick();
        // The label shows a countdown ending in "s" only after the send request succeeds, so
        // smsCode has a code to return when it is read. The click is not followed by an idle, so
        // waitUntil does the looping.
        TestApp.waitUntil("the code", () -> send.getText().toString().endsWith("s"));
        ((EditText) screen.findViewById(R.id.code_edit)).setText(TestApp.server().smsCode(phone));
        screen.findViewById(R.id.login).performClick();
    }

    @Test
    public void aWeChatAccountBindsANewPhoneAndCannotLeaveBefore() {
        LoginPhoneActivity screen = AccountSteps.weChatLoginThenBinding("o-bind-1");
        assertNotNull(TestApp.findText(screen, "绑定手机号"));
        assertNotNull(TestApp.findText(screen, "立即绑定"));
        // every key is kept while binding
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("请先绑定手机号", TestApp.toast());

        enterPhoneAndCode(screen, 13900000101L);
        TestApp.waitUntil("the binding", screen::isFinishing);
        assertEquals(13900000101L, UserConfig.INSTANCE.getUserPhone());
        // The server's record for the current user now holds the phone as well.
        assertEquals(13900000101L, TestApp.server().state().account(UserConfig.INSTANCE.getUserId()).get("phone"));
    }

    @Test
    public void aPhoneWithItsOwnAccountJoinsAfterTheUserConfirms() {
        TestApp.login(13900000102L);
        // The phone account's id is kept before the WeChat login makes a different user current.
        long phoneUid = UserConfig.INSTANCE.getUserId();
        LoginPhoneActivity screen = AccountSteps.weChatLoginThenBinding("o-bind-2");
        // This is the new WeChat account's id.
        long weChatUid = UserConfig.INSTANCE.getUserId();

        enterPhoneAndCode(screen, 13900000102L);
        // The server finds the phone already owns an account. The screen shows that account's card
        // in LoginPhoneBindDialog, labelled "用户" followed by its id.
        TestApp.waitUntil("the account's card", () -> !TestApp.dialogs(screen).isEmpty());
        assertTrue(TestApp.dialogs(screen).get(0) instanceof LoginPhoneBindDialog);
        assertNotNull(TestApp.findText(screen, "用户" + phoneUid));
        TestApp.click(screen, "确定");
        TestApp.waitUntil("the binding", screen::isFinishing);
        // After confirming, the WeChat openid moves onto the phone's account and the WeChat
        // account's record is gone, so account returns null.
        assertEquals("o-bind-2", TestApp.server().state().account(phoneUid).get("openid"));
        assertNull(TestApp.server().state().account(weChatUid));
    }

    @Test
    public void aPhoneOfAnotherWeChatAccountIsRefused() {
        LoginPhoneActivity first = AccountSteps.weChatLoginThenBinding("o-bind-3");
        enterPhoneAndCode(first, 13900000103L);
        // The first binding must finish before the second WeChat login starts.
        TestApp.waitUntil("the binding", first::isFinishing);

        LoginPhoneActivity screen = AccountSteps.weChatLoginThenBinding("o-bind-4");
        enterPhoneAndCode(screen, 13900000103L);
        // The second WeChat account is refused the phone, and its user keeps phone 0.
        TestApp.waitUntil("the refusal", () -> "手机号已绑定其他微信号".equals(TestApp.toast()));
        assertEquals(0, UserConfig.INSTANCE.getUserPhone());
    }

    @Test
    public void unbindingThroughItsRouterFunctionFreesThePhone() {
        LoginPhoneActivity binding = AccountSteps.weChatLoginThenBinding("o-unbind-1");
        enterPhoneAndCode(binding, 13900000104L);
        TestApp.waitUntil("the binding", binding::isFinishing);

        // no screen opens it: its Router function does
        SettingActivity host = TestApp.launch(SettingActivity.class, null);
        // Opened with SettingActivity as the host context.
        RouterKt.toUnBindPhone(host);
        LoginUnBindActivity screen = TestApp.next(LoginUnBindActivity.class);
        // The bound number appears once the screen has fetched it.
        TestApp.waitUntil("the bound phone", () -> TestApp.findText(screen, "13900000104") != null);
        screen.findViewById(R.id.login).performClick();
        // Submitting without a code is refused first.
        assertEquals("请输入验证码", TestApp.toast());

        TextView send = screen.findViewById(R.id.code_txt);
        send.performClick();
        TestApp.waitUntil("the code", () -> send.getText().toString().endsWith("s"));
        ((EditText) screen.findViewById(R.id.code_edit)).setText(TestApp.server().smsCode(13900000104L));
        screen.findViewById(R.id.login).performClick();
        TestApp.waitUntil("the unbinding", screen::isFinishing);
        assertEquals("解绑成功", TestApp.toast());
        assertEquals(0L, UserConfig.INSTANCE.getUserPhone());
        // App and server both drop the phone back to 0.
        assertEquals(0L, TestApp.server().state().account(UserConfig.INSTANCE.getUserId()).get("phone"));
    }
}
