/*
 * Holds the figures of one payment way: money, needMoney and actMoney as doubles, plus a type
 * string and a selected flag. The amounts are stored as given, with no check between them here.
 */
package com.alvatix.brilliancead.control;

import java.io.Serializable;

// A way to pay part of a scan-to-pay order (red packet, voucher, none...); itemType picks the row kind.
public class SelectTicketsType implements Serializable {
    private String type;
    private double money;
    private double needMoney;
    private double actMoney;
    private boolean select;
    /**
     * A public field with no accessor, so it is read and set directly; it defaults to 0 until
     * assigned.
     */
    public int itemType;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(double needMoney) {
        this.needMoney = needMoney;
    }

    public void setActMoney(double actMoney) {
        this.actMoney = actMoney;
    }

    public boolean isSelect() {
        return select;
    }
}
