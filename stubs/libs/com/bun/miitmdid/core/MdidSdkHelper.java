// Stand-in for the MSA OAID SDK's MdidSdkHelper (a vendor AAR that no registry serves; the id
// comes from the phone maker's id service). The OAID is the setting app.oaid, or else an id made
// once for this install and kept in the app's shared preferences. The listener is called before
// InitSdk returns.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    /** InitSdk's answer when the ids were handed to the listener. */
    private static final int INIT_OK = 0;

    /** The certificate is accepted when there is one; the stand-in cannot check its signature. */
    public static boolean InitCert(Context context, String cert) {
        return !TextUtils.isEmpty(cert);
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        String oaid = System.getProperty("app.oaid");
        if (TextUtils.isEmpty(oaid)) {
            SharedPreferences prefs = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
            oaid = prefs.getString("oaid", null);
            if (oaid == null) {
                oaid = UUID.randomUUID().toString();
                prefs.edit().putString("oaid", oaid).apply();
            }
        }
        final String id = oaid;
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public boolean isLimited() {
                return false;
            }

            @Override
            public String getOAID() {
                return id;
            }
        });
        return INIT_OK;
    }
}
