/*
 * Holds read-only values with getters only; winState and moneyType are int codes with no meanings
 * defined here, money is a double to format before display, and lotteryNum reads 0 when missing.
 */
package com.alvatix.brilliancead.model.wzyx;

import java.io.Serializable;

// One of the user's lottery results: whether it won, what, and when it was drawn.
public class WinningBean implements Serializable {
    private int winState;
    private String winNum;
    private double money;
    private int moneyType;
    private long lotteryNum;

    public int getWinState() {
        return winState;
    }

    public String getWinNum() {
        return winNum;
    }

    public double getMoney() {
        return money;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public long getLotteryNum() {
        return lotteryNum;
    }
}
