package com.teldaren.com;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.teldaren.com.business.main.basics.MainActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting the app in a flavor other than dndj: MainActivity with its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainFlavorTest {

    static {
        System.setProperty("app.flavor", "teldaren");
    }

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void acceptingConsentOpensMainActivityWithItsTabsAndTheCitysProjects() {
        // the user has let the app locate the phone, in 深圳市 (the location setting's default)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = TestApp.launch(SplashActivity.class, null);
        TestApp.click(splash, "同意");
        MainActivity main = TestApp.next(MainActivity.class);
        for (String tab : new String[]{"首页", "理疗师", "订单", "我的"}) {
            assertNotNull(tab, TestApp.findText(main, tab));
        }
        TestApp.waitUntil("the city's projects", () -> TestApp.findText(main, "中式推拿") != null);
    }
}
