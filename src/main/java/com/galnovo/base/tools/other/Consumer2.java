/*
 * Callback that receives one value and returns nothing.
 */
package com.galnovo.base.tools.other;

public interface Consumer2<T> {

    void accept(T t);
}
