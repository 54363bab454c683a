/*
 * Maps one input value to a result of another type.
 */
package com.galnovo.base.tools.other;

public interface Function2<T, R> {
    R apply(T t);
}
