/*
 * Carries the totals, commit timestamp and shop order references of a submitted order as a
 * serializable bean whose accessors read and write fields directly. The two lists are kept by
 * reference, not copied, so a caller that edits the list it passed to a setter, or one returned
 * from a getter, changes what the bean holds.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

public class OrderCommitBean implements Serializable {

    /**
     * Fixed at 1L; changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private long userId;
   /* 升级方式 */
    private String upgradeType;
    private double productTotalFigure;//商品总金额
    private double mailFeeTotalFigure;//运费总金额
    /**
     * Stored as given; the class does not compute it from productTotalFigure, mailFeeTotalFigure
     * or discountAmount.
     */
    private double orderRealPayMoney;//订单真实支付
    private long orderCommitTime;//订单提交时间戳
    private double discountAmount;//优惠券金额
    private double totalCashPayRewards;//货款豆积分
    private int offsetMode;
    /**
     * Null until set; serializing the bean works only if the List instance assigned is itself
     * serializable, as ArrayList is.
     */
    private List<String> shopOrderIds;
    private List<String> shopOrderNumbers;
    private boolean isUse;

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getProductTotalFigure() {
        return productTotalFigure;
    }

    public void setProductTotalFigure(double productTotalFigure) {
        this.productTotalFigure = productTotalFigure;
    }

    public double getMailFeeTotalFigure() {
        return mailFeeTotalFigure;
    }

    public void setMailFeeTotalFigure(double mailFeeTotalFigure) {
        this.mailFeeTotalFigure = mailFeeTotalFigure;
    }

    public double getOrderRealPayMoney() {
        return orderRealPayMoney;
    }

    public void setOrderRealPayMoney(double orderRealPayMoney) {
        this.orderRealPayMoney = orderRealPayMoney;
    }

    public long getOrderCommitTime() {
        return orderCommitTime;
    }

    public void setOrderCommitTime(long orderCommitTime) {
        this.orderCommitTime = orderCommitTime;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getTotalCashPayRewards() {
        return totalCashPayRewards;
    }

    public void setTotalCashPayRewards(double totalCashPayRewards) {
        this.totalCashPayRewards = totalCashPayRewards;
    }

    public int getOffsetMode() {
        return offsetMode;
    }

    public void setOffsetMode(int offsetMode) {
        this.offsetMode = offsetMode;
    }

    public List<String> getShopOrderIds() {
        return shopOrderIds;
    }

    public void setShopOrderIds(List<String> shopOrderIds) {
        this.shopOrderIds = shopOrderIds;
    }

    public List<String> getShopOrderNumbers() {
        return shopOrderNumbers;
    }

    public void setShopOrderNumbers(List<String> shopOrderNumbers) {
        this.shopOrderNumbers = shopOrderNumbers;
    }

    /**
     * Under JavaBeans naming the boolean field isUse yields accessors isUse() and setUse(), so the
     * bean property is named use, not isUse.
     */
    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
    }
}
