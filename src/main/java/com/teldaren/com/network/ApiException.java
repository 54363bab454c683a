/*
 * Unchecked exception that carries a numeric error code and a separate message next to the
 * standard exception message; the setters can change both after construction.
 */
package com.teldaren.com.network;

import com.teldaren.com.ApplicationBase;

public class ApiException extends RuntimeException {

    private int mCode;
    private String mMsg;

    /**
     * Chains to the message-only constructor, so getMessage() also returns msg.
     */
    public ApiException(int code, String msg) {
        this(msg);
        this.mCode = code;
        this.mMsg = msg;
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    public void apiExceptionCode(int errorCode) {
        ApplicationBase.getInstance();
    }
}
