package com.teldaren.com.orders;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.teldaren.com.R;
import com.teldaren.com.testing.TestApp;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the order tests do on the screens besides TestApp's finding and clicking by text.
 */
final class Screens {

    private Screens() {
    }

    /** The list row under root that shows this text, or null. */
    static View row(View root, String text) {
        View view = TestApp.viewWithText(root, text);
        return view == null ? null : TestApp.rowOf(view);
    }

    /** Taps the nearest view, from the one showing this text up, that listens for clicks. */
    static void tap(FragmentActivity activity, String text) {
        View view = TestApp.findText(activity, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + TestApp.describe(activity));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows this text. */
    static void clickRow(FragmentActivity activity, String text) {
        TestApp.row(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the list row that shows this text. */
    static void clickInRow(FragmentActivity activity, String text, int id) {
        TestApp.row(activity, text).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawn tab title (MagicIndicator's ClipPagerTitleView) with this text, or null. */
    static View tab(View root, String title) {
        if (root instanceof ClipPagerTitleView && title.equals(((ClipPagerTitleView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tab(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing this text on page i of the activity's ViewPager2 (FragmentStateAdapter tags it "f" + i), or null. */
    static View page(FragmentActivity activity, int i, String text) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
        return page == null || page.getView() == null ? null : TestApp.viewWithText(page.getView(), text);
    }

    /** Drags the view from near its right edge to the left, as a finger swipes a row open. */
    static void swipeLeft(View view) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float x = view.getWidth() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x - 600, y, 0));
        TestApp.pass(300);
    }

    /** Touches the view at x (from its left edge). */
    static void touch(View view, float x) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the toasts shown so far in this test, oldest first. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : shown) {
            texts.add(toast.getView() == null ? null : firstText(toast.getView()));
        }
        if (!texts.isEmpty() && texts.get(texts.size() - 1) == null) {
            texts.set(texts.size() - 1, TestApp.toast());
        }
        return texts;
    }

    /** Waits for a toast with this text (a later one may already cover it). */
    static void waitToast(String text) {
        TestApp.waitUntil("the toast \"" + text + "\" (shown: " + toasts() + ")", () -> toasts().contains(text));
    }

    /** The first text view under root whose text starts with prefix, or null. */
    static View firstText(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstText(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets a second pass, on the wall clock (clickNoRepeat) and on the device's (blankj's
     * DebouncingUtils): the app drops a second tap on the same view within a second.
     */
    static void aMomentLater() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        TestApp.pass(1100);
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The texts of the order details' action buttons that show, left to right. */
    static List<String> actions(FragmentActivity details) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.smallButtonLeft, R.id.smallButtonCenter, R.id.bigButtonRight}) {
            TextView button = details.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                texts.add(button.getText().toString());
            }
        }
        return texts;
    }
}
