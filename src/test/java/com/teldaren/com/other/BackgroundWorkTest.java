package com.teldaren.com.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginActivity;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import cn.jpush.android.api.JPushInterface;

/**
 * What the app does in the background for the other jobs: the activation report, the
 * main screen's token refresh, launch report and push registration, location uploads, and the
 * invite and agent codes an install link brought (OpenInstall).
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    @BeforeClass
    public static void installedFromAnInviteLink() {
        // what OpenInstall hands the app on its first start: the page's parameters
        System.setProperty("app.openinstall.data", "{\"inviteCode\":\"100001\",\"agentCode\":\"100001\"}");
    }

    @Before
    public void setUp() {
        TestApp.server();
    }

    private static boolean reported(String line) {
        return TestApp.server().state().reports().stream().anyMatch(r -> r.startsWith(line));
    }

    @Test
    public void fromTheLauncherTheAppReportsItselfRefreshesTheTokenAndUploadsItsLocation() {
        TestApp.login(13900000473L);
        long uid = UserConfig.INSTANCE.getUserId();
        assertEquals(0, UserConfig.INSTANCE.getEnterStatus());
        // meanwhile the account's technician application was approved
        TestApp.server().state().reviewTecApply(uid, true);

        SplashActivity splash = TestApp.launch(SplashActivity.class, null);
        DndjMainActivity main = TestApp.next(DndjMainActivity.class);
        TestApp.waitUntil("the activation report", () -> reported("active "));
        TestApp.waitUntil("the refreshed account", () -> UserConfig.INSTANCE.getEnterStatus() == 3);
        TestApp.waitUntil("the launch report", () -> reported("launch " + uid));
        String registration = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        TestApp.waitUntil("the push registration", () -> reported("jpush " + uid + " " + registration));
        assertTrue(splash.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.location_start).performClick();
        TestApp.waitUntil("the location upload", () -> reported("location " + uid + " 22.543096,114.057865"));
    }

    @Test
    public void aRefusedTokenSendsTheUserToLogIn() {
        TestApp.login(13900000474L);
        UserConfig.INSTANCE.setUserToken("0123456789abcdef0123456789abcdef");
        TestApp.launch(DndjMainActivity.class, null);
        TestApp.next(LoginActivity.class);
        assertEquals("", UserConfig.INSTANCE.getUserToken());
    }

    @Test
    public void theCodesOfTheInstallLinkGoWithTheFirstLogin() {
        TestApp.login(13900000475L);
        long uid = UserConfig.INSTANCE.getUserId();
        assertEquals("100001", TestApp.server().state().inviteCode(uid));
        // the agent code binds the new user to that agent once logged in
        TestApp.waitUntil("the agent binding", () -> TestApp.server().state().agentUid(uid) == 100001);
    }
}
