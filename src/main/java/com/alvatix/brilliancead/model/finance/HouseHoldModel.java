/*
 * Mutable carrier that one screen fills and its dialog reads: an ID number, a maximum as text, a
 * numeric amount and an int state code.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

// What the household and repayment screens hand to their pay dialogs: amount, limit, ID and kind.
public class HouseHoldModel implements Serializable {
    private String idNo;
    /**
     * The limit is text and the amount is a double, so comparing them needs maxMoney parsed first,
     * which this class does not do.
     */
    private String maxMoney;
    private double num;
    /**
     * State code passed through unchecked; 0 if never set.
     */
    private int state;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
