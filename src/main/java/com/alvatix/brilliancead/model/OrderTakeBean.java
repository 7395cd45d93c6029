/*
 * Read-only. The shop phone and confirm code are longs, so any leading zeros are lost, and display
 * code must not expect fixed-width digits.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// The pickup code of an order and the shop to collect it from.
public class OrderTakeBean implements Serializable {
    private String shopName;
    private long shopPhone;
    private long confirmCode;

    public String getShopName() {
        return shopName;
    }

    public long getShopPhone() {
        return shopPhone;
    }

    public long getConfirmCode() {
        return confirmCode;
    }
}
