/*
 * Pairs a numeric reward kind with an amount and turns the kind into a display label through
 * getTypeStr. type can be written but is read back only as that label.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// One reward of a paid order: its kind (1 to 4) and amount.
public class RewardBean implements Serializable {
    private int type;
    private double money;

    /** The kind's name: 1 优惠券, 2 消费券, 3 兑换额度, 4 复购券. */
    public String getTypeStr() {
        // Any type outside 1 to 4, including the 0 of an unset field, falls to the empty label
        // rather than raising an error.
        switch (type) {
            case 1:
                return "优惠券";
            case 2:
                return "消费券";
            case 3:
                return "兑换额度";
            case 4:
                return "复购券";
            default:
                return "";
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
