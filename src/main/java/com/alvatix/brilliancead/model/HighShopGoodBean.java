/*
 * Describes one commodity in a shop listing: its name, activity value and type, id, three unit
 * prices and a picture reference. It is a Serializable holder with paired getters and setters and
 * does no computation.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

public class HighShopGoodBean implements Serializable {
	/**
	 * 商品名称
	 */
	private String commodityName;
	/**
	 * 活动区间
	 */
	private String activityValue;
	/**
	 * The three unit prices are doubles, so sums of them can carry binary rounding (0.1 + 0.2
	 * gives 0.30000000000000004). None of them is derived from another here.
	 */
	private double singleSupplyPrice;
	private double singleExperiencePrice;
	private int commodityId;
	private double singleCommodityPrice;
	private int activityType;
	private String commodityPictureAdress;
	/**
	 * Fixed at 1, so Java serialization keeps treating earlier streams as compatible after fields
	 * change. Removed fields are dropped on read, and new fields read back as their defaults.
	 */
	private static final long serialVersionUID = 1L;

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getActivityValue() {
		return activityValue;
	}

	public void setActivityValue(String activityValue) {
		this.activityValue = activityValue;
	}

	public double getSingleSupplyPrice() {
		return singleSupplyPrice;
	}

	public void setSingleSupplyPrice(double singleSupplyPrice) {
		this.singleSupplyPrice = singleSupplyPrice;
	}

	public double getSingleExperiencePrice() {
		return singleExperiencePrice;
	}

	public void setSingleExperiencePrice(double singleExperiencePrice) {
		this.singleExperiencePrice = singleExperiencePrice;
	}

	public int getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(int commodityId) {
		this.commodityId = commodityId;
	}

	public double getSingleCommodityPrice() {
		return singleCommodityPrice;
	}

	public void setSingleCommodityPrice(double singleCommodityPrice) {
		this.singleCommodityPrice = singleCommodityPrice;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public String getCommodityPictureAdress() {
		return commodityPictureAdress;
	}

	public void setCommodityPictureAdress(String commodityPictureAdress) {
		this.commodityPictureAdress = commodityPictureAdress;
	}
}
