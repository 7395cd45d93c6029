/*
 * Serializable product record with group-activity fields: prices, stock, activity timing and
 * status, category and shop ids. Every member is a field with a plain getter and setter, and no
 * value is validated or derived. No constructor is declared, so Java's public no-argument one
 * creates an instance with zeros and nulls. Compared with PtGoodsDetailModel, it holds
 * showGroupPrice instead of groupPrice, adds startTime and the check, shelf and activity status
 * ints, and is not Parcelable.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the fields changes the derived one and breaks
 * reading earlier serialized copies.
 */
public class PtGoodsModel implements Serializable {

    /**
     * productId : 1
     * productName : 商品1
     * stockCount : 100
     * singlePrice : 100.0
     * experiencePrice : 80.0
     * showGroupPrice : 88.5
     * checkStatus : 2
     * productIsOnShelf : 1
     * attributeList :
     * startCount : 2
     * rate : 3
     * retailUnit : 4
     * wholesaleUnit : null
     * groupActivityId : 1
     * activityType : 0
     * fullCount : 5
     * currentCount : 6
     * startTime : 1536816957000
     * endTime : 1536816957000
     * activityStatus : 1
     * activityIsOnShelf : 1
     * categoryId : 2
     * categoryName : 二级分类1级虚拟
     * joinCount : 7
     * shopId : 5
     */

    private long productId;
    private String productPicture;
    private String productName;
    private int stockCount;
    private double singlePrice;
    private double experiencePrice;
    /**
     * The only group price in this class; no code here links it to PtGoodsDetailModel's
     * groupPrice.
     */
    private double showGroupPrice;
    /**
     * Status values here are raw ints; this class attaches no meaning or range check to them.
     */
    private int checkStatus;
    private int productIsOnShelf;
    private String attributeList;
    private int startCount;
    private int rate;
    private int retailUnit;
    /**
     * Typed Object, unlike the int retailUnit here and the int wholesaleUnit in
     * PtGoodsDetailModel, so it can hold null or any object.
     */
    private Object wholesaleUnit;
    private long groupActivityId;
    private int activityType;
    private int fullCount;
    private int currentCount;
    /**
     * Two long values with no ordering check, so an endTime earlier than startTime is accepted.
     */
    private long startTime;
    private long endTime;
    private int activityStatus;
    private int activityIsOnShelf;
    private long categoryId;
    private String categoryName;
    private int joinCount;
    private long shopId;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public double getExperiencePrice() {
        return experiencePrice;
    }

    public void setExperiencePrice(double experiencePrice) {
        this.experiencePrice = experiencePrice;
    }

    public double getShowGroupPrice() {
        return showGroupPrice;
    }

    public void setShowGroupPrice(double showGroupPrice) {
        this.showGroupPrice = showGroupPrice;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getProductIsOnShelf() {
        return productIsOnShelf;
    }

    public void setProductIsOnShelf(int productIsOnShelf) {
        this.productIsOnShelf = productIsOnShelf;
    }

    public String getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public void setRetailUnit(int retailUnit) {
        this.retailUnit = retailUnit;
    }

    /**
     * Returns the raw Object; callers must check for null and test the type before using it as a
     * number, because casting a null to Integer and unboxing it throws.
     */
    public Object getWholesaleUnit() {
        return wholesaleUnit;
    }

    /**
     * Accepts any object or null unchanged.
     */
    public void setWholesaleUnit(Object wholesaleUnit) {
        this.wholesaleUnit = wholesaleUnit;
    }

    public long getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(long groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getFullCount() {
        return fullCount;
    }

    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getActivityIsOnShelf() {
        return activityIsOnShelf;
    }

    public void setActivityIsOnShelf(int activityIsOnShelf) {
        this.activityIsOnShelf = activityIsOnShelf;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getJoinCount() {
        return joinCount;
    }

    /**
     * Stored as set; it is not compared with fullCount or currentCount.
     */
    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public long getShopId() {
        return shopId;
    }

    /**
     * A long, matching the shopId type in PtGoodsDetailModel.
     */
    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
