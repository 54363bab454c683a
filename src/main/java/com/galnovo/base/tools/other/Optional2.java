/*
 * Immutable holder for a value that may be absent, built on this package's functional interfaces
 * instead of java.util.function. Every empty result is the shared EMPTY instance. A present value
 * is never null, because ofNullable sends null to empty() and the value constructor rejects null.
 */
package com.galnovo.base.tools.other;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class Optional2<T> {

    private static final Optional2<?> EMPTY = new Optional2<>();
    private final T value;

    private Optional2() {
        value = null;
    }

    private Optional2(T value) {
        // requireNonNull throws NullPointerException on null; ofNullable routes null away before
        // this point.
        this.value = Objects.requireNonNull(value);
    }

    public static <T> Optional2<T> ofNullable(T value) {
        return value == null ? empty()
                : of(value);
    }

    private static <T> Optional2<T> of(T value) {
        return new Optional2<>(value);
    }

    public static<T> Optional2<T> empty() {
        @SuppressWarnings("unchecked")
        Optional2<T> t = (Optional2<T>) EMPTY;
        return t;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public void ifPresent(Consumer2<? super T> consumer) {
        if (value != null)
            consumer.accept(value);
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public T orElseGet(Supplier2<? extends T> other) {
        // other.get() runs only when the holder is empty, so the fallback is computed only when
        // needed.
        return value != null ? value : other.get();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Optional2)) {
            return false;
        }

        Optional2<?> other = (Optional2<?>) obj;
        // Two empty holders are equal through null == null; otherwise equality falls to the
        // value's own equals.
        return value == other.value || (value != null && value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // An empty holder hashes to 0, which matches equals.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }
}
