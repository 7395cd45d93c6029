/*
 * Serializable data holder for one grid cell of the full-purchase gift display: a discount label
 * as text, a threshold amount and a ticket count as doubles, and an int viewType. The accessors
 * only store and return values.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

/**
 * 满礼赠品gridbean
 */

public class FullGiftGridBean implements Serializable {
    private String discountValue;

    private double fullMoney;
    private double giveTicketCount;
    /**
     * Holds any int; the values used to choose a cell layout are not defined here.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public double getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(double fullMoney) {
        this.fullMoney = fullMoney;
    }

    public double getGiveTicketCount() {
        return giveTicketCount;
    }

    public void setGiveTicketCount(double giveTicketCount) {
        this.giveTicketCount = giveTicketCount;
    }
}
