/*
 * Holds seven independent values for one order entry as a mutable bean; each getter returns its
 * field and each setter overwrites it, with no checks and nothing derived from other fields.
 */
package com.alvatix.brilliancead.model;

public class NowHangModel {

    /**
     * Stored as a raw long, with no unit or conversion applied in this class.
     */
    private long createTime;
    private long consumerChainOrderNumber;
    private double singlePrice;
    private int sellerNumer;
    /**
     * Not computed from singlePrice and sellerNumer: after setSinglePrice(2.5) and
     * setSellerNumer(4), getSellTotalFigure() still returns 0.0 until setSellTotalFigure is
     * called.
     */
    private double sellTotalFigure;
    private long consumerChainOrderId;
    /**
     * Defaults to 0 on a new instance; the class attaches no meaning to any value.
     */
    private int orderState;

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

    public long getConsumerChainOrderId() {
        return consumerChainOrderId;
    }

    public void setConsumerChainOrderId(long consumerChainOrderId) {
        this.consumerChainOrderId = consumerChainOrderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
