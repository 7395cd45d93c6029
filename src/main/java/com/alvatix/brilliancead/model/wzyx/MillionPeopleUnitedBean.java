/*
 * Holds a read-only list of PhaseBean records, each carrying one phase's identifiers, counters,
 * prices, bonus data and buying limits. The outer class only exposes getPhases. PhaseBean has
 * setters for most fields, so a screen can adjust a phase locally, and because it is static and
 * Serializable it can be passed on its own.
 */
package com.alvatix.brilliancead.model.wzyx;

import java.io.Serializable;
import java.util.List;

// The lottery activity's home data; PhaseBean is one open phase (also handed to the join dialog).
public class MillionPeopleUnitedBean implements Serializable {

    /**
     * Null when never supplied; getPhases returns this same list, not a copy, so changes made
     * through it show up here.
     */
    private List<PhaseBean> phases;

    public List<PhaseBean> getPhases() {
        return phases;
    }

    public static class PhaseBean implements Serializable {
        /**
         * Identifiers and phase labels are strings, so compare them with equals; nothing here
         * parses them as numbers.
         */
        private String phaseId;
        private String packageId;
        private String truePhase;
        private String falsePhase;
        /**
         * phase, type, macCount, priceStr, giveTdxp, bonusType, bonus, buyStop and btnStr have no
         * setters, so they keep the values they were created with.
         */
        private String phase;
        private int type;
        /**
         * needNum, trueNum, falseNum and lastCount are set independently, and nothing recomputes
         * one when another changes, so a caller updating one count must update the rest itself.
         */
        private int needNum;
        private int trueNum;
        private int falseNum;
        private int lastCount;
        private int macCount;
        /**
         * consume, exchange and discount are doubles, while price and the three ...Price fields
         * are strings; nothing converts between them, so setting one leaves the others unchanged.
         */
        private double consume;
        private double exchange;
        private double discount;
        /**
         * Only price has a setter, so changing it leaves priceStr as it was.
         */
        private String price;
        private String priceStr;
        private String consumerTicketPrice;
        private String exchangeLimitPrice;
        private String discountTicketPrice;
        private double giveTdxp;
        private int bonusType;
        private String bonus;
        private boolean buyStop;
        private String btnStr;
        private int phaseNum;
        private int tdxp;
        /**
         * The setters accept any int, including 0 or negative values, without validation.
         */
        private int miniBuyNumLength;
        private int miniBuyNum;
        /**
         * May be null; setPayTypes stores the given list itself and getPayTypes returns it, so
         * caller and bean share one list. Elements are boxed Integers, so unboxing a null element
         * throws NullPointerException.
         */
        private List<Integer> payTypes;

        public String getPhaseId() {
            return phaseId;
        }

        public void setPhaseId(String phaseId) {
            this.phaseId = phaseId;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getTruePhase() {
            return truePhase;
        }

        public void setTruePhase(String truePhase) {
            this.truePhase = truePhase;
        }

        public String getFalsePhase() {
            return falsePhase;
        }

        public void setFalsePhase(String falsePhase) {
            this.falsePhase = falsePhase;
        }

        public String getPhase() {
            return phase;
        }

        public int getType() {
            return type;
        }

        public int getNeedNum() {
            return needNum;
        }

        public void setNeedNum(int needNum) {
            this.needNum = needNum;
        }

        public int getTrueNum() {
            return trueNum;
        }

        public void setTrueNum(int trueNum) {
            this.trueNum = trueNum;
        }

        public int getFalseNum() {
            return falseNum;
        }

        public void setFalseNum(int falseNum) {
            this.falseNum = falseNum;
        }

        public int getLastCount() {
            return lastCount;
        }

        public void setLastCount(int lastCount) {
            this.lastCount = lastCount;
        }

        public int getMacCount() {
            return macCount;
        }

        public double getConsume() {
            return consume;
        }

        public void setConsume(double consume) {
            this.consume = consume;
        }

        public double getExchange() {
            return exchange;
        }

        public void setExchange(double exchange) {
            this.exchange = exchange;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getConsumerTicketPrice() {
            return consumerTicketPrice;
        }

        public void setConsumerTicketPrice(String consumerTicketPrice) {
            this.consumerTicketPrice = consumerTicketPrice;
        }

        public String getExchangeLimitPrice() {
            return exchangeLimitPrice;
        }

        public void setExchangeLimitPrice(String exchangeLimitPrice) {
            this.exchangeLimitPrice = exchangeLimitPrice;
        }

        public String getDiscountTicketPrice() {
            return discountTicketPrice;
        }

        public void setDiscountTicketPrice(String discountTicketPrice) {
            this.discountTicketPrice = discountTicketPrice;
        }

        public double getGiveTdxp() {
            return giveTdxp;
        }

        public int getBonusType() {
            return bonusType;
        }

        public String getBonus() {
            return bonus;
        }

        public boolean isBuyStop() {
            return buyStop;
        }

        public String getBtnStr() {
            return btnStr;
        }

        public int getPhaseNum() {
            return phaseNum;
        }

        public void setPhaseNum(int phaseNum) {
            this.phaseNum = phaseNum;
        }

        public int getTdxp() {
            return tdxp;
        }

        public void setTdxp(int tdxp) {
            this.tdxp = tdxp;
        }

        public int getMiniBuyNumLength() {
            return miniBuyNumLength;
        }

        public void setMiniBuyNumLength(int miniBuyNumLength) {
            this.miniBuyNumLength = miniBuyNumLength;
        }

        public int getMiniBuyNum() {
            return miniBuyNum;
        }

        public void setMiniBuyNum(int miniBuyNum) {
            this.miniBuyNum = miniBuyNum;
        }

        public List<Integer> getPayTypes() {
            return payTypes;
        }

        public void setPayTypes(List<Integer> payTypes) {
            this.payTypes = payTypes;
        }
    }
}
