/*
 * Serializable holder of one user's consumption totals for the current and the previous month,
 * keyed by a long user id; it computes nothing itself.
 */
package com.alvatix.brilliancead.model.user;

import java.io.Serializable;

public class UserCostModel implements Serializable {
    /**
     * This id is a long, while CheckRegionModel keeps userId as an int.
     */
    private long userId;
    private double currentMonthConsume;
    private double lastMonthConsume;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getCurrentMonthConsume() {
        return currentMonthConsume;
    }

    public void setCurrentMonthConsume(double currentMonthConsume) {
        this.currentMonthConsume = currentMonthConsume;
    }

    public double getLastMonthConsume() {
        return lastMonthConsume;
    }

    public void setLastMonthConsume(double lastMonthConsume) {
        this.lastMonthConsume = lastMonthConsume;
    }
}
