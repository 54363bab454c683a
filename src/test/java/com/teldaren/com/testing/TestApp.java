package com.teldaren.com.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.tools.MyActivityManager;
import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.psw.LoginPhoneActivity;
import com.teldaren.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the app's server (stubs/server) started in-process once per JVM on
 * free ports, with the app's settings pointed at it, and ways to drive the app under Robolectric:
 * run the main looper while the server answers on other threads, open the screens the app starts,
 * find views and dialogs by their texts.
 */
public final class TestApp {

    private static StubServer server;

    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    private TestApp() {
    }

    /**
     * The server, started on first use; the app reaches it through the settings app.server and
     * app.server.tcp.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0, 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.server", "127.0.0.1:" + server.port());
            System.setProperty("app.server.tcp", "127.0.0.1:" + server.tcpPort());
        }
        return server;
    }

    /**
     * Runs the main looper, and its delayed tasks up to delayMs ahead, until the condition holds
     * (answers from the server arrive on other threads); fails after 60 s.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "\n" + screen());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper for ms of virtual time (delayed tasks fall due), letting the server
     * answer meanwhile.
     */
    public static void pass(long ms) {
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the user with this phone in as the app does (LoginPhoneActivity: send a code, type the
     * code the server's SMS log shows, log in); a new phone makes a new account. The app must have
     * its privacy consent; this sets it.
     */
    public static void login(long phone) {
        server();
        AppConfig.INSTANCE.setPrivacyAgreement(true);
        LoginPhoneActivity screen = launch(LoginPhoneActivity.class, new Intent().putExtra("common_key", 0));
        ((EditText) screen.findViewById(R.id.phone_edit)).setText(String.valueOf(phone));
        TextView sendCode = screen.findViewById(R.id.code_txt);
        sendCode.performClick();
        // the countdown starts once the app has the server's answer
        waitUntil("the code countdown", () -> sendCode.getText().toString().endsWith("s"));
        ((EditText) screen.findViewById(R.id.code_edit)).setText(server.smsCode(phone));
        screen.findViewById(R.id.login).performClick();
        waitUntil("the login of " + phone, () -> !UserConfig.INSTANCE.getUserToken().isEmpty() && screen.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * The phone's network is up: as Android does for a network request it can meet, every network
     * callback the app registered hears onAvailable (the app connects its IM socket on it).
     */
    public static void networkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    /**
     * Starts an activity as Android would (created, started, resumed, visible).
     */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        Intent start = intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, start).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Ends the launched activities that have finished (paused, stopped, destroyed), as Android
     * does once they leave the screen; the screen below is then the app's current activity again.
     */
    public static void endFinished() {
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            Activity activity = controller.get();
            if (activity.getApplication() != RuntimeEnvironment.getApplication()) {
                controllers.remove(controller); // launched by an earlier test
            } else if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next activity the app asked to start, started as Android would; null when none.
     */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for the app to start an activity of the class and starts it.
     */
    public static <T extends Activity> T next(Class<T> cls) {
        return launch(cls, started(cls));
    }

    /**
     * Waits for the app to ask for an activity of this class and returns the request (the
     * activity is not started); the requests for other activities before it are dropped.
     */
    public static Intent started(Class<? extends Activity> cls) {
        List<String> skipped = new ArrayList<>();
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                pass(100);
                continue;
            }
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
            skipped.add(String.valueOf(intent.getComponent()));
        }
        throw new AssertionError("no " + cls.getSimpleName() + " was started; started: " + skipped);
    }

    /**
     * The list row (the RecyclerView item) of the activity or its dialogs that shows this text.
     */
    public static View row(FragmentActivity activity, String text) {
        View view = findText(activity, text);
        if (view == null) {
            throw new AssertionError("no row shows \"" + text + "\" in " + describe(activity));
        }
        return rowOf(view);
    }

    /**
     * The list row (the RecyclerView item) that holds this view.
     */
    public static View rowOf(View view) {
        if (view == null) {
            throw new AssertionError("no such view");
        }
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            if (!(row.getParent() instanceof View)) {
                throw new AssertionError(view + " is not in a list");
            }
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * The first view under root showing exactly this text.
     */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view showing this text in the activity or one of its dialogs, as a user can: it
     * must be shown.
     */
    public static void click(FragmentActivity activity, String text) {
        View view = findText(activity, text);
        if (view == null || !view.isShown()) {
            throw new AssertionError("no view shows \"" + text + "\" in " + describe(activity));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view showing this text in the activity's window or its dialog fragments, or null.
     */
    public static View findText(FragmentActivity activity, String text) {
        for (DialogFragment dialog : dialogs(activity)) {
            View found = viewWithText(dialog.getDialog().getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    /**
     * The dialog fragments showing over the activity, its fragments' included.
     */
    public static List<DialogFragment> dialogs(FragmentActivity activity) {
        List<DialogFragment> result = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), result);
        return result;
    }

    private static void collect(List<Fragment> fragments, List<DialogFragment> result) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                result.add((DialogFragment) fragment);
            }
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager().getFragments(), result);
            }
        }
    }

    /**
     * The text of the last toast the app showed, or null: blankj ToastUtils shows it in a view of
     * its own, whose android:id/message holds the text.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? String.valueOf(message.getText()) : ShadowToast.getTextOfLatestToast();
    }

    /**
     * What the top screen shows, and the server's last log lines, for failure messages.
     */
    public static String screen() {
        FragmentActivity top = MyActivityManager.getInstance().currentActivity();
        List<String> log = server == null ? new ArrayList<>() : server.log();
        return (top == null ? "no screen" : describe(top)) + "server log:\n  "
                + String.join("\n  ", log.subList(Math.max(0, log.size() - 15), log.size()));
    }

    /**
     * The visible texts of the activity and its dialogs, one line each, with the view class.
     */
    public static String describe(FragmentActivity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        dump(activity.getWindow().getDecorView(), "  ", out);
        for (DialogFragment dialog : dialogs(activity)) {
            out.append("  [dialog ").append(dialog.getClass().getSimpleName()).append("]\n");
            dump(dialog.getDialog().getWindow().getDecorView(), "    ", out);
        }
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(view.getClass().getSimpleName()).append(": ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent, out);
            }
        }
    }
}
