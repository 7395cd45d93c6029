/*
 * Holds one shop entry as a mutable bean with location, rating, opening times, counts, flags, a
 * phone number and a list of coupon entries, each exposed through direct get/set pairs. Unlike
 * PhysicalMsgVo, almost all its fields are primitives, so missing values read 0, and only the
 * String fields and the list can be null. Its own nested TygDiscountCouponsBean carries just two
 * numbers.
 */
package com.alvatix.brilliancead.model;

import java.util.List;

public class PhysicalMsgVosModel {
    private double discount;
    private double distance;
    private double grade;
    private long shopId;
    private String shopName;
    private String shopLogo;
    private String addressDetail1;
    private String addressDetail2;
    private String shopFeature;
    private long shopNo;
    private long shopCategoriesId;
    private long registerTime;
    /**
     * commentCount is a double here but an Integer in PhysicalMsgVo, so copying between the two
     * needs an explicit conversion and a null check on the boxed side.
     */
    private double commentCount;
    private String openingWeek;
    private String openingHour;
    private int consumCount;
    /**
     * shopTypes, shopActive and regionId are plain ints whose codes the class neither defines nor
     * checks.
     */
    private int shopTypes;
    private int shopActive;
    private int regionId;

    private List<TygDiscountCouponsBean> tygDiscountCoupons;
    /**
     * shopPhone is a String here, whereas PhysicalMsgVo keeps shopPhone as a Long, so moving it
     * between the two needs parsing one way and formatting the other.
     */
    private String shopPhone;//该分店的电话
    private int openFullGive;//是否满赠

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public int getShopTypes() {
        return shopTypes;
    }

    public void setShopTypes(int shopTypes) {
        this.shopTypes = shopTypes;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getShopActive() {
        return shopActive;
    }

    public void setShopActive(int shopActive) {
        this.shopActive = shopActive;
    }

    public long getShopNo() {
        return shopNo;
    }

    public void setShopNo(long shopNo) {
        this.shopNo = shopNo;
    }

    public int getOpenFullGive() {
        return openFullGive;
    }

    public void setOpenFullGive(int openFullGive) {
        this.openFullGive = openFullGive;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getShopCategoriesId() {
        return shopCategoriesId;
    }

    public void setShopCategoriesId(long shopCategoriesId) {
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

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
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

    /**
     * getShopNumber and setShopNumber read and write the same shopNo field as getShopNo and
     * setShopNo, and no separate shopNumber field exists. After setShopNo(5), getShopNumber()
     * returns 5, and setShopNumber(7) changes what getShopNo() returns.
     */
    public long getShopNumber() {
        return shopNo;
    }

    public void setShopNumber(long shopNo) {
        this.shopNo = shopNo;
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

    public List<TygDiscountCouponsBean> getTygDiscountCoupons() {
        return tygDiscountCoupons;
    }

    public void setTygDiscountCoupons(List<TygDiscountCouponsBean> tygDiscountCoupons) {
        this.tygDiscountCoupons = tygDiscountCoupons;
    }

    /**
     * This is a separate type from PhysicalMsgVo.TygDiscountCouponsBean despite the same simple
     * name, and it has only fullMoney and giveTicketCount. Code that uses both in one file must
     * qualify at least one of them by its outer class.
     */
    public static class TygDiscountCouponsBean {
        private double fullMoney;
        private double giveTicketCount;

        public double getFullMoney() {
            return fullMoney;
        }

        public void setFullMoney(double fullMoney) {
            this.fullMoney = fullMoney;
        }

        public double getGiveTicketCount() {
            return giveTicketCount;
        }

        public void setGiveTicketCount(double giveTicketCount) {
            this.giveTicketCount = giveTicketCount;
        }
    }
}
