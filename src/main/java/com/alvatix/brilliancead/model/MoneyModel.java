/*
 * Holds one user's account figures as a flat, mutable bean: each private field is reached from
 * outside only through its own getter and setter, which return or overwrite it directly. Nothing
 * in the class works one figure out from another, so every total, limit and balance is exactly
 * what a caller last set. There is no declared constructor, so a new instance comes from the
 * implicit no-argument one, with every number at zero and collectetShop null. Unlike
 * OrderCommitBean and OrderConfirmBean, it does not implement Serializable, so Java serialization
 * of an instance fails with NotSerializableException.
 */
package com.alvatix.brilliancead.model;

/**
 * Setters accept any value, including negatives, NaN and infinities, and store it unchanged; for
 * example setBalance(-5.0) makes getBalance() return -5.0, and after setScore(Double.NaN) every
 * ordered comparison on getScore() is false.
 */
public class MoneyModel {

    /**
     * Held as an int, while OrderCommitBean and OrderConfirmBean keep userId as a long; copying
     * one of theirs in needs a cast, and (int) 2147483648L becomes -2147483648.
     */
    private int userId;
    /**
     * The only int among the white-prefixed fields; the rest, including whitePayState and
     * whiteIsopen, are doubles, so code that handles them together has to convert between int and
     * double.
     */
    private int whiteState;
    /**
     * Each white-prefixed limit is stored on its own; setting whiteLimit leaves whiteLastLimit,
     * whiteUseLimit and whitePayLimit at their previous values, so any agreement among them is
     * kept by callers.
     */
    private double whiteLimit;
    private double whiteLastLimit;
    private double whiteIsopen;
    private double whiteUseLimit;
    private double whiteRepaymentCaptal;
    private double whitePayLimit;
    private double whiteInstGetmoney;
    private double whiteEduLeve;
    private double whiteCharge;
    private double whitePayState;
    private double banlanceDayInst;
    private int shopCount;
    private int messageId;
    /**
     * Stored as a binary double, so decimal sums are approximate: starting from 0.0,
     * setBalance(getBalance() + 0.1) and then setBalance(getBalance() + 0.2) leaves
     * 0.30000000000000004.
     */
    private double balance;
    private double score;
    /**
     * chainNum and holdChainNum are ints, while chainPackage and holdChainWait are doubles, so
     * only the latter two can hold fractions; an int incremented past 2147483647 wraps to
     * -2147483648.
     */
    private int chainNum;
    private int holdChainNum;
    private double commission;
    private double dayIncome;
    private double payment;//单品销售额
    private double exchangeLimit;
    private double freezPonit;
    private double balanceCutRed;
    private double exchageLastSize;//代理商兑换余量
    private double discountTicket;
    private double consumerTicket;
    private double exchangeTicket;
    private double getConsumeTicket;
    private double inBuyTicket;
    private int distribution;
    private double getScoreSum;//购物获得积分
    private double frozenScorePay;
    private double totalPayment;
    private double frozenPayment;
    /**
     * The only reference-typed field; it stays null on a new instance until setCollectetShop is
     * called, so callers of getCollectetShop() must allow for null.
     */
    private String collectetShop;
    private int limitedPay;
    /**
     * A plain int with no increment logic in this class; it changes only when setVersion is
     * called.
     */
    private int version;
    private int stockaccountsum;
    private int newsharetwo;
    private double ownmoney;
    private int shareopennum;
    private int newshareone;
    private double chainPackage; //链包数量
    private double num;
    private double taotalpaynum;
    private double holdChainWait ;//  持链等待购买（个）
    private double agentExchangeLimit;//代理商额度兑换信用额度
    private double totalWithdrawalCommission;//累计提取链服务费
    private double totalWithdrawalPayment;//累计提取单品销售额
    /**
     * A separate field from totalPayment with its own accessor pair; setTotalPayment does not
     * change it, and setTotal_payment does not change totalPayment.
     */
    private double total_payment;

    public double getAgentExchangeLimit() {
        return agentExchangeLimit;
    }

    public void setAgentExchangeLimit(double agentExchangeLimit) {
        this.agentExchangeLimit = agentExchangeLimit;
    }

    public double getTotalWithdrawalCommission() {
        return totalWithdrawalCommission;
    }

    public void setTotalWithdrawalCommission(double totalWithdrawalCommission) {
        this.totalWithdrawalCommission = totalWithdrawalCommission;
    }

    public double getTotalWithdrawalPayment() {
        return totalWithdrawalPayment;
    }

    public void setTotalWithdrawalPayment(double totalWithdrawalPayment) {
        this.totalWithdrawalPayment = totalWithdrawalPayment;
    }

    public double getFrozenPayment() {
        return frozenPayment;
    }

    public void setFrozenPayment(double frozenPayment) {
        this.frozenPayment = frozenPayment;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public double getConsumerTicket() {
        return consumerTicket;
    }

    public void setConsumerTicket(double consumerTicket) {
        this.consumerTicket = consumerTicket;
    }

    /**
     * Returns the stored value only; freezPonit, frozenPayment, frozenScorePay and balanceCutRed
     * are not subtracted or added here.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    /**
     * The field name itself starts with get, so its accessors become getGetConsumeTicket and
     * setGetConsumeTicket, and under JavaBeans naming the property is called getConsumeTicket;
     * getScoreSum follows the same pattern.
     */
    public double getGetConsumeTicket() {
        return getConsumeTicket;
    }

    public void setGetConsumeTicket(double getConsumeTicket) {
        this.getConsumeTicket = getConsumeTicket;
    }

    public double getGetScoreSum() {
        return getScoreSum;
    }

    public void setGetScoreSum(double getScoreSum) {
        this.getScoreSum = getScoreSum;
    }

    public double getFrozenScorePay() {
        return frozenScorePay;
    }

    public void setFrozenScorePay(double frozenScorePay) {
        this.frozenScorePay = frozenScorePay;
    }

    public String getCollectetShop() {
        return collectetShop;
    }

    public void setCollectetShop(String collectetShop) {
        this.collectetShop = collectetShop;
    }

    public double getFreezPonit() {
        return freezPonit;
    }

    public void setFreezPonit(double freezPonit) {
        this.freezPonit = freezPonit;
    }

    public double getDiscountTicket() {
        return discountTicket;
    }

    public void setDiscountTicket(double discountTicket) {
        this.discountTicket = discountTicket;
    }

    public double getExchangeTicket() {
        return exchangeTicket;
    }

    public void setExchangeTicket(double exchangeTicket) {
        this.exchangeTicket = exchangeTicket;
    }

    public int getLimitedPay() {
        return limitedPay;
    }

    public void setLimitedPay(int limitedPay) {
        this.limitedPay = limitedPay;
    }

    public double getExchageLastSize() {
        return exchageLastSize;
    }

    public void setExchageLastSize(double exchageLastSize) {
        this.exchageLastSize = exchageLastSize;
    }

    /**
     * Reads totalPayment, not total_payment; the two values can differ if only one of their
     * setters was called.
     */
    public double getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(double totalPayment) {
        this.totalPayment = totalPayment;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public double getWhiteUseLimit() {
        return whiteUseLimit;
    }

    public void setWhiteUseLimit(double whiteUseLimit) {
        this.whiteUseLimit = whiteUseLimit;
    }

    public double getWhiteLastLimit() {
        return whiteLastLimit;
    }

    public void setWhiteLastLimit(double whiteLastLimit) {
        this.whiteLastLimit = whiteLastLimit;
    }

    public double getWhiteRepaymentCaptal() {
        return whiteRepaymentCaptal;
    }

    public void setWhiteRepaymentCaptal(double whiteRepaymentCaptal) {
        this.whiteRepaymentCaptal = whiteRepaymentCaptal;
    }

    public double getWhitePayLimit() {
        return whitePayLimit;
    }

    public void setWhitePayLimit(double whitePayLimit) {
        this.whitePayLimit = whitePayLimit;
    }

    public double getWhiteInstGetmoney() {
        return whiteInstGetmoney;
    }

    public void setWhiteInstGetmoney(double whiteInstGetmoney) {
        this.whiteInstGetmoney = whiteInstGetmoney;
    }

    public double getWhiteCharge() {
        return whiteCharge;
    }

    public void setWhiteCharge(double whiteCharge) {
        this.whiteCharge = whiteCharge;
    }

    public double getWhitePayState() {
        return whitePayState;
    }

    public void setWhitePayState(double whitePayState) {
        this.whitePayState = whitePayState;
    }

    public double getBanlanceDayInst() {
        return banlanceDayInst;
    }

    public void setBanlanceDayInst(double banlanceDayInst) {
        this.banlanceDayInst = banlanceDayInst;
    }

    public double getWhiteLimit() {
        return whiteLimit;
    }

    public void setWhiteLimit(double whiteLimit) {
        this.whiteLimit = whiteLimit;
    }

    public double getWhiteIsopen() {
        return whiteIsopen;
    }

    public void setWhiteIsopen(double whiteIsopen) {
        this.whiteIsopen = whiteIsopen;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getTaotalpaynum() {
        return taotalpaynum;
    }

    public void setTaotalpaynum(double taotalpaynum) {
        this.taotalpaynum = taotalpaynum;
    }

    public double getWhiteEduLeve() {
        return whiteEduLeve;
    }

    public void setWhiteEduLeve(double whiteEduLeve) {
        this.whiteEduLeve = whiteEduLeve;
    }

    public double getBalanceCutRed() {
        return balanceCutRed;
    }

    public void setBalanceCutRed(double balanceCutRed) {
        this.balanceCutRed = balanceCutRed;
    }

    public int getWhiteState() {
        return whiteState;
    }

    public void setWhiteState(int whiteState) {
        this.whiteState = whiteState;
    }

    public int getStockaccountsum() {
        return stockaccountsum;
    }

    public void setStockaccountsum(int stockaccountsum) {
        this.stockaccountsum = stockaccountsum;
    }

    public int getNewshareone() {
        return newshareone;
    }

    public void setNewshareone(int newshareone) {
        this.newshareone = newshareone;
    }

    public int getNewsharetwo() {
        return newsharetwo;
    }

    public void setNewsharetwo(int newsharetwo) {
        this.newsharetwo = newsharetwo;
    }

    public int getShareopennum() {
        return shareopennum;
    }

    public void setShareopennum(int shareopennum) {
        this.shareopennum = shareopennum;
    }

    public double getOwnmoney() {
        return ownmoney;
    }

    public void setOwnmoney(double ownmoney) {
        this.ownmoney = ownmoney;
    }

    public double getChainPackage() {
        return chainPackage;
    }

    public void setChainPackage(double chainPackage) {
        this.chainPackage = chainPackage;
    }

    public int getChainNum() {
        return chainNum;
    }

    public void setChainNum(int chainNum) {
        this.chainNum = chainNum;
    }

    public int getHoldChainNum() {
        return holdChainNum;
    }

    public void setHoldChainNum(int holdChainNum) {
        this.holdChainNum = holdChainNum;
    }

    public double getHoldChainWait() {
        return holdChainWait;
    }

    public void setHoldChainWait(double holdChainWait) {
        this.holdChainWait = holdChainWait;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(double dayIncome) {
        this.dayIncome = dayIncome;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public double getExchangeLimit() {
        return exchangeLimit;
    }

    public void setExchangeLimit(double exchangeLimit) {
        this.exchangeLimit = exchangeLimit;
    }

    /**
     * Under JavaBeans naming this accessor pair exposes a property named total_payment, distinct
     * from the totalPayment property above.
     */
    public double getTotal_payment() {
        return total_payment;
    }

    public void setTotal_payment(double total_payment) {
        this.total_payment = total_payment;
    }

    public double getInBuyTicket() {
        return inBuyTicket;
    }

    public void setInBuyTicket(double inBuyTicket) {
        this.inBuyTicket = inBuyTicket;
    }
}
