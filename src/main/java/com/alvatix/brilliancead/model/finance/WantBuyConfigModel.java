/*
 * Carries configuration data: two ticket amounts and a list of ConfigListBean options, each with a
 * name, price, redPrice, quantity bounds, type, times and a selected flag. Only getters and
 * setters are present, so nothing here checks or derives any value.
 */
package com.alvatix.brilliancead.model.finance;

import java.util.List;

public class WantBuyConfigModel {

    private double inBuyTicket;
    private double consumerTicket;

    /**
     * Null until setConfigList is called; the getter returns the stored list itself.
     */
    private List<ConfigListBean> configList;

    public double getInBuyTicket() {
        return inBuyTicket;
    }

    public void setInBuyTicket(double inBuyTicket) {
        this.inBuyTicket = inBuyTicket;
    }

    public double getConsumerTicket() {
        return consumerTicket;
    }

    public void setConsumerTicket(double consumerTicket) {
        this.consumerTicket = consumerTicket;
    }

    public List<ConfigListBean> getConfigList() {
        return configList;
    }

    public void setConfigList(List<ConfigListBean> configList) {
        this.configList = configList;
    }

    /**
     * minNums and maxNums are stored as given; no code here keeps minNums at or below maxNums.
     */
    public static class ConfigListBean {
        private String name;
        private double price;
        private int maxNums;
        private int minNums;
        private int type;
        private int times;
        /**
         * Defaults to false. The getter takes the field's name, isChoice, while the setter is
         * named setChoice.
         */
        private boolean isChoice;
        private double redPrice;

        public double getRedPrice() {
            return redPrice;
        }

        public void setRedPrice(double redPrice) {
            this.redPrice = redPrice;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getMinNums() {
            return minNums;
        }

        public void setMinNums(int minNums) {
            this.minNums = minNums;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMaxNums() {
            return maxNums;
        }

        public void setMaxNums(int maxNums) {
            this.maxNums = maxNums;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
