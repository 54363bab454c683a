/*
 * Declares a no-argument callback whose single method returns nothing.
 */
package com.galnovo.base.tools.interfaces;

/**
 * @description 回调
 */
public interface SimpleCallBack {


    void callBack();
}
