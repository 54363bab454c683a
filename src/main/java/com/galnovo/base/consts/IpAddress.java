package com.galnovo.base.consts;

import com.blankj.utilcode.util.SPUtils;

/**
 * Server addresses and the environment flag (0 = production), kept in shared preferences so that
 * a switch survives restarts. Until one is set, the defaults come from the setting app.server (a
 * system property, "host:port" of the app's server, default 127.0.0.1:8080) and app.server.tcp
 * (the IM socket, default 127.0.0.1:8081).
 */
public class IpAddress {

    private static final String SP_NAME = "ip_address";
    private static final String KEY_ENVIRONMENT = "app_environment";
    private static final String KEY_HTTP = "http_url";
    private static final String KEY_FACE = "http_face_url";
    private static final String KEY_H5 = "h5_url";
    private static final String KEY_TCP = "tcp_url";

    private static volatile IpAddress instance;

    public static IpAddress getInstance() {
        if (instance == null) {
            synchronized (IpAddress.class) {
                if (instance == null) {
                    instance = new IpAddress();
                }
            }
        }
        return instance;
    }

    private SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    private static String defaultHttpUrl() {
        return "http://" + System.getProperty("app.server", "127.0.0.1:8080") + "/";
    }

    public int getAppEnvironment() {
        return sp().getInt(KEY_ENVIRONMENT, 0);
    }

    public void setAppEnvironment(int environment) {
        sp().put(KEY_ENVIRONMENT, environment, true);
    }

    public String getHttpUrl() {
        return sp().getString(KEY_HTTP, defaultHttpUrl());
    }

    public void setHttpUrl(String url) {
        sp().put(KEY_HTTP, url, true);
    }

    public String getHttpFaceUrl() {
        return sp().getString(KEY_FACE, defaultHttpUrl() + "face/");
    }

    public void setHttpFaceUrl(String url) {
        sp().put(KEY_FACE, url, true);
    }

    public String getH5Url() {
        return sp().getString(KEY_H5, defaultHttpUrl() + "h5/");
    }

    public void setH5Url(String url) {
        sp().put(KEY_H5, url, true);
    }

    /**
     * "host" or "host:port" of the IM socket.
     */
    public String getTcpUrl() {
        return sp().getString(KEY_TCP, System.getProperty("app.server.tcp", "127.0.0.1:8081"));
    }

    public void setTcpUrl(String url) {
        sp().put(KEY_TCP, url, true);
    }
}
