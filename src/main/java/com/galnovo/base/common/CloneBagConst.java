package com.galnovo.base.common;

import com.galnovo.base.consts.IpAddress;

/**
 * Build-variant ("clone bag") constants. The flavor comes from the setting app.flavor (a system
 * property, default "dndj"): "dndj" starts the dndj main screen, any other value MainActivity. The
 * getters take the flavor whose value is wanted.
 */
public class CloneBagConst {

    private static volatile CloneBagConst instance;

    public String FLAVORS_DNDJ = System.getProperty("app.flavor", "dndj");

    /**
     * A clone bag logs in and writes off through its own server (setting app.clonebag).
     */
    private final boolean isCloneBag = Boolean.parseBoolean(System.getProperty("app.clonebag", "false"));

    public static CloneBagConst getInstance() {
        if (instance == null) {
            synchronized (CloneBagConst.class) {
                if (instance == null) {
                    instance = new CloneBagConst();
                }
            }
        }
        return instance;
    }

    public boolean isCloneBag() {
        return isCloneBag;
    }

    /**
     * Base url of the clone bag's server: the app's own server.
     */
    public String getCloneBagAddress(String flavor) {
        return IpAddress.getInstance().getHttpUrl();
    }

    /**
     * The part of "/auth{clone}/login" that names the flavor; empty for the main app.
     */
    public String getLoginUrl(String flavor) {
        return isCloneBag ? "_" + flavor : "";
    }

    public String getApkid(String flavor) {
        return flavor;
    }

    /**
     * WeChat app id of the flavor (setting app.wx.appid).
     */
    public String getWx_AppId(String flavor) {
        return System.getProperty("app.wx.appid", "wx_" + flavor);
    }
}
