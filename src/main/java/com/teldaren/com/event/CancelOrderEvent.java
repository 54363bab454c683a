/*
 * Holds no fields; its type alone is the signal it carries.
 */
package com.teldaren.com.event;

public class CancelOrderEvent {
    public CancelOrderEvent() {
    }
}
