/*
 * Write-only request holder: callers fill the user, order, reason, message and pay password
 * through setters, and the object is then passed on whole. Nothing in the class reads the fields
 * back.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// Request body for asking a refund of an order.
public class RefundBody implements Serializable {
    /**
     * Boxed Long, so the user stays null when never set, unlike a primitive id.
     */
    private Long userId;
    private String orderId;
    private String refundReason;
    private String refundMessage;
    private String payPwd;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundMessage(String refundMessage) {
        this.refundMessage = refundMessage;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
