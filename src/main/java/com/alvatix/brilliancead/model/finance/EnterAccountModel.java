/*
 * Holds a user's account-entry figures together with name and identity details, as plain fields
 * with a getter and a setter each. The counts are doubles and the status is an int, all zero until
 * set, while the three strings stay null until set. It is Serializable, so it can be passed whole
 * wherever a Serializable is required.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

public class EnterAccountModel implements Serializable {

    private double enteredCount;
    private double enteringCount;
    /**
     * This class lists no status codes; an unset value reads 0.
     */
    private int enterStatus;
    private double exchangeTicket;

    private String realName;
    private String idNo;
    private String allUpperSpell;

    
    public double getEnteredCount() { return enteredCount; }

    public void setEnteredCount(double enteredCount) { this.enteredCount = enteredCount; }

    public double getEnteringCount() { return enteringCount; }

    public void setEnteringCount(double enteringCount) { this.enteringCount = enteringCount; }

    public int getEnterStatus() { return enterStatus; }

    public void setEnterStatus(int enterStatus) { this.enterStatus = enterStatus; }

    public double getExchangeTicket() { return exchangeTicket; }

    public void setExchangeTicket(double exchangeTicket) { this.exchangeTicket = exchangeTicket; }

    public String getRealName() { return realName; }

    public void setRealName(String realName) { this.realName = realName; }

    public String getIdNo() { return idNo; }

    public void setIdNo(String idNo) { this.idNo = idNo; }

    public String getAllUpperSpell() { return allUpperSpell; }

    public void setAllUpperSpell(String allUpperSpell) { this.allUpperSpell = allUpperSpell; }
}
