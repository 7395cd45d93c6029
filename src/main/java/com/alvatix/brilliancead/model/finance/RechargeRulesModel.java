/*
 * Pairs a recharge amount with a gift value, each behind a getter and a setter, and is
 * Serializable.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

public class RechargeRulesModel implements Serializable {


    /**
     * money : 300.0
     * rechargeGiftTDXP : 500.0
     */

    private double money;
    /**
     * Kept as a String although money is a double, so callers must parse it themselves, e.g.
     * "500.0".
     */
    private String rechargeGiftTDXP;


    public String getRechargeGiftTDXP() {
        return rechargeGiftTDXP;
    }

    public void setRechargeGiftTDXP(String rechargeGiftTDXP) {
        this.rechargeGiftTDXP = rechargeGiftTDXP;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
