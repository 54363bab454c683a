/*
 * Carries a list of HttpLobby.ProductInfo and an isVipDay flag, both set by the constructor and
 * replaceable through setters. The list is stored by reference, so later changes to the caller's
 * list show through getProdListList.
 */
package com.teldaren.com.event;

import java.util.List;

import pblobby.HttpLobby;

/**
 * desc   : 钟点项目选择
 */
public class GetAddClockProjectEvent {

    private List<HttpLobby.ProductInfo> prodListList;

    private boolean isVipDay;

    public GetAddClockProjectEvent(List<HttpLobby.ProductInfo> prodListList, boolean isVipDay) {
        this.prodListList = prodListList;
        this.isVipDay = isVipDay;
    }

    public List<HttpLobby.ProductInfo> getProdListList() {
        return prodListList;
    }

    public void setProdListList(List<HttpLobby.ProductInfo> prodListList) {
        this.prodListList = prodListList;
    }

    public boolean isVipDay() {
        return isVipDay;
    }

    public void setVipDay(boolean vipDay) {
        isVipDay = vipDay;
    }
}
