/*
 * Read-only detail of one order: number, name, status code, price, quantity, two totals and ecce.
 * Nothing is computed here.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

// The detail of a want-to-buy order offered for sale.
public class SaleDetailModel implements Serializable {
    private String orderNo;
    private String orderName;
    private int orderStatus;
    private double price;
    private double nums;
    private double totalWantToBuyMoney;
    /**
     * The settled total is a String while the want-to-buy total is a double, so they are formatted
     * and compared differently.
     */
    private String totalSettleMoney;
    /**
     * ecce is a plain double read through getEcce; this class uses it nowhere else.
     */
    private double ecce;
    /**
     * The time is kept as text.
     */
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getPrice() {
        return price;
    }

    public double getNums() {
        return nums;
    }

    public double getTotalWantToBuyMoney() {
        return totalWantToBuyMoney;
    }

    public String getTotalSettleMoney() {
        return totalSettleMoney;
    }

    public double getEcce() {
        return ecce;
    }

    public String getCreateTime() {
        return createTime;
    }
}
