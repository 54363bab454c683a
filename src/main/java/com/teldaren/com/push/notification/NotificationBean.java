package com.teldaren.com.push.notification;

/**
 * Push payload (JSON, read with Gson): skip says which screen to open ("order" or "msg"), orderId
 * the order for "order".
 */
public class NotificationBean {

    private String skip;
    private int orderId;

    public String getSkip() {
        return skip;
    }

    public int getOrderId() {
        return orderId;
    }
}
