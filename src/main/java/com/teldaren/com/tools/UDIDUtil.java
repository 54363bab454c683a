/*
 * Returns a per-install random id, created on first request and stored in SPUtils preferences
 * under the key udid, so later calls get the same value.
 */
package com.teldaren.com.tools;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

public final class UDIDUtil {

    private static final String KEY_UDID = "udid";

    private static void saveUdid(String udid) {
        SPUtils.getInstance().put(KEY_UDID, udid);
    }

    private static String loadUdid() {
        return SPUtils.getInstance().getString(KEY_UDID);
    }

    public static String getUDID() {
        String udid = loadUdid();
        // SPUtils returns "" for a missing key
        if (udid == null || udid.isEmpty()) {
            udid = generateUDID();
            saveUdid(udid);
        }
        return udid;
    }

    private static String generateUDID() {
        // A random UUID with hyphens removed, giving 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "").trim();
    }
}
