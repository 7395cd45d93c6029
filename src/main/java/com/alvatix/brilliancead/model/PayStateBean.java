/*
 * Holds payment result figures together with a list of confirm-code entries, each pairing a shop
 * name with a code string. Every field is read and replaced through direct get/set pairs with no
 * checks. The list is stored by reference, so later changes to the list passed into
 * setConfirmCodeList show through getConfirmCodeList.
 */
package com.alvatix.brilliancead.model;

import java.util.List;

public class PayStateBean {
    /**
     * payState, payTime and the money and ticket figures are primitives, so a field absent from
     * the source reads 0 and cannot be told apart from an explicit 0.
     */
    private int payState;
    private long payTime;
    private double payMoney;
    private double consumerTicket;
    private double discountTicket;
    private double exchangeLimit;
    private double inBuyTicket;
    /**
     * confirmCodeList starts as null, not as an empty list, so code that iterates over it must
     * check for null when it was never set.
     */
    private List<ConfirmCodeListBean> confirmCodeList;

    public double getInBuyTicket() {
        return inBuyTicket;
    }

    public void setInBuyTicket(double inBuyTicket) {
        this.inBuyTicket = inBuyTicket;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getConsumerTicket() {
        return consumerTicket;
    }

    public void setConsumerTicket(double consumerTicket) {
        this.consumerTicket = consumerTicket;
    }

    public double getDiscountTicket() {
        return discountTicket;
    }

    public void setDiscountTicket(double discountTicket) {
        this.discountTicket = discountTicket;
    }

    public double getExchangeLimit() {
        return exchangeLimit;
    }

    public void setExchangeLimit(double exchangeLimit) {
        this.exchangeLimit = exchangeLimit;
    }

    public List<ConfirmCodeListBean> getConfirmCodeList() {
        return confirmCodeList;
    }

    public void setConfirmCodeList(List<ConfirmCodeListBean> confirmCodeList) {
        this.confirmCodeList = confirmCodeList;
    }

    /**
     * ConfirmCodeListBean is a non-static inner class, so creating one in code needs an enclosing
     * PayStateBean instance, written as outer.new ConfirmCodeListBean().
     */
    public class ConfirmCodeListBean {
        private String shopName;
        private String confirmCode;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getConfirmCode() {
            return confirmCode;
        }

        public void setConfirmCode(String confirmCode) {
            this.confirmCode = confirmCode;
        }
    }
}
