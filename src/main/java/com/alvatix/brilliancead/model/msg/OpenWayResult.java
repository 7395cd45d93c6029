/*
 * Holds two mutable strings with plain setters and getters; type is free text, so compare it with
 * equals, not ==.
 */
package com.alvatix.brilliancead.model.msg;

import java.io.Serializable;

// EventBus message: an upgrade was paid, with the payment's order number and upgrade type.
public class OpenWayResult implements Serializable {
    private String orderNo;
    private String type;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
