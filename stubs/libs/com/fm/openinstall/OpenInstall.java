// Stand-in for the OpenInstall SDK (a vendor jar that no registry serves; the install parameters
// come from OpenInstall's server, which matched the install to the web page it came from). The
// parameters are the setting app.openinstall.data (the JSON the web page passed), default none
// (""), and reach the adapter on the main thread.
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void getInstall(AppInstallAdapter adapter) {
        AppData appData = new AppData(System.getProperty("app.openinstall.data", ""));
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(appData));
    }
}
