/*
 * Read-only list entry for one order: ids, name, type, status, price, quantity, total and time.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

// A want-to-buy order in the list the user can sell to.
public class SaleListItemModel implements Serializable {
    /**
     * orderId is a String here, while BuyOrSaleHisModel keeps it as a long, so convert it when
     * passing between them.
     */
    private String orderId;
    private String orderNo;
    private String orderName;
    /**
     * orderType is text in this class but an int in BuyOrSaleHisModel.
     */
    private String orderType;
    /**
     * Status stays an int code; it is 0 if absent.
     */
    private int orderStatus;
    private double price;
    private double nums;
    private double totalWantToBuyMoney;
    private String createTime;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderType() {
        return orderType;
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

    public String getCreateTime() {
        return createTime;
    }
}
