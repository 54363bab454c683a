package com.galnovo.base.tools.manager;

/**
 * An event of the event managers, carrying an optional extra.
 */
public class BaseEvent<E> {
    private final E extra;

    public BaseEvent(E extra) {
        this.extra = extra;
    }

    public E getExtra() {
        return extra;
    }
}
