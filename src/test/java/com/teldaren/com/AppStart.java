package com.teldaren.com;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README "Start"): the app's server in-process, then the launcher under
 * Robolectric as Android would start it; it prints what each screen shows. Settings: app.flavor
 * picks the main screen ("dndj" the default, anything else MainActivity); start.consent=decline
 * declines the privacy consent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        System.out.println("server: " + TestApp.server().port() + " (IM " + TestApp.server().tcpPort() + ")");
        SplashActivity splash = TestApp.launch(SplashActivity.class, null);
        System.out.println(TestApp.describe(splash));
        if ("decline".equals(System.getProperty("start.consent"))) {
            TestApp.click(splash, "不同意");
            TestApp.pass(1000);
            System.out.println("declined: the splash " + (splash.isFinishing() ? "finished" : "stays"));
            return;
        }
        // the user accepts the consent and lets the app locate the phone (the location setting)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestApp.click(splash, "同意");
        Activity main = null;
        while (main == null) {
            main = TestApp.next();
            TestApp.pass(100);
        }
        if (main.findViewById(R.id.location_start) != null) {
            main.findViewById(R.id.location_start).performClick();
        }
        TestApp.pass(5000);
        System.out.println(TestApp.describe((FragmentActivity) main));
    }
}
