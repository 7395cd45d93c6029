/*
 * Fully mutable result of placing an order: the shop order ids, goods total, postage, amount to
 * pay and three use-point rates, each with a getter and a setter. Because every field is writable,
 * a caller can also build or adjust one by hand before passing it on.
 */
package com.alvatix.brilliancead.model.home.exchange.exchangeorderbean;

import java.io.Serializable;
import java.util.List;

// A placed exchange order waiting for payment: its shop order ids, amounts and the payment rates.
public class ExchangeOrderCommitReturnGoosBean implements Serializable {
    /**
     * One id per shop order, kept as strings. The setter stores the given list itself, so later
     * changes to that list show here.
     */
    private List<String> shopOrderIds;
    private double totalGoodsAmount;
    private double totalMailFee;
    /**
     * realPayMoney is stored, not computed from the goods total and postage, so setting either of
     * those does not update it.
     */
    private double realPayMoney;
    /**
     * The three rates are plain doubles, and no bounds are checked.
     */
    private double useMoneyPoint;
    private double useDiscountTicketPoint;
    private double useInBuyTicketPoint;

    public List<String> getShopOrderIds() {
        return shopOrderIds;
    }

    public void setShopOrderIds(List<String> shopOrderIds) {
        this.shopOrderIds = shopOrderIds;
    }

    public double getTotalGoodsAmount() {
        return totalGoodsAmount;
    }

    public void setTotalGoodsAmount(double totalGoodsAmount) {
        this.totalGoodsAmount = totalGoodsAmount;
    }

    public double getTotalMailFee() {
        return totalMailFee;
    }

    public void setTotalMailFee(double totalMailFee) {
        this.totalMailFee = totalMailFee;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public double getUseMoneyPoint() {
        return useMoneyPoint;
    }

    public void setUseMoneyPoint(double useMoneyPoint) {
        this.useMoneyPoint = useMoneyPoint;
    }

    public double getUseDiscountTicketPoint() {
        return useDiscountTicketPoint;
    }

    public void setUseDiscountTicketPoint(double useDiscountTicketPoint) {
        this.useDiscountTicketPoint = useDiscountTicketPoint;
    }

    public double getUseInBuyTicketPoint() {
        return useInBuyTicketPoint;
    }

    public void setUseInBuyTicketPoint(double useInBuyTicketPoint) {
        this.useInBuyTicketPoint = useInBuyTicketPoint;
    }
}
