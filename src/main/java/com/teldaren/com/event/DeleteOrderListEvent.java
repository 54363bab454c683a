package com.teldaren.com.event;

import java.util.List;

import pbpay.Pay;

/**
 * An order was deleted: each list drops its row for oid, which stood at position in the list it
 * was deleted from.
 */
public class DeleteOrderListEvent {
    private final int position;
    private final int oid;

    public DeleteOrderListEvent(int position, int oid) {
        this.position = position;
        this.oid = oid;
    }

    public int getPosition() {
        return position;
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
