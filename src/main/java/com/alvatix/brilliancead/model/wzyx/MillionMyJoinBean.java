/*
 * Serializable record with ids, balances, ticket prices, counts, phases, order data and lists of
 * numbers and pay types. Most members are plain accessors, but a few read more than one field.
 * getUserMoney and getPrice fall back to the consumer-ticket values when their own value is not
 * positive, and they keep that fallback. getWinNumStr pads the winning number to a width that
 * getZeroCount derives from needNum, and getPhase builds the same padded period label as
 * BannceBean.
 */
package com.alvatix.brilliancead.model.wzyx;

import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure and
 * any field change alters it.
 */
public class MillionMyJoinBean  implements Serializable {

    private String phone;
    private int recordId;

    private double userMoney;// 用户余额

    private double price;// 购买一次所需的彩票
    private int trueNum;
    private int falseNum;
    private int falsePerson;
    private int truePerson;
    private int falsePhase;
    private int truePhase;
    private String orderNum;// 订单号
    /**
     * useTime is a long and formatTime is a separately stored string; no method here formats one
     * into the other.
     */
    private long useTime;
    private int winState;
    private String formatTime;
    private int awardState;
    private int phaseId;
    private int needNum;
    private int winNum;
    private int winerNumNum;
    private long nextLotteryNum;
    private int numNums;
    /**
     * Both lists are stored and returned as given, so callers share the same list instance and get
     * null when none was set.
     */
    private List<Integer> numList;
    private double consumerTicketPrice;
    private double exchangeLimitPrice;
    private double discountTicketPrice;
    private long lotteryNum;
    private double poundage;//手续费
    private int packageId ;
    /**
     * miniBuyNumLength and miniBuyNum are stored separately; neither is derived from the other
     * here.
     */
    private int miniBuyNumLength;
    private int miniBuyNum;
    private int moneyType;
    private List<Integer> payTypes;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    /**
     * When userMoney is 0 or negative, the getter overwrites it with consumerTicket and returns
     * that. Example: userMoney 0 and consumerTicket 50 returns 50 and stores 50, so a later
     * setConsumerTicket(80) no longer changes this result; if consumerTicket is also 0, the
     * fallback is tried again on the next call.
     */
    public double getUserMoney() {
        if (userMoney<=0) {
            userMoney = consumerTicket;
        }
        return userMoney;
    }

    public void setUserMoney(double userMoney) {
        this.userMoney = userMoney;
    }

    /**
     * Same fallback as getUserMoney, using consumerTicketPrice: a price of 0 with
     * consumerTicketPrice 2.5 returns 2.5 and keeps it in price.
     */
    public double getPrice() {
        if (price<=0) {
            price = consumerTicketPrice;
        }
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getConsumerTicketPrice() {
        return consumerTicketPrice;
    }

    public void setConsumerTicketPrice(double consumerTicketPrice) {
        this.consumerTicketPrice = consumerTicketPrice;
    }

    public double getExchangeLimitPrice() {
        return exchangeLimitPrice;
    }

    public void setExchangeLimitPrice(double exchangeLimitPrice) {
        this.exchangeLimitPrice = exchangeLimitPrice;
    }

    public double getDiscountTicketPrice() {
        return discountTicketPrice;
    }

    public void setDiscountTicketPrice(double discountTicketPrice) {
        this.discountTicketPrice = discountTicketPrice;
    }

    public double getConsumerTicket() {
        return consumerTicket;
    }

    public void setConsumerTicket(double consumerTicket) {
        this.consumerTicket = consumerTicket;
    }

    public double getExchangeLimit() {
        return exchangeLimit;
    }

    public void setExchangeLimit(double exchangeLimit) {
        this.exchangeLimit = exchangeLimit;
    }

    public double getDiscountTicket() {
        return discountTicket;
    }

    public void setDiscountTicket(double discountTicket) {
        this.discountTicket = discountTicket;
    }

    /**
     * These three fields back the consumer-ticket, exchange-limit and discount-ticket accessors
     * above; consumerTicket also supplies the fallback in getUserMoney.
     */
    private double consumerTicket;
    private double exchangeLimit;
    private double discountTicket;


    /**
     * maxCount, phaseNum and tdxp are declared next to their accessors rather than with the other
     * fields, but behave like them.
     */
    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private int maxCount;

    public int getPhaseNum() {
        return phaseNum;
    }

    public void setPhaseNum(int phaseNum) {
        this.phaseNum = phaseNum;
    }

    private int phaseNum;

    public int getTdxp() {
        return tdxp;
    }

    public void setTdxp(int tdxp) {
        this.tdxp = tdxp;
    }

    private int tdxp;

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

    public int getMoneyType()  {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public List<Integer> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<Integer> payTypes) {
        this.payTypes = payTypes;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    /**
     * Derives a padding count from the number of characters in needNum: five give 3, four give 2,
     * three give 1, and anything else gives 0. Example: needNum 1000 has four digits, so 2;
     * needNum 250000 has six, so 0.
     */
    public int getZeroCount() {
        int len = String.valueOf(needNum).length();
        if (len == 5){
            return 3;
        }
        if (len == 4){
            return 2;
        }
        if (len == 3){
            return 1;
        }
        return 0;
    }



    /**
     * winState and awardState are kept as raw ints; nothing here interprets them.
     */
    public int getWinState() {
        return winState;
    }

    public void setWinState(int winState) {
        this.winState = winState;
    }

    public long getLotteryNum() {
        return lotteryNum;
    }

    public void setLotteryNum(long lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }


    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public int getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(int phaseId) {
        this.phaseId = phaseId;
    }

    public int getAwardState() {
        return awardState;
    }

    public void setAwardState(int awardState) {
        this.awardState = awardState;
    }

    public int getWinerNumNum() {
        return winerNumNum;
    }

    public void setWinerNumNum(int winerNumNum) {
        this.winerNumNum = winerNumNum;
    }

    public long getNextLotteryNum() {
        return nextLotteryNum;
    }

    public void setNextLotteryNum(long nextLotteryNum) {
        this.nextLotteryNum = nextLotteryNum;
    }

    public int getWinNum() {
        return winNum;
    }

    /**
     * Left-pads winNum until its width reaches getZeroCount() + 1, which is one less than the
     * digit count of needNum and at most four; longer numbers pass through. Example: needNum 10000
     * gives zeroCount 3, so winNum 7 becomes 0007 and 42 becomes 0042; needNum 500 gives zeroCount
     * 1, so 7 becomes 07 and 42 stays 42.
     */
    public String getWinNumStr() {
        String winNumStr = String.valueOf(winNum);
        int len = winNumStr.length();
        int zeroCount = getZeroCount();
        if (len == 1) {
            if (zeroCount >= 3) {
                return "000" + winNumStr;
            } else if (zeroCount == 2) {
                return "00" + winNumStr;
            } else if (zeroCount == 1) {
                return "0" + winNumStr;
            } else {
                return winNumStr;
            }
        } else if (len == 2) {
            if (zeroCount >= 3) {
                return "00" + winNumStr;
            } else if (zeroCount == 2) {
                return "0" + winNumStr;
            } else {
                return winNumStr;
            }
        } else if (len == 3) {
            if (zeroCount >= 3) {
                return "0" + winNumStr;
            } else {
                return winNumStr;
            }
        } else {
            return winNumStr;
        }
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getNumNums() {
        return numNums;
    }

    public void setNumNums(int numNums) {
        this.numNums = numNums;
    }

    public int getTruePhase() {
        return truePhase;
    }

    public void setTruePhase(int truePhase) {
        this.truePhase = truePhase;
    }

    public int getFalsePhase() {
        return falsePhase;
    }

    public void setFalsePhase(int falsePhase) {
        this.falsePhase = falsePhase;
    }

    /**
     * money is independent of userMoney; no getter here links the two.
     */
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
    public int getTruePerson() {
        return truePerson;
    }

    public void setTruePerson(int truePerson) {
        this.truePerson = truePerson;
    }

    public int getFalsePerson() {
        return falsePerson;
    }

    public void setFalsePerson(int falsePerson) {
        this.falsePerson = falsePerson;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public List<Integer> getNumList() {
        return numList;
    }

    public void setNumList(List<Integer> numList) {
        this.numList = numList;
    }

    /**
     * Same rule as BannceBean.getPhase: a falsePhase of 0 defers to truePhase, and the result is
     * zero-padded to five digits inside 第…期, e.g. falsePhase 812 gives 第00812期.
     */
    public String getPhase() {
        String n = String.valueOf(getFalsePhase());
        if (TextUtils.isEmpty(n) || n.equals("0")) {
            n = String.valueOf(getTruePhase());
        }
        if (TextUtils.isEmpty(n)) {
            return "";
        }

        if (n.length() >= 5) {
            return "第" + n + "期";
        }

        int len = n.length();
        if (len == 1) {
            n = "0000" + n;
        } else if (len == 2) {
            n = "000" + n;
        } else if (len == 3) {
            n = "00" + n;
        } else if (len == 4) {
            n = "0" + n;
        }

        return "第" + n + "期";
    }

}
