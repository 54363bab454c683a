/*
 * Stateless signal class with only a no-argument constructor and no fields.
 */
package com.teldaren.com.event;

public class RefreshBalanceEvent {
    public RefreshBalanceEvent() {
    }
}
