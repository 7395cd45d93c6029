/*
 * A plain Serializable holder with a getter and setter for each of its two fields, so it can be
 * put into a Bundle or an Intent extra.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A shop's promotion line on the scan-to-order screen (type 1 or 2 and its text).
public class ActiveModel implements Serializable {
    private int type;
    private String active;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
