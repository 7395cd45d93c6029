package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

/**
 * This is a snapshot of the current phase. All fields are primitives, so a missing value reads as
 * 0. For payType, 0 matches neither 1 (cash) nor 2 (shopping coins).
 */
public class RedToChainPackageModel implements Serializable {
    /**
     * freeze : 1
     * phaseId : 1335861936893251586
     * price : 5000.0
     * payType : 1
     * buyNum : 1
     * buyLength : 10
     * nextAddPrice : 999.0
     * nextNum : 20
     * nextRewardConstant : 0.008
     * version : 20
     * num : 0
     * state : 0
     * cutOff : 0
     * outNum : 0
     * holdNum : 0
     * rewardConstant : 0.007
     */

         /*当前上链进度
    phaseId	1335484265993072642	否	 阶段id
    price	5000	否	 单包价格
    payType	1	否	 支付方式 1.现金支付 2.购物币支付
    buyNum	0	否	 购买包数
    buyLength	10	否	 单包长度
    nextAddPrice	1000	否	 下一阶段单包上涨价格
    nextRewardConstant	0.008	否	 下一阶段社区奖励系数
    version	20	否	 推荐等级
    num	0	否	 数量
    state	0	否	 状态
    cutOff	0	否	 是否冻结
    outNum		否	 剩余可购包数
    holdNum	0	否	 已售数量
    rewardConstant	0.007	否	 当前社区奖励系数
    freeze	0	否	 是否冻结
    */


    /**
     * 阶段ID
     */
    private long phaseId;
    /**
     * 单包价格
     */
    private double price;

    /**
     * 支付方式 1.现金支付 2.购物币支付
     */
    private int payType;
    /**
     * 购买包数
     */
    private int buyNum;
    /**
     * 单包长度
     */
    private int buyLength;
    /**
     * 下一阶段单包上涨价格
     */
    private double nextAddPrice;
    /**
     * 下一阶段总数量
     */
    private int nextNum;
    /**
     * 下一阶段社区奖励系数
     */
    private double nextRewardConstant;
    /**
     * 推荐等级
     */
    private int version;
    /**
     * 数量
     */
    private int num;

    /**
     * 状态
     */
    private int state;

    /**
     * 当前社区奖励系数
     */
    private double rewardConstant;

    /**
     * cutOff冻结状态 是否冻结： 0正常 ,  1冻结
     */
    private int cutOff;


    public long getPhaseId() { return phaseId; }

    public void setPhaseId(long phaseId) { this.phaseId = phaseId; }

    public double getPrice() { return price; }

    public void setPrice(double price) { this.price = price; }

    public int getPayType() { return payType; }

    public void setPayType(int payType) { this.payType = payType; }

    public int getBuyNum() { return buyNum; }

    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }

    public int getBuyLength() { return buyLength; }

    public void setBuyLength(int buyLength) { this.buyLength = buyLength; }

    /**
     * This holds the per-package rise, not the next price. With the sample values 5000 and 999,
     * the next phase costs 5999.
     */
    public double getNextAddPrice() { return nextAddPrice; }

    public void setNextAddPrice(double nextAddPrice) { this.nextAddPrice = nextAddPrice; }

    public int getNextNum() { return nextNum; }

    public void setNextNum(int nextNum) { this.nextNum = nextNum; }

    public double getNextRewardConstant() { return nextRewardConstant; }

    public void setNextRewardConstant(double nextRewardConstant) { this.nextRewardConstant = nextRewardConstant; }

    public int getVersion() { return version; }

    public void setVersion(int version) { this.version = version; }

    public int getNum() { return num; }

    public void setNum(int num) { this.num = num; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    /**
     * outNum, holdNum and freeze are declared further down. Field position has no effect on these
     * accessors.
     */
    public int getOutNum() { return outNum; }

    public void setOutNum(int outNum) { this.outNum = outNum; }

    public int getHoldNum() { return holdNum; }

    public void setHoldNum(int holdNum) { this.holdNum = holdNum; }

    /**
     * nextRewardConstant holds the following phase's coefficient, for example 0.008 against the
     * current 0.007.
     */
    public double getRewardConstant() { return rewardConstant; }

    public void setRewardConstant(double rewardConstant) { this.rewardConstant = rewardConstant; }
    /**
     * 当前剩余包数
     */
    private int outNum;
    /*当前总量
               * 当前已售份数*/
    private int holdNum;

    /**
     * freeze and cutOff are separate flags. cutOff uses 0 for normal and 1 for frozen, and neither
     * setter updates the other.
     */
    public int getFreeze() {
        return freeze;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public int getCutOff() { return cutOff; }

    public void setCutOff(int cutOff) { this.cutOff = cutOff; }

    /**
     * 是否冻结
     */
    private int freeze;


}
