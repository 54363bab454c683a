/*
 * Drives the splash screen's consent dialog against the test server, with no location permission
 * granted at first. Declining must finish the splash and start nothing. Accepting must finish it
 * and open DndjMainActivity. Once location is allowed and the locate button is tapped, the main
 * screen fills with the server's projects for the located city.
 */
package com.teldaren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting the app from its launcher, in the default (dndj) flavor.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before each test, so the test server is in place before any screen starts sending
        // requests.
        TestApp.server();
    }

    @Test
    public void firstStartAsksForConsentAndDecliningEndsTheSplash() {
        SplashActivity splash = TestApp.launch(SplashActivity.class, null);
        // On a first start the consent dialog is showing, found by its accept button's text.
        assertNotNull(TestApp.findText(splash, "同意"));
        TestApp.click(splash, "不同意");
        // Lets 1000 ms pass so the decline's finish, and any delayed start it might make, have run
        // before the checks.
        TestApp.pass(1000);
        assertTrue(splash.isFinishing());
        // Null means no activity was started at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void acceptingConsentOpensTheMainScreenFedByTheServer() {
        SplashActivity splash = TestApp.launch(SplashActivity.class, null);
        TestApp.click(splash, "同意");
        DndjMainActivity main = TestApp.next(DndjMainActivity.class);
        assertTrue(splash.isFinishing());
        // With no location yet, the main screen asks the user to pick a service city.
        assertNotNull(TestApp.findText(main, "请选择服务城市"));
        // the user turns location on (and allows it): the phone is in 深圳市, the location
        // setting's default, one of the server's open cities
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Tapping location_start after both permissions are granted makes the screen locate the
        // phone. The city's data arrives asynchronously, hence the wait below.
        main.findViewById(R.id.location_start).performClick();
        TestApp.waitUntil("the city's projects", () -> TestApp.findText(main, "中式推拿") != null);
        // Both the located city and the technician section appear once the projects have loaded.
        assertNotNull(TestApp.findText(main, "深圳市"));
        assertNotNull(TestApp.findText(main, "技师"));
    }
}
