/*
 * Read-only: fields are filled from the data and leave only through getters. The money figures are
 * doubles and buyOrderTime is a long, so display code must format both, because no conversion
 * happens here.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// One of the buyer's shop (scan-to-pay) orders.
public class OrderModel implements Serializable {
    private String orderId;
    private long shopId;
    private String shopName;
    private String shopLogo;
    private int orderState;
    private double amount;
    private double offsetFigure;
    private double sponsorGetWelfareFigure;
    /**
     * A long with no unit stated here; a value that is never filled reads as 0.
     */
    private long buyOrderTime;

    public String getOrderId() {
        return orderId;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public int getOrderState() {
        return orderState;
    }

    public double getAmount() {
        return amount;
    }

    public double getOffsetFigure() {
        return offsetFigure;
    }

    public double getSponsorGetWelfareFigure() {
        return sponsorGetWelfareFigure;
    }

    public long getBuyOrderTime() {
        return buyOrderTime;
    }
}
