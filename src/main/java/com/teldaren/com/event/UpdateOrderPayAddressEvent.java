/*
 * Wraps one HttpLobby.AddressInfo, given at construction and swappable through the setter; the
 * reference is kept exactly as passed.
 */
package com.teldaren.com.event;

import pblobby.HttpLobby;

public class UpdateOrderPayAddressEvent {
    private HttpLobby.AddressInfo orderAddressInfo;

    public UpdateOrderPayAddressEvent(HttpLobby.AddressInfo orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    public HttpLobby.AddressInfo getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(HttpLobby.AddressInfo orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }
}
