// Stand-in for Walle's WalleChannelReader (not served; the real one reads the channel written into
// the installed APK's signing block, and there is no APK here). The channel is the setting
// app.channel, default "20-1" (the app's official channel, see ChannelHelper); an empty setting
// gives null, as for a package with no channel written.
package com.meituan.android.walle;

import android.content.Context;
import android.text.TextUtils;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        String channel = System.getProperty("app.channel", "20-1");
        return TextUtils.isEmpty(channel) ? null : channel;
    }
}
