/*
 * Reads the build channel string that the Walle library stores in the installed package and
 * compares it with fixed channel ids. Each query reads the channel again through the application
 * context. A read error is printed and treated like a missing channel. In that case every is-check
 * returns false and getChannelId returns the local-build id.
 */
package com.teldaren.com.tools;

import com.meituan.android.walle.WalleChannelReader;
import com.teldaren.com.ApplicationBase;
import com.teldaren.com.business.common.TextConversionHelper;

public class ChannelHelper {

    private ChannelHelper(){

    }

    private static ChannelHelper mInstance;

    /**
     * Lazily creates the single instance. The static method's own lock already serializes callers,
     * so the inner check runs without a race.
     */
    public static synchronized ChannelHelper getInstance(){
        if (null == mInstance) {
            synchronized (TextConversionHelper.class) {
                if (mInstance == null) {
                    mInstance = new ChannelHelper();
                }
            }
        }
        return mInstance;
    }

    public boolean isOfficial() {
        String channel = null;
        try {
            channel = WalleChannelReader.getChannel(ApplicationBase.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (channel == null) {
            return false;
        }
        // Exact, case-sensitive comparison of the whole string; prefixes or variants do not match.
        return channel.equals("20-1");
    }

    public boolean isHuaWeiChannel() {
        String channel = null;
        try {
            channel = WalleChannelReader.getChannel(ApplicationBase.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (channel == null) {
            return false;
        }
        return channel.equals("9-1");
    }

    public boolean isOppoChannel() {
        String channel = null;
        try {
            channel = WalleChannelReader.getChannel(ApplicationBase.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (channel == null) {
            return false;
        }
        return channel.equals("13-1");
    }

    public boolean isTouTiaoChannel() {
        String channel = null;
        try {
            channel = WalleChannelReader.getChannel(ApplicationBase.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (channel == null) {
            return false;
        }
        return channel.equals("24-1");
    }

    public String getChannelId() {
        String channelID = null;
        try {
            channelID = WalleChannelReader.getChannel(ApplicationBase.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (channelID == null) {
            // The fallback keeps the result non-null, so callers can use the id without a null
            // check.
            channelID = "0-1";//本地包
        }
        return channelID;
    }
}
