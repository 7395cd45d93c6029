/*
 * Carries an order's id, number, time, shop name, logo and numbers, and a discount, as a mutable
 * bean whose get/set pairs read or replace each field directly with no checks. All fields except
 * orderId, shopName and shopLogo are primitives, so they read 0 when never set and can never be
 * null.
 */
package com.alvatix.brilliancead.model;

public class OrderPayModel {
    private String orderId;
    private String shopName;
    /**
     * discount is a double here, whereas OrderDetailModel stores its discount as an int, so values
     * moved between the two models need an explicit conversion.
     */
    private double discount;
    private long buyOrderTime;
    private long orderNumber;
    private String shopLogo;
    private int b;
    private long shopNo;
    /**
     * shopId is a primitive int here but a boxed Long in OrderDetailModel. Copying from there must
     * unbox, which throws on null, and a value above Integer.MAX_VALUE (2147483647) needs a
     * narrowing cast that changes the number.
     */
    private int shopId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public long getBuyOrderTime() {
        return buyOrderTime;
    }

    public void setBuyOrderTime(long buyOrderTime) {
        this.buyOrderTime = buyOrderTime;
    }

    public long getShopNo() {
        return shopNo;
    }

    public void setShopNo(long shopNo) {
        this.shopNo = shopNo;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
