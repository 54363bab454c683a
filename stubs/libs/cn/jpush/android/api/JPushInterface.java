// Stand-in for JPush's JPushInterface (the JPush/JCore AARs are not served, and push needs the
// JPush servers). No network: init() registers this install locally and gives it a registration
// id, the setting app.jpush.rid or else an id made once and kept in the app's shared preferences;
// before init() the id is empty, as before a real registration. The push on/off switch is kept in
// the same preferences. Notification state is the system's own. A tapped notification opens the
// app's activity for it with the notification's extras JSON under EXTRA_EXTRA.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;

public class JPushInterface {

    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush";
    private static final String KEY_RID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";

    private static boolean initialized;

    /** The stand-in writes no log, so there is nothing to switch. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(KEY_RID)) {
            prefs.edit().putString(KEY_RID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        initialized = true;
    }

    public static String getRegistrationID(Context context) {
        if (!initialized) {
            return "";
        }
        String rid = System.getProperty("app.jpush.rid");
        return TextUtils.isEmpty(rid) ? prefs(context).getString(KEY_RID, "") : rid;
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /** 1 when the app may show notifications, 0 when the user turned them off. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /** No launcher badge exists on this host, so there is nothing to set. */
    public static void setBadgeNumber(Context context, int num) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
