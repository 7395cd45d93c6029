/*
 * Read-only record of one released order: title, order number, a double quantity and the creation
 * time as text.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

// One of the user's released trading orders.
public class MyReleaseModel implements Serializable {
    private String title;
    private String orderNo;
    private double nums;
    /**
     * The creation time stays a string, so it compares as text, not as a time.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getNums() {
        return nums;
    }

    public String getCreateTime() {
        return createTime;
    }
}
