/*
 * Mutable data holder for one payment-success record: private fields, each with a plain getter and
 * setter, and no logic, validation or derived values. Nothing is computed from other fields, so
 * sellerGetMoney is not checked against singlePrice and sellTotalFigure, and whatever fills the
 * bean sets each value on its own.
 */
package com.alvatix.brilliancead.model;

public class DicidendPaySuccessModel {
	private int consumerChainOrderId; //购物工厂订单记录ID
	/**
	 * Boxed Long, so it reads as null until set, unlike the int record ID above, which reads as 0.
	 */
	private Long consumerChainOrderNumber; //购物工厂订单号
	private Long sellerId; //平台卖家ID
	private Long buyerId;  //购买者ID
	private Long sellerNumer; //商家工坊编号：创始人的ID编号
	private double singlePrice; //商品单价
	private double sellTotalFigure; //商品销售总量
	private double sellerGetMoney; //商品成交总额
	/**
	 * The codes are plain ints with no range check, so any other value is stored as given.
	 */
	private int payMethod;   //支付方式：1：红包；2：专享券；
	/**
	 * Primitive long, so an unset time reads as 0.
	 */
	private long peyTime; //支付时间
	private int orderState; //物流状态：0：未发货；1：已发货；2：已收货；
	private int cutOff; //逻辑截断标识字段：1为最新流水,0为已被截断的历史流水
	private long createTime; //记录创建时间

	public int getConsumerChainOrderId() {
		return consumerChainOrderId;
	}

	public void setConsumerChainOrderId(int consumerChainOrderId) {
		this.consumerChainOrderId = consumerChainOrderId;
	}

	/**
	 * Returns null when never set; assigning the result to a primitive long would then throw
	 * NullPointerException.
	 */
	public Long getConsumerChainOrderNumber() {
		return consumerChainOrderNumber;
	}

	public void setConsumerChainOrderNumber(Long consumerChainOrderNumber) {
		this.consumerChainOrderNumber = consumerChainOrderNumber;
	}

	public Long getSellerId() {
		return sellerId;
	}

	public void setSellerId(Long sellerId) {
		this.sellerId = sellerId;
	}

	public Long getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(Long buyerId) {
		this.buyerId = buyerId;
	}

	public Long getSellerNumer() {
		return sellerNumer;
	}

	public void setSellerNumer(Long sellerNumer) {
		this.sellerNumer = sellerNumer;
	}

	public double getSinglePrice() {
		return singlePrice;
	}

	public void setSinglePrice(double singlePrice) {
		this.singlePrice = singlePrice;
	}

	public double getSellTotalFigure() {
		return sellTotalFigure;
	}

	public void setSellTotalFigure(double sellTotalFigure) {
		this.sellTotalFigure = sellTotalFigure;
	}

	public double getSellerGetMoney() {
		return sellerGetMoney;
	}

	public void setSellerGetMoney(double sellerGetMoney) {
		this.sellerGetMoney = sellerGetMoney;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public long getPeyTime() {
		return peyTime;
	}

	public void setPeyTime(long peyTime) {
		this.peyTime = peyTime;
	}

	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public int getCutOff() {
		return cutOff;
	}

	public void setCutOff(int cutOff) {
		this.cutOff = cutOff;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
