package com.teldaren.com.china.bean;

/**
 * EventBus event with the outcome of a one-key login: on success, the carrier's login token.
 */
public class AuthJiguangBean {

    private final boolean success;
    private final String token;

    public AuthJiguangBean(boolean success, String token) {
        this.success = success;
        this.token = token;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }
}
