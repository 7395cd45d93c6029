/*
 * Pairs a reason text with a checked flag that defaults to false; both are plain Serializable
 * fields with getters and setters.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

public class RefundReason implements Serializable {
    private boolean isCheck;
    private String reason;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
