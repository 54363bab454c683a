/*
 * Checks that the app still starts from the launcher when the install link's parameters are not
 * JSON. Before the class runs, the system property read as the link's data is replaced with a
 * query-style string. Afterwards its earlier value is put back, or the property is cleared if it
 * had none. The test logs in, starts the splash screen, and expects the main screen to follow and
 * the splash to finish.
 */
package com.teldaren.com.other;

import static org.junit.Assert.assertTrue;

import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An install link whose parameters are no JSON: the app starts as usual (OpenInstall).
 */
@RunWith(RobolectricTestRunner.class)
public class BrokenInstallLinkTest {

    /**
     * Holds the property's value from before this class, or null if it was unset.
     */
    private static String given;

    @BeforeClass
    public static void installedFromALinkWithPlainParameters() {
        given = System.getProperty("app.openinstall.data");
        System.setProperty("app.openinstall.data", "inviteCode=100001&agentCode=100001");
    }

    @AfterClass
    public static void putBackTheLink() {
        // Clearing rather than setting null avoids the exception System.setProperty throws on a
        // null value.
        if (given == null) {
            System.clearProperty("app.openinstall.data");
        } else {
            System.setProperty("app.openinstall.data", given);
        }
    }

    @Test
    public void theAppStartsFromTheLauncher() {
        TestApp.login(13900000476L);
        SplashActivity splash = TestApp.launch(SplashActivity.class, null);
        TestApp.next(DndjMainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
