/*
 * Boolean test on one value, usable as a lambda target.
 */
package com.galnovo.base.tools.other;

public interface Predicate2<T> {
    boolean test(T t);
}
