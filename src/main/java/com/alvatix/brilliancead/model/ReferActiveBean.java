/*
 * Holds a referral setup made of two ticket amounts and a list of level entries, each level being
 * a plain record of ints and one double with getters and setters. Nothing here computes values,
 * orders the levels or links them to the two amounts.
 */
package com.alvatix.brilliancead.model;

import java.util.List;

public class ReferActiveBean {

    private double parentGetDiscountTicket;
    private double registerGetDiscountTicket;
    /**
     * Null until set. The getter returns the same list reference, so edits made by callers change
     * this object's list.
     */
    private List<TygRegisterActiveLevelsBean> tygRegisterActiveLevels;

    public double getParentGetDiscountTicket() {
        return parentGetDiscountTicket;
    }

    public void setParentGetDiscountTicket(double parentGetDiscountTicket) {
        this.parentGetDiscountTicket = parentGetDiscountTicket;
    }

    public double getRegisterGetDiscountTicket() {
        return registerGetDiscountTicket;
    }

    public void setRegisterGetDiscountTicket(double registerGetDiscountTicket) {
        this.registerGetDiscountTicket = registerGetDiscountTicket;
    }

    public List<TygRegisterActiveLevelsBean> getTygRegisterActiveLevels() {
        return tygRegisterActiveLevels;
    }

    public void setTygRegisterActiveLevels(List<TygRegisterActiveLevelsBean> tygRegisterActiveLevels) {
        this.tygRegisterActiveLevels = tygRegisterActiveLevels;
    }

    /**
     * Static, so it can be built on its own; neither it nor the outer class implements
     * Serializable.
     */
    public static class TygRegisterActiveLevelsBean {

        private int activeLevelId;
        private int activeType;
        /**
         * An int here, while ReadChainModel holds a field of the same name as a boolean, so the
         * two cannot be copied across directly.
         */
        private int cutOff;
        /**
         * Because the field name starts with get, the accessors become getGetMoney and
         * setGetMoney, and code matching accessors by name must use those.
         */
        private double getMoney;
        private int moneyType;
        private int referedCount;
        private int referedType;

        public int getActiveLevelId() {
            return activeLevelId;
        }

        public void setActiveLevelId(int activeLevelId) {
            this.activeLevelId = activeLevelId;
        }

        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public int getCutOff() {
            return cutOff;
        }

        public void setCutOff(int cutOff) {
            this.cutOff = cutOff;
        }

        public double getGetMoney() {
            return getMoney;
        }

        public void setGetMoney(double getMoney) {
            this.getMoney = getMoney;
        }

        public int getMoneyType() {
            return moneyType;
        }

        public void setMoneyType(int moneyType) {
            this.moneyType = moneyType;
        }

        public int getReferedCount() {
            return referedCount;
        }

        public void setReferedCount(int referedCount) {
            this.referedCount = referedCount;
        }

        public int getReferedType() {
            return referedType;
        }

        public void setReferedType(int referedType) {
            this.referedType = referedType;
        }
    }
}
