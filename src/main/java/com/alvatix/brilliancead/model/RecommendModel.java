/*
 * Holds one recommended shop's details as plain fields with getters and setters, with no
 * computation or checks. It is not Serializable.
 */
package com.alvatix.brilliancead.model;

/**
 * Its fields mirror the shop record in PhysicalMsgVosModelNew but differ in types and one name.
 * Here shopCategoriesId is an int, grade is a float, and the shop number is shopNumber rather than
 * shopNo, so values copied between the two need explicit conversion.
 */
public class RecommendModel {

    private long shopId;
    /**
     * An int, so it cannot hold a category id above Integer.MAX_VALUE, 2147483647. A long id taken
     * from the other shop record must be cast and may be cut down.
     */
    private int shopCategoriesId;
    private String shopName;
    private String shopLogo;
    private long registerTime;
    /**
     * A float, which keeps about seven significant digits, so a grade such as 4.123456789 is
     * stored only approximately.
     */
    private float grade;
    private String addressDetail1;
    private String addressDetail2;
    private String shopFeature;
    private long shopNumber;
    private double discount;
    private int consumCount;
    /**
     * A primitive double that is 0.0 when never set, so an unset distance cannot be told apart
     * from zero; the same holds for discount and commentCount.
     */
    private double distance;
    private String openingWeek;
    private String openingHour;
    /**
     * Held as a double, so a count set as 7 reads back as 7.0.
     */
    private double commentCount;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getShopCategoriesId() {
        return shopCategoriesId;
    }

    public void setShopCategoriesId(int shopCategoriesId) {
        this.shopCategoriesId = shopCategoriesId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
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

    public String getShopFeature() {
        return shopFeature;
    }

    public void setShopFeature(String shopFeature) {
        this.shopFeature = shopFeature;
    }

    public long getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(long shopNumber) {
        this.shopNumber = shopNumber;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getConsumCount() {
        return consumCount;
    }

    public void setConsumCount(int consumCount) {
        this.consumCount = consumCount;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getOpeningWeek() {
        return openingWeek;
    }

    public void setOpeningWeek(String openingWeek) {
        this.openingWeek = openingWeek;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public double getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(double commentCount) {
        this.commentCount = commentCount;
    }
}
