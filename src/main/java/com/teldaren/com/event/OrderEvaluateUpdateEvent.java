/*
 * An empty marker type; it has no state, so only its class matters.
 */
package com.teldaren.com.event;

public class OrderEvaluateUpdateEvent {
    public OrderEvaluateUpdateEvent() {
    }
}
