/*
 * Holds read-only settings with getters only and no constructor but the default, so values arrive
 * only through reflection or deserialization, and anything not supplied stays 0, false or null.
 */
package com.alvatix.brilliancead.model.msg;

import java.io.Serializable;

// Settings of the household (入户) screens: price, limits, counts and whether it is open.
public class HoldConfigModel implements Serializable {
    private double price;
    private double payMoney;
    /**
     * times, maxNum, minNum and the two count fields are doubles, so printing one directly shows a
     * decimal: a count of 5 shows as "5.0" unless it is formatted or cast first.
     */
    private double times;
    private double maxNum;
    private double minNum;
    private double completeNums;
    private double readyNums;
    private boolean open;
    /**
     * Stays null when never supplied, so check it before reading userId, messageId or inBuyTicket.
     */
    private MessageBean message;

    public double getPrice() {
        return price;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public double getTimes() {
        return times;
    }

    public double getMaxNum() {
        return maxNum;
    }

    public double getMinNum() {
        return minNum;
    }

    public double getCompleteNums() {
        return completeNums;
    }

    public double getReadyNums() {
        return readyNums;
    }

    public boolean isOpen() {
        return open;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean implements Serializable {
        private long userId;
        private long messageId;
        private double inBuyTicket;

        public long getUserId() {
            return userId;
        }

        public long getMessageId() {
            return messageId;
        }

        public double getInBuyTicket() {
            return inBuyTicket;
        }
    }
}
