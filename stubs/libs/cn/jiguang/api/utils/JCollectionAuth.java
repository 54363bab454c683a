// Stand-in for JCore's JCollectionAuth (the JCore AAR is not served): whether the user allowed the
// SDK to start and collect data, kept in the app's shared preferences.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("collection_auth", auth).apply();
    }
}
