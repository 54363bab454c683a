/*
 * Field-less marker type; receivers learn nothing from it beyond its class.
 */
package com.teldaren.com.event;

public class UpdateOrderDetailsUIEvent {
    public UpdateOrderDetailsUIEvent() {
    }
}
