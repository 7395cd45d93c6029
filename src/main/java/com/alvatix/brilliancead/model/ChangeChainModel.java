/*
 * Plain data holder for one exchange record: user and share ids, RMB price, amount exchanged,
 * purchase method, round, purchase time and deduction. Each field has a getter and setter that
 * copy the value unchanged, with no checks or derived values. round, chainNum and cutOff are
 * doubles, so fractional values pass through as received.
 */
package com.alvatix.brilliancead.model;

public class ChangeChainModel {
    private long userId;
    private long shareId;
    private double priceRmb;
    private double chainNum;//所换数量
    private int type;//购买方式
    private double round;//轮次
    /**
     * A raw long; nothing here sets or converts its unit.
     */
    private long createTime;//购买时间
    private double cutOff;//抵扣
    
    
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public long getShareId() {
		return shareId;
	}
	public void setShareId(long shareId) {
		this.shareId = shareId;
	}
	public double getPriceRmb() {
		return priceRmb;
	}
	public void setPriceRmb(double priceRmb) {
		this.priceRmb = priceRmb;
	}
	public double getChainNum() {
		return chainNum;
	}
	public void setChainNum(double chainNum) {
		this.chainNum = chainNum;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public double getRound() {
		return round;
	}
	public void setRound(double round) {
		this.round = round;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public double getCutOff() {
		return cutOff;
	}
	public void setCutOff(double cutOff) {
		this.cutOff = cutOff;
	}

    
}
