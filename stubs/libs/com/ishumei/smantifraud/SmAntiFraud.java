// Stand-in for ShuMei's SmAntiFraud device-fingerprint SDK (a native vendor AAR that no registry
// serves; the fingerprint comes from ShuMei's server). create() sets the device id: the setting
// app.smid, or else an id made once for this install and kept in the app's shared preferences.
// Before create() the id is empty, as with the real SDK before it has answered.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class SmAntiFraud {

    private static String deviceId = "";

    public static void create(Context context, SmOption option) {
        String id = System.getProperty("app.smid");
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
        }
        deviceId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static class SmOption {
        private String organization;
        private String channel;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
