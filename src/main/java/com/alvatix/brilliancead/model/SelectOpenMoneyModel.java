/*
 * Three read-only balances. With no setters the class never assigns them, so unset ones read as
 * 0.0.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// The user's balances shown when applying to open an account.
public class SelectOpenMoneyModel implements Serializable {
    private double userMoney;
    private double balance;
    /**
     * score is a double like the money fields, so fractional values pass through unchanged.
     */
    private double score;

    public double getUserMoney() {
        return userMoney;
    }

    public double getBalance() {
        return balance;
    }

    public double getScore() {
        return score;
    }
}
