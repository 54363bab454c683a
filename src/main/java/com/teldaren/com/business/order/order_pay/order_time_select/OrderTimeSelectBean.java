/*
 * Holds one chosen time slot as three separate values: a date string, an integer id and a display
 * string. The constructor sets all three, and each has a plain getter and setter. Nothing here
 * checks that the id and the strings describe the same slot.
 */
package com.teldaren.com.business.order.order_pay.order_time_select;

public class OrderTimeSelectBean {
    private String selectTimeDate;
    private int selectTimeId;
    private String selectTimeString;

    public OrderTimeSelectBean(String selectTimeDate, int selectTimeId, String selectTimeString) {
        this.selectTimeDate = selectTimeDate;
        this.selectTimeId = selectTimeId;
        this.selectTimeString = selectTimeString;
    }

    public String getSelectTimeDate() {
        return selectTimeDate;
    }

    public void setSelectTimeDate(String selectTimeDate) {
        this.selectTimeDate = selectTimeDate;
    }

    public int getSelectTimeId() {
        return selectTimeId;
    }

    public void setSelectTimeId(int selectTimeId) {
        this.selectTimeId = selectTimeId;
    }

    public String getSelectTimeString() {
        return selectTimeString;
    }

    public void setSelectTimeString(String selectTimeString) {
        this.selectTimeString = selectTimeString;
    }
}
