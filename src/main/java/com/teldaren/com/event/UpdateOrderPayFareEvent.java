/*
 * Holds nothing; constructing it takes no arguments and yields no state.
 */
package com.teldaren.com.event;

public class UpdateOrderPayFareEvent {
    public UpdateOrderPayFareEvent() {
    }
}
