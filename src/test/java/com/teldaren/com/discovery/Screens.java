package com.teldaren.com.discovery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.testing.TestApp;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the discovery tests share beyond TestApp: starting the app to its main screen, a tap on
 * what shows a text where a view around it takes the click (a list row, a bottom tab) or where a
 * pager title draws its text, the screens the app asked to open, and the last toast.
 */
final class Screens {

    private Screens() {
    }

    /** The user lets the app locate the phone (in 深圳市, the location setting's default). */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Starts the app from its launcher (consent given before) and returns the main screen it opens. */
    static <T extends Activity> T start(Class<T> main) {
        TestApp.server();
        AppConfig.INSTANCE.setPrivacyAgreement(true);
        TestApp.launch(SplashActivity.class, null);
        return TestApp.next(main);
    }

    /** Taps the view showing this text, or the nearest view around it that takes clicks. */
    static void tap(FragmentActivity activity, String text) {
        View view = find(activity, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + TestApp.describe(activity));
        }
        View target = view;
        while (!target.hasOnClickListeners()) {
            ViewParent parent = target.getParent();
            if (!(parent instanceof View)) {
                throw new AssertionError("nothing takes a tap on \"" + text + "\"");
            }
            target = (View) parent;
        }
        target.performClick();
        TestApp.pass(100);
    }

    /** Taps the pager title that draws this text. */
    static void tapTitle(FragmentActivity activity, String text) {
        View view = title(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no pager title \"" + text + "\" in " + TestApp.describe(activity));
        }
        view.performClick();
        TestApp.pass(100);
    }

    /** Pulls the content of the view down by a finger from its top (a pull to refresh). */
    static void pullDown(View view) {
        float x = view.getWidth() / 2f;
        float y = 10;
        float density = view.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 30 * density, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + 300 * density, 0));
        TestApp.pass(100);
    }

    /** The view showing this text (a text view or a pager title), or null. */
    static View find(FragmentActivity activity, String text) {
        View view = TestApp.findText(activity, text);
        for (DialogFragment dialog : TestApp.dialogs(activity)) {
            view = view == null ? title(dialog.getDialog().getWindow().getDecorView(), text) : view;
        }
        return view == null ? title(activity.getWindow().getDecorView(), text) : view;
    }

    private static View title(View root, String text) {
        if (root instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = title(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id in the list row that shows this text. */
    static void tapInRow(FragmentActivity activity, String rowText, int id) {
        TestApp.row(activity, rowText).findViewById(id).performClick();
        TestApp.pass(100);
    }

    /** The view, under the first fragment of this class, that shows this text, or null. */
    static View inFragment(FragmentActivity activity, Class<? extends Fragment> cls, String text) {
        Fragment fragment = fragment(activity.getSupportFragmentManager().getFragments(), cls);
        if (fragment == null || fragment.getView() == null) {
            return null;
        }
        return TestApp.viewWithText(fragment.getView(), text);
    }

    private static Fragment fragment(List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return f;
            }
            Fragment found = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), cls) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the view with this id in each row of the list, in order (scrolling through it). */
    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row == null) {
                list.scrollToPosition(i);
                TestApp.pass(0);
                row = list.getLayoutManager().findViewByPosition(i);
            }
            View text = row == null ? null : row.findViewById(id);
            if (text instanceof TextView) {
                texts.add(String.valueOf(((TextView) text).getText()));
            }
        }
        list.scrollToPosition(0);
        TestApp.pass(0);
        return texts;
    }
}
