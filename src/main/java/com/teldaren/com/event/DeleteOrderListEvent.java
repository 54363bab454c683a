package com.teldaren.com.event;

import java.util.List;

import pbpay.Pay;

/**
 * An order was deleted: each list drops its row for oid.
 */
public class DeleteOrderListEvent {
    private final int oid;

    public DeleteOrderListEvent(int oid) {
        this.oid = oid;
    }

    /**
     * Where the deleted order stands in orders, or -1 when it is not there.
     */
    public int positionIn(List<Pay.OrderItem> orders) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOid() == oid) return i;
        }
        return -1;
    }
}
