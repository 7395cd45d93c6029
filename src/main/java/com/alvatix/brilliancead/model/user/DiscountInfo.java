/*
 * Plain holder for a record with a creation time, the int amounts cutOff and fullMoney, a ticket
 * count, and the coupon and shop ids; it only stores and returns values.
 */
package com.alvatix.brilliancead.model.user;

/**
 * Unlike CheckRegionModel and UserCostModel, this class does not implement Serializable, so it
 * cannot be passed where Java serialization is required.
 */
public class DiscountInfo {

    private long createTime;
    private int cutOff; //满减金额
    private long discountCouponId;
    private int fullMoney;
    /**
     * giveTicketCount is a double, while both money amounts above are ints.
     */
    private double giveTicketCount;
    private long shopId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCutOff() {
        return cutOff;
    }

    public void setCutOff(int cutOff) {
        this.cutOff = cutOff;
    }

    public long getDiscountCouponId() {
        return discountCouponId;
    }

    public void setDiscountCouponId(long discountCouponId) {
        this.discountCouponId = discountCouponId;
    }

    public int getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(int fullMoney) {
        this.fullMoney = fullMoney;
    }

    public double getGiveTicketCount() {
        return giveTicketCount;
    }

    public void setGiveTicketCount(double giveTicketCount) {
        this.giveTicketCount = giveTicketCount;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
