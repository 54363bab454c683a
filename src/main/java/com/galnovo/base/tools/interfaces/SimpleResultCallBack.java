/*
 * Callback that reports either a success carrying a typed result or a failure with no details.
 */
package com.galnovo.base.tools.interfaces;

public interface SimpleResultCallBack<T> {
    void success(T t);

    void fail();
}
