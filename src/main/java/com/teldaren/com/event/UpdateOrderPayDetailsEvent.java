/*
 * Marker class with no fields; an instance is distinguishable only by its type.
 */
package com.teldaren.com.event;

public class UpdateOrderPayDetailsEvent {
    public UpdateOrderPayDetailsEvent() {
    }
}
