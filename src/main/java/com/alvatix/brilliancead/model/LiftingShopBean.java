/*
 * Describes one shop in a selectable shop list: identity, name, registration time, grade, address
 * parts, customer count, type, distance, phone and region data. Besides plain getters and setters,
 * it works out whether it is the chosen shop by comparing its own id with a selected id stored on
 * the same object. A caller therefore marks a choice by setting selectShopId on every entry.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

public class LiftingShopBean implements Serializable {
	private int shopId;


	private String shopName;

	/**
	 * 注册时间
	 */
	private long registerTime;

	/**
	 * 评分
	 */
	private int grade;

	/**
	 * 路段名
	 */
	private String addressDetail1;

	/**
	 * 路段地址
	 */
	private String addressDetail2;

	/**
	 * 消费人数
	 */
	private int consumCount;

	/**
	 * 是否自取
	 */
	private int shopTypes;

	/**
	 * 距离
	 */
	private int distance;

	/**
	 * 店铺电话
	 */
	private long shopPhone;
	private long shopNo;
	private int regionId;
	private int beSearch;
	/**
	 * Defaults to 0, so before it is set, any shop whose shopId is 0 already reports itself as
	 * selected.
	 */
	private long selectShopId;

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public long getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(long registerTime) {
		this.registerTime = registerTime;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getAddressDetail1() {
		return addressDetail1;
	}

	public void setAddressDetail1(String addressDetail1) {
		this.addressDetail1 = addressDetail1;
	}

	public String getAddressDetail2() {
		return addressDetail2;
	}

	public void setAddressDetail2(String addressDetail2) {
		this.addressDetail2 = addressDetail2;
	}

	public int getConsumCount() {
		return consumCount;
	}

	public void setConsumCount(int consumCount) {
		this.consumCount = consumCount;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public long getShopPhone() {
		return shopPhone;
	}

	public void setShopPhone(long shopPhone) {
		this.shopPhone = shopPhone;
	}

	public int getShopTypes() {
		return shopTypes;
	}

	public void setShopTypes(int shopTypes) {
		this.shopTypes = shopTypes;
	}

	public long getShopNo() {
		return shopNo;
	}

	public void setShopNo(long shopNo) {
		this.shopNo = shopNo;
	}

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public int getBeSearch() {
		return beSearch;
	}

	public void setBeSearch(int beSearch) {
		this.beSearch = beSearch;
	}

	public long getSelectShopId() {
		return selectShopId;
	}

	public void setSelectShopId(long selectShopId) {
		this.selectShopId = selectShopId;
	}

	/**
	 * The int shopId is widened to long before the comparison. For example, shopId 42 with
	 * selectShopId 42L gives true, and with 43L gives false. Selection has no setter of its own;
	 * it changes only through setShopId or setSelectShopId.
	 */
	public boolean isSelect() {
		return shopId == selectShopId;
	}

	/**
	 * Fixed at 1, so serialized forms stay compatible as fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
}
