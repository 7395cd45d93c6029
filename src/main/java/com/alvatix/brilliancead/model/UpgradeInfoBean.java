/*
 * Carries three amounts needed to reach the next level, one of money and two of tickets, as plain
 * doubles with accessors and no checks. The class is not Serializable, and a new instance reads
 * 0.0 for all three amounts.
 */
package com.alvatix.brilliancead.model;

public class UpgradeInfoBean {
    private double userUpgradeMoney;// 下一等级的升级所需金额
    private double userUpgradediscountTicket;// 下一等级的升级所需优惠券
    private double userUpgradeParentConsumerTicket;// 下一等级的升级所需消费券

    public double getUserUpgradeMoney() {
        return userUpgradeMoney;
    }

    public void setUserUpgradeMoney(double userUpgradeMoney) {
        this.userUpgradeMoney = userUpgradeMoney;
    }

    public double getUserUpgradediscountTicket() {
        return userUpgradediscountTicket;
    }

    public void setUserUpgradediscountTicket(double userUpgradediscountTicket) {
        this.userUpgradediscountTicket = userUpgradediscountTicket;
    }

    public double getUserUpgradeParentConsumerTicket() {
        return userUpgradeParentConsumerTicket;
    }

    public void setUserUpgradeParentConsumerTicket(double userUpgradeParentConsumerTicket) {
        this.userUpgradeParentConsumerTicket = userUpgradeParentConsumerTicket;
    }
}
