package com.teldaren.com.other;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.teldaren.com.testing.TestApp;

import org.robolectric.shadows.ShadowToast;

/**
 * What these job tests share to read and drive the screens.
 */
final class Screen {

    private Screen() {
    }

    /**
     * The text of the last toast, or null. The app shows toasts through blankj ToastUtils, which
     * puts the text into the toast's own view, so ShadowToast.getTextOfLatestToast() stays null.
     */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return String.valueOf(((TextView) toast.getView().findViewById(android.R.id.message)).getText());
    }

    /** The list row that holds this view. */
    static View rowOf(View inside) {
        View row = inside;
        ViewParent parent = row.getParent();
        while (!(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        return row;
    }

    /** Taps the list row that holds this view, as a finger on the row would. */
    static void tapRow(View inside) {
        rowOf(inside).performClick();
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
