package com.teldaren.com.event;

/**
 * An order was deleted: the list row at position goes.
 */
public class DeleteOrderListEvent {
    private final int position;

    public DeleteOrderListEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
