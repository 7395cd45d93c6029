/*
 * Holds one order record with its creation time, order number, order id, singlePrice, sellerNumer,
 * sellTotalFigure and orderState as a mutable bean whose get/set pairs read and replace each field
 * directly. Every field is a primitive, so an unset instance reads 0 throughout and no field can
 * be null.
 */
package com.alvatix.brilliancead.model;

public class PersonHangModel {
    private long createTime;
    private long consumerChainOrderNumber;
    private double singlePrice;
    private int sellerNumer;
    /**
     * sellTotalFigure is stored as given. Nothing here computes it from singlePrice and
     * sellerNumer, so changing either of those leaves it unchanged.
     */
    private double sellTotalFigure;
    /**
     * orderState is a plain int, and the class neither defines nor checks which codes are allowed.
     */
    private int orderState;
    private long consumerChainOrderId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getConsumerChainOrderNumber() {
        return consumerChainOrderNumber;
    }

    public void setConsumerChainOrderNumber(long consumerChainOrderNumber) {
        this.consumerChainOrderNumber = consumerChainOrderNumber;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public int getSellerNumer() {
        return sellerNumer;
    }

    public void setSellerNumer(int sellerNumer) {
        this.sellerNumer = sellerNumer;
    }

    public double getSellTotalFigure() {
        return sellTotalFigure;
    }

    public void setSellTotalFigure(double sellTotalFigure) {
        this.sellTotalFigure = sellTotalFigure;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public long getConsumerChainOrderId() {
        return consumerChainOrderId;
    }

    public void setConsumerChainOrderId(long consumerChainOrderId) {
        this.consumerChainOrderId = consumerChainOrderId;
    }
}
