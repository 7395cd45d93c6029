/*
 * Read-mostly record of one trade order: ids, type and status codes, price, quantity, two totals
 * and two time strings. Only type has a setter.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

// One of the user's past buy (type 1) or sell (type 2) orders on the trading screen.
public class BuyOrSaleHisModel implements Serializable {
    /**
     * orderId is a long here, while SaleListItemModel keeps its orderId as a String.
     */
    private long orderId;
    private int type;
    private int orderType;
    private int orderStatus;
    private String orderName;
    private String orderNo;
    private double price;
    /**
     * nums is a double, so fractional quantities are kept.
     */
    private double nums;
    private double totalWantToBuyMoney;
    /**
     * The settled total is text, while the want-to-buy total is a double, so only the latter can
     * be added up without parsing.
     */
    private String totalSettleMoney;
    private String sellTime;
    private String createTime;

    public long getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    /**
     * The only setter, so a caller can mark a filled record as buy or sell afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getSellTime() {
        return sellTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
