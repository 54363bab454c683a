package com.teldaren.com.china;

/**
 * EventBus event with a WeChat authorization, posted by the WeChat callback screen for
 * LoginActivity, which logs in with it.
 */
public class WXReqBean {

    private final String access_token;
    private final String openid;

    public WXReqBean(String access_token, String openid) {
        this.access_token = access_token;
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
