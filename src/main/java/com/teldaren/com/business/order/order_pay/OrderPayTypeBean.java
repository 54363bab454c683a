/*
 * Mutable row model for one payment choice: the pay type code the adapter compares with
 * PayResultEvent constants, whether the row is selected, and the text shown beside its icon.
 */
package com.teldaren.com.business.order.order_pay;

public class OrderPayTypeBean {
    private int payType;
    private boolean isSelect;
    private String payName;

    public OrderPayTypeBean(int payType, boolean isSelect, String payName) {
        this.payType = payType;
        this.isSelect = isSelect;
        this.payName = payName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Lets a caller move the selection without rebuilding the list.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
