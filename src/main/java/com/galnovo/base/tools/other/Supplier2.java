/*
 * Produces a value with no input; Optional2.orElseGet calls it only when empty.
 */
package com.galnovo.base.tools.other;

public interface Supplier2<T> {

    T get();
}
