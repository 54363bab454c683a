/*
 * Tests the main screen's prompts against settings made on the test server before each launch. It
 * covers the update dialog in each update mode, the notification dialog when notifications are
 * off, the price and level dialogs behind a project's choose button on a VIP day, and agent
 * binding from clipboard contents. tearDown sets the update mode back to 0 and clears the VIP day,
 * so the next test starts without either. dialog and nextStarted read what the app showed or
 * started, and mainWithProjects and choose bring a project's card into view and tap it.
 */
package com.teldaren.com.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.main.dialog.BrokerDialog;
import com.teldaren.com.business.main.dialog.NotificationDialog;
import com.teldaren.com.business.main.home.dialog.UpdateDialog;
import com.teldaren.com.business.main.main_technician.ChooseTechnicianActivity;
import com.teldaren.com.business.mine.recharge.balance.BalanceActivity;
import com.teldaren.com.business.web.WebBrowserActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The prompts of the main screen: the update prompt, the notification prompt, the VIP-day price
 * dialog and the level hint, and binding an agent from a copied code.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @After
    public void tearDown() {
        // Mode 0 shows no update prompt, as the last step of the optional-update test checks, so
        // resetting it keeps later launches free of the dialog.
        TestApp.server().state().setUpdate(0);
        TestApp.server().state().setVipDay(null);
    }

    /**
     * Returns the first fragment of the given type among TestApp.dialogs, or null if there is
     * none, so callers can both wait for a dialog to appear and check that it was dismissed.
     */
    private static DialogFragment dialog(DndjMainActivity main, Class<? extends DialogFragment> type) {
        for (DialogFragment dialog : TestApp.dialogs(main)) {
            if (type.isInstance(dialog)) {
                return dialog;
            }
        }
        return null;
    }

    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An explicit intent gives its class name, an implicit one its action, and an empty record
        // gives null. For example, the download intent would give ACTION_VIEW and the recharge
        // start BalanceActivity's name.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndOpensTheDownload() {
        // Mode 1 is the forced update: the later-button is hidden and the dialog cannot be
        // cancelled.
        TestApp.server().state().setUpdate(1);
        DndjMainActivity main = TestApp.launch(DndjMainActivity.class, null);
        TestApp.waitUntil("the update prompt", () -> dialog(main, UpdateDialog.class) != null);
        DialogFragment update = dialog(main, UpdateDialog.class);
        assertNotNull(TestApp.findText(main, "修复已知问题，提升稳定性"));
        assertEquals(View.GONE, TestApp.findText(main, "以后再说").getVisibility());
        assertFalse(update.isCancelable());
        // Earlier starts are cleared so the next recorded intent is the one the update button
        // sends.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TestApp.click(main, "立即更新");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download page lives on the test server, so its address carries that server's port.
        assertEquals("http://127.0.0.1:" + TestApp.server().port() + "/h5/download.html", download.getDataString());
        // A forced update leaves the dialog showing even after the download has been opened.
        assertTrue(update.getDialog().isShowing());
    }

    @Test
    public void anOptionalUpdateCanWaitAndNoUpdateShowsNothing() {
        // Mode 2 is the optional update, which can be cancelled and has a working later-button.
        TestApp.server().state().setUpdate(2);
        DndjMainActivity main = TestApp.launch(DndjMainActivity.class, null);
        TestApp.waitUntil("the update prompt", () -> dialog(main, UpdateDialog.class) != null);
        assertTrue(dialog(main, UpdateDialog.class).isCancelable());
        TestApp.click(main, "以后再说");
        assertNull(dialog(main, UpdateDialog.class));

        TestApp.server().state().setUpdate(0);
        DndjMainActivity again = TestApp.launch(DndjMainActivity.class, null);
        // Absence cannot be waited for, so one second of app time passes before the test checks
        // that mode 0 showed nothing.
        TestApp.pass(1000);
        assertNull(dialog(again, UpdateDialog.class));
    }

    @Test
    public void withNotificationsOffThePromptLeadsToTheirSettingsAndHelp() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        DndjMainActivity main = TestApp.launch(DndjMainActivity.class, null);
        // With notifications disabled, the prompt is already there right after launch, so no wait
        // is needed.
        assertNotNull(dialog(main, NotificationDialog.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The help icon sits in the dialog's own window, so it is looked up there and not in the
        // activity.
        dialog(main, NotificationDialog.class).getDialog().findViewById(R.id.ic_notification_help).performClick();
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("通知帮助", help.getStringExtra("key_browser_title"));
        TestApp.click(main, "去开启");
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Going to the settings also dismisses the prompt.
        assertNull(dialog(main, NotificationDialog.class));
    }

    /** The main screen with the city's projects, located in 深圳市. */
    private static DndjMainActivity mainWithProjects() {
        // Location permissions are granted first so the location button can locate the user and
        // the city's projects can load.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DndjMainActivity main = TestApp.launch(DndjMainActivity.class, null);
        main.findViewById(R.id.location_start).performClick();
        TestApp.waitUntil("the city's projects", () -> TestApp.findText(main, "中式推拿") != null);
        // Starts made while the screen loaded are cleared so callers read only what their own taps
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Taps "选择" on the project's card, scrolled into view. */
    private static void choose(DndjMainActivity main, int position, String title) {
        ((RecyclerView) TestApp.rowOf(TestApp.findText(main, "中式推拿")).getParent()).scrollToPosition(position);
        // The list holding the first card is scrolled to the position; the pass lets that row be
        // laid out before its title is looked up.
        TestApp.pass(100);
        TestApp.rowOf(TestApp.findText(main, title)).findViewById(R.id.iv_item_support_choose).performClick();
        TestApp.pass(100);
    }

    @Test
    public void onAVipDayANonMemberSeesBothPricesAndAMemberProjectAsksForALevel() {
        TestApp.server().state().setVipDay(true);
        TestApp.login(13900000441L);
        DndjMainActivity main = mainWithProjects();
        choose(main, 0, "中式推拿");
        // On a VIP day a non-member sees both prices in the dialog, and 取消 still goes on to the
        // technician choice.
        assertNotNull(TestApp.findText(main, "￥198"));
        assertNotNull(TestApp.findText(main, "￥168"));
        TestApp.click(main, "取消");
        assertEquals(ChooseTechnicianActivity.class.getName(), nextStarted());

        // 艾灸调理 is for VIP members only: the hint offers the recharge that makes one
        choose(main, 4, "艾灸调理");
        assertNotNull(TestApp.findText(main, "艾灸调理项目仅限VIP以上用户体验"));
        TestApp.click(main, "去开通");
        TestApp.waitUntil("the recharge screen", () -> BalanceActivity.class.getName().equals(nextStarted()));
    }

    @Test
    public void aCopiedAgentCodeBindsOnceAndASecondAgentIsRefused() {
        // The second account is created first only for its user id, which later serves as another
        // agent's code.
        TestApp.login(13900000462L);
        long other = UserConfig.INSTANCE.getUserId();
        TestApp.login(13900000461L);
        long uid = UserConfig.INSTANCE.getUserId();
        // the ready account (100001, 小明) shared its code; the user copied it
        ClipboardUtils.copyText("100001");
        DndjMainActivity main = TestApp.launch(DndjMainActivity.class, null);
        TestApp.waitUntil("the bind answer", () -> dialog(main, BrokerDialog.class) != null);
        assertNotNull(TestApp.findText(main, "小明"));
        // The app empties the clipboard once it has read a code, so the same copy is not sent
        // again.
        assertEquals("", ClipboardUtils.getText().toString());
        assertEquals(100001, TestApp.server().state().agentUid(uid));
        TestApp.click(main, "确定");

        // another user's code later: the server keeps the first agent, and the app says so
        ClipboardUtils.copyText(String.valueOf(other));
        // Resuming the main screen makes the app read the clipboard again; the server refuses the
        // second code and keeps 100001.
        Screen.backTo(main);
        TestApp.waitUntil("the refusal", () -> TestApp.findText(main, "您已绑定过代理100001（小明），无法再次绑定") != null);
        assertEquals(100001, TestApp.server().state().agentUid(uid));
    }

    @Test
    public void onlyALoggedInUsersCopiedRunOfSixOrMoreDigitsIsSent() {
        LoginHelper.INSTANCE.logout();
        ClipboardUtils.copyText("200001");
        DndjMainActivity main = TestApp.launch(DndjMainActivity.class, null);
        TestApp.pass(1000);
        // Logged out, the copied code stays on the clipboard, which shows it was not taken.
        assertEquals("200001", ClipboardUtils.getText().toString());

        TestApp.login(13900000463L);
        long uid = UserConfig.INSTANCE.getUserId();
        // Each of these breaks the rule of six or more digits in a row: only five digits, a letter
        // after the digits, or a space inside. So each copy stays on the clipboard and no agent is
        // bound, leaving agentUid at 0.
        for (String copied : new String[]{"10000", "10000l", "100 001"}) {
            ClipboardUtils.copyText(copied);
            Screen.backTo(main);
            TestApp.pass(1000);
            assertEquals(copied, ClipboardUtils.getText().toString());
        }
        assertEquals(0, TestApp.server().state().agentUid(uid));
    }
}
