/*
 * Holds a read-only order record that pairs the order's shop, product, price and time fields with
 * the state of its group activity. Every field has a getter and none has a setter. The class
 * computes nothing: totals, fees and counts come back exactly as stored.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.io.Serializable;

// A group-buy order with its group activity's state.
public class PtOrderModel implements Serializable {
    private long orderId;
    private String orderNumber;
    /**
     * orderStatus, activityType and activityStatus are bare ints with no constants here, so their
     * meanings live in the code that reads them.
     */
    private int orderStatus;
    private long shopId;
    private String shopName;
    private String shopLogo;
    private String productName;
    private String productPicture;
    private String skuAttributeValue;
    private int productCount;
    /**
     * Money is held in binary doubles, so sums can drift, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before showing or comparing.
     */
    private double singlePrice;
    private double groupPrice;
    private double totalMoney;
    private double mailFee;
    private double realPayMoney;
    private long groupActivityId;
    private int activityType;
    private int activityStatus;
    /**
     * The class never compares the two counts; a caller wanting the gap computes fullCount minus
     * currentCount itself, e.g. 5 and 3 give 2.
     */
    private int fullCount;
    private int currentCount;
    /**
     * Each time is a raw long that reads 0 when not supplied, so test for 0 before formatting one
     * as a date.
     */
    private long createTime;
    private long payTime;
    private long sendGoodTime;
    private long completeTime;
    private long completeActivityTime;
    private long refundTime;
    private long endTime;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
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

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getSkuAttributeValue() {
        return skuAttributeValue;
    }

    public int getProductCount() {
        return productCount;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getMailFee() {
        return mailFee;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public long getGroupActivityId() {
        return groupActivityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getFullCount() {
        return fullCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getSendGoodTime() {
        return sendGoodTime;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public long getCompleteActivityTime() {
        return completeActivityTime;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
