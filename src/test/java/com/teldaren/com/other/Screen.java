package com.teldaren.com.other;

import android.app.Activity;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.teldaren.com.testing.TestApp;

/**
 * What these job tests share to read and drive the screens.
 */
final class Screen {

    private Screen() {
    }

    /** Taps the list row that holds this view, as a finger on the row would. */
    static void tapRow(View inside) {
        TestApp.rowOf(inside).performClick();
        TestApp.pass(100);
    }

    /**
     * Waits as a user would before tapping the same button again: the app's tap filters drop taps
     * within ms of the last, ClickExt.clickNoRepeat by the wall clock, blankj's DebouncingUtils by
     * the device's (virtual) clock.
     */
    static void waitBetweenTaps(long ms) {
        try {
            Thread.sleep(ms + 50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        TestApp.pass(ms + 100);
    }

    /** Android resumes the screen under one that finished. */
    static void backTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        TestApp.pass(100);
    }
}
