/*
 * Robolectric tests that drive the settings screens by logging in a phone account through TestApp,
 * launching a screen, tapping rows and dialog buttons, and then checking the toast, the login
 * state, the next started intent and the stub server's account record. setUp runs before each test
 * and sets the privacy agreement, so every test starts with consent given. tearDown closes the
 * screens through AccountSteps.closeAll. Intents are read from Robolectric's started-activity
 * queue one at a time, so their order matters.
 */
package com.teldaren.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kyleduo.switchbutton.SwitchButton;
import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.login.psw.LoginPhoneActivity;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.main.basics.mine.DndjMineActivity;
import com.teldaren.com.business.main.basics.mine.SettingFragment;
import com.teldaren.com.business.mine.setting.SettingActivity;
import com.teldaren.com.business.mine.setting.privacy.PrivacyActivity;
import com.teldaren.com.business.mine.setting.write_off.WriteOffActivity;
import com.teldaren.com.business.mine.setting.write_off.WriteOffWithPhoneActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.business.web.WebBrowserActivity;
import com.teldaren.com.business.web.consts.HtmlConst;
import com.teldaren.com.testing.TestApp;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screens: log out, write off the account, privacy settings and revoking the
 * consent.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Touches the stub server before any screen opens; the write-off tests read its state and
        // SMS codes through the same call.
        TestApp.server();
        // Consent is set up front; only the revoke test expects it to turn false.
        AppConfig.INSTANCE.setPrivacyAgreement(true);
    }

    @After
    public void tearDown() {
        // Closes the test's screens so activities and dialogs do not carry into the next test.
        AccountSteps.closeAll();
    }

    /**
     * Pops the next intent from Robolectric's queue of started activities, or null when none is
     * left; each call consumes one, so a second call returns the following start.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loggingOutFromTheSettingsScreenKeepsTheAgreements() {
        // Logs in first, then sets the login agreement, so the flag is set for a live session
        // whose logout is checked below.
        TestApp.login(13900000301L);
        UserConfig.INSTANCE.setAgreeLoginAgreement(true);
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        AccountSteps.tap(settings.findViewById(R.id.tv_setting_logout));
        // The confirm dialog must be showing before its button can be clicked.
        assertNotNull(TestApp.findText(settings, "确定退出登录？"));
        TestApp.click(settings, "确定");
        assertEquals("退出登录成功", TestApp.toast());
        assertFalse(LoginHelper.INSTANCE.isLogin());
        assertTrue(settings.isFinishing());
        // After logout the app starts the main screen rather than a login screen.
        assertEquals(DndjMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // only the account is forgotten
        assertTrue(AppConfig.INSTANCE.getPrivacyAgreement());
        assertTrue(UserConfig.INSTANCE.isAgreeLoginAgreement());
    }

    @Test
    public void loggingOutFromTheMineDrawer() {
        TestApp.login(13900000302L);
        DndjMineActivity mine = TestApp.launch(DndjMineActivity.class, null);
        // The settings drawer is looked up by its class's simple name, which is the tag it is
        // added under.
        Fragment drawer = mine.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getSimpleName());
        AccountSteps.tap(drawer.getView().findViewById(R.id.tv_logout));
        TestApp.click(mine, "确定");
        assertEquals("退出登录成功", TestApp.toast());
        assertFalse(LoginHelper.INSTANCE.isLogin());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void writingOffAnAccountWithAPhoneTakesItsCode() {
        TestApp.login(13900000303L);
        // Read while still logged in, because the server record is checked by this id after the
        // write-off has logged the user out.
        long uid = UserConfig.INSTANCE.getUserId();
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        AccountSteps.tapRow(settings, "注销账号");
        // next fails unless the row really opened the write-off screen.
        WriteOffActivity writeOff = TestApp.next(WriteOffActivity.class);
        ((CheckBox) writeOff.findViewById(R.id.check_write_off)).setChecked(true);
        // The box is ticked first; writingOffWantsTheAgreementTicked shows that an unticked box
        // only gives a toast.
        AccountSteps.tap(writeOff.findViewById(R.id.tv_write_off));

        WriteOffWithPhoneActivity verify = TestApp.next(WriteOffWithPhoneActivity.class);
        // The verify screen shows the bound phone number of the account.
        assertNotNull(TestApp.findText(verify, "13900000303"));
        // The label view is kept before the click so the wait below can watch its text change to a
        // countdown.
        TextView send = (TextView) TestApp.findText(verify, "获取验证码");
        TestApp.click(verify, "获取验证码");
        // A label ending in "s" means the countdown runs, i.e. the code request was accepted.
        TestApp.waitUntil("the countdown", () -> send.getText().toString().endsWith("s"));
        ((EditText) verify.findViewById(R.id.et_with_code_content)).setText(TestApp.server().smsCode(13900000303L));
        // The code typed above is the one the stub server issued for this phone.
        AccountSteps.tap(verify.findViewById(R.id.tv_write_off_with_phone_commit));

        // The write-off ends asynchronously, so the test waits for the logout rather than
        // asserting at once.
        TestApp.waitUntil("the write-off", () -> !LoginHelper.INSTANCE.isLogin());
        assertEquals("注销申请已提交，将在7日后完成注销", TestApp.toast());
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash start must clear the task, so no settings screen stays behind it.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The server marks the account with a non-zero writtenOff value.
        assertNotEquals(0L, TestApp.server().state().account(uid).get("writtenOff"));
    }

    @Test
    public void writingOffAnAccountWithoutAPhoneNeedsNoCode() {
        // A WeChat login whose binding screen is closed leaves an account with no phone, so the
        // write-off needs no code screen.
        LoginPhoneActivity binding = AccountSteps.weChatLoginThenBinding("o-write-off-1");
        binding.finish();
        long uid = UserConfig.INSTANCE.getUserId();
        WriteOffActivity writeOff = TestApp.launch(WriteOffActivity.class, null);
        ((CheckBox) writeOff.findViewById(R.id.check_write_off)).setChecked(true);
        AccountSteps.tap(writeOff.findViewById(R.id.tv_write_off));
        TestApp.waitUntil("the write-off", () -> !LoginHelper.INSTANCE.isLogin());
        assertEquals("注销申请已提交，将在7日后完成注销", TestApp.toast());
        assertNotEquals(0L, TestApp.server().state().account(uid).get("writtenOff"));
    }

    @Test
    public void writingOffWantsTheAgreementTicked() {
        TestApp.login(13900000304L);
        // The agreement box is left unticked here.
        WriteOffActivity writeOff = TestApp.launch(WriteOffActivity.class, null);
        AccountSteps.tap(writeOff.findViewById(R.id.tv_write_off));
        assertEquals("请勾选协议", TestApp.toast());
        // The refusal starts no screen at all.
        assertNull(nextStarted());
    }

    @Test
    public void theWriteOffCodeMustBeTyped() {
        TestApp.login(13900000305L);
        WriteOffWithPhoneActivity verify = TestApp.launch(WriteOffWithPhoneActivity.class, null);
        // Commits with the code field empty.
        AccountSteps.tap(verify.findViewById(R.id.tv_write_off_with_phone_commit));
        assertEquals("请输入验证码", TestApp.toast());
        // The empty code leaves the session in place.
        assertTrue(LoginHelper.INSTANCE.isLogin());
    }

    @Test
    public void privacySettingsSwitchPushShowPermissionsAndOpenTheHelp() {
        TestApp.login(13900000306L);
        // Push is on beforehand, so the switch must open checked.
        UserConfig.INSTANCE.setOpenPush(true);
        // Only the camera is granted; location stays denied, which gives the two status texts
        // checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        AccountSteps.tapRow(settings, "隐私设置");
        PrivacyActivity privacy = TestApp.next(PrivacyActivity.class);

        SwitchButton push = privacy.findViewById(R.id.switch_item_setting);
        assertTrue(push.isChecked());
        // The first tap stops JPush and stores push as off; the second tap starts it again.
        AccountSteps.tap(push);
        assertTrue(JPushInterface.isPushStopped(privacy));
        assertFalse(UserConfig.INSTANCE.getOpenPush());
        AccountSteps.tap(push);
        assertFalse(JPushInterface.isPushStopped(privacy));

        // the camera is allowed, location is not
        assertNotNull(TestApp.findText(privacy, "已开启"));
        assertNotNull(TestApp.findText(privacy, "去设置"));
        // Tapping a permission row opens the system app-details page for this app's package.
        AccountSteps.tapRow(privacy, "允许到家服务访问相机功能");
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.teldaren.com", details.getDataString());

        // "查看设置流程" under the notification row
        AccountSteps.tap(TestApp.row(privacy, "消息提醒设置").findViewById(R.id.tv_item_setting_bottom));
        // The help link under the notification row opens the web screen.
        Intent help = nextStarted();
        assertEquals(WebBrowserActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("通知帮助", help.getStringExtra("key_browser_title"));
        // Only the part before the query is fixed; parameters follow the "?".
        assertTrue(help.getStringExtra("key_browser_url").startsWith(HtmlConst.NOTIFICATION_HELP_H5 + "?"));
    }

    @Test
    public void revokingTheConsentLogsOutAndAsksAgainAtStart() {
        TestApp.login(13900000307L);
        PrivacyActivity privacy = TestApp.launch(PrivacyActivity.class, null);
        AccountSteps.tapRow(privacy, "撤回隐私协议");
        // Confirming in the dialog revokes consent.
        TestApp.click(privacy, "确定撤回");
        assertFalse(AppConfig.INSTANCE.getPrivacyAgreement());
        assertFalse(LoginHelper.INSTANCE.isLogin());
        assertTrue(privacy.isFinishing());
        SplashActivity splash = TestApp.next(SplashActivity.class);
        // The splash screen asks for consent again, offering "不同意".
        assertNotNull(TestApp.findText(splash, "不同意"));
    }
}
