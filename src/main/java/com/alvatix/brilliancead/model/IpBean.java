/*
 * Both fields have setters, and nothing here keeps the pick unique, so whoever sets select on one
 * bean must clear it on the others.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A server address offered on the server-switch screen, and whether it is the picked one.
public class IpBean implements Serializable {
    private String ip;
    private boolean select;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
