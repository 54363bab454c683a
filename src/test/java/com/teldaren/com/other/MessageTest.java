/*
 * Tests the message centre against the test server in two ways. One test logs in, waits for the
 * server's welcome message to load, confirms the clear-all dialog, and checks both the list and
 * the server's count. The other gives the notification-open screen the push SDK's extras, then
 * follows what the splash screen starts into the message centre.
 */
package com.teldaren.com.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.mine.message.MessageCenterActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.push.NotificationOpenActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/**
 * The message centre (the server's messages, clear all), and a tapped notification
 * that opens the message centre.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        TestApp.server(); // before anything reaches the network: the app's addresses point at it
    }

    @Test
    public void theMessageCentreShowsTheServersMessagesAndClearsThemAll() {
        TestApp.login(13900000381L);
        // The user id is read right after login because the server's message count at the end is
        // looked up by it.
        long uid = UserConfig.INSTANCE.getUserId();
        MessageCenterActivity centre = TestApp.launch(MessageCenterActivity.class, null);
        // Messages arrive from the network, so the test polls until the title shows before it
        // checks the body text.
        TestApp.waitUntil("the welcome message", () -> TestApp.findText(centre, "欢迎使用") != null);
        assertNotNull(TestApp.findText(centre, "欢迎来到上门理疗，新人优惠券已发放到您的账户"));

        // The toolbar's right icon opens the clear-all confirmation; the 100 ms pass lets that
        // dialog show before its text is looked up.
        centre.findViewById(R.id.toolbar_icon_right).performClick();
        TestApp.pass(100);
        assertNotNull(TestApp.findText(centre, "一键清除所有消息"));
        TestApp.click(centre, "确定");
        // The delete is a request to the server, so the wait ends on the toast the app shows
        // afterwards; the list and the server are checked only after that.
        TestApp.waitUntil("the messages cleared", () -> "删除成功".equals(TestApp.toast()));
        assertEquals(null, TestApp.findText(centre, "欢迎使用"));
        // A count of zero on the server shows that the clear reached the backend and did not only
        // empty the on-screen list.
        assertEquals(0, TestApp.server().state().messageCount(uid));
    }

    @Test
    public void aTappedMessageNotificationOpensTheMessageCentreAboveTheMainScreen() {
        TestApp.login(13900000382L);
        // what the push SDK starts when the user taps a notification: its extras JSON in the intent
        NotificationOpenActivity open = TestApp.launch(NotificationOpenActivity.class,
                new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"skip\":\"msg\"}"));
        // The notification screen finishes at once and hands over to the splash screen rather than
        // opening the centre itself.
        assertTrue(open.isFinishing());
        SplashActivity splash = TestApp.next(SplashActivity.class);
        // started together as one back stack: the main screen under the message centre
        Intent centre = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric records both starts, and they are taken off its record one by one; the two
        // asserts fix which one comes first.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals(DndjMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Robolectric only records a start, so the recorded intent is launched by hand to check
        // that the centre it opens loads the messages.
        MessageCenterActivity shown = TestApp.launch(MessageCenterActivity.class, centre);
        TestApp.waitUntil("the welcome message", () -> TestApp.findText(shown, "欢迎使用") != null);
    }
}
