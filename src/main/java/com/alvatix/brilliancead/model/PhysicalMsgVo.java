/*
 * Holds one shop's profile as a bean mapped by Gson, with its location, contact and identity
 * strings, opening times, counts, level and a list of TygDiscountCouponsBean entries, each exposed
 * through a direct get/set pair. Fields mix boxed types, which read null when absent, and
 * primitives, which read 0. Callers must check getters such as getShopId or getCommentCount for
 * null before unboxing them. Only the nested coupon class renames a key, and the other fields map
 * to JSON keys matching their own names under Gson's default naming.
 */
package com.alvatix.brilliancead.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class PhysicalMsgVo {

    /**
     * discount, longitude and latitude are BigDecimal, so they keep their decimal digits exactly
     * as parsed. Compare them with compareTo rather than equals, because equals also compares
     * scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal discount;
    /**
     * distance is a primitive double while grade is a boxed Double, so a missing distance reads
     * 0.0 but a missing grade reads null.
     */
    private double distance;
    private Double grade;
    /**
     * shopId is a Long, while the nested coupon class carries its own int shopIdX under the same
     * JSON key name. Nothing here keeps the two in step.
     */
    private Long shopId;
    private String shopName;
    private String shopLogo;
    private Long registerTime;
    private String addressDetail1;
    private String addressDetail2;
    private String shopFeature;
    /**
     * Three shop-number fields sit side by side: shopNumber as Long, newShopNo as String and
     * shopNo as long. Each has its own accessors, and none is filled from another.
     */
    private Long shopNumber;
    private String newShopNo;
    private long shopNo;
    private BigDecimal longitude;
    private BigDecimal latitude;
    /**
     * phone and shopPhone are separate boxed Long fields with independent accessors, and setting
     * one leaves the other untouched.
     */
    private Long phone;
    private String realName;
    private String idNo;
    private String idZ;
    private String idF;
    private Integer commentCount;
    private Long shopCategoriesId;
    private String shopReceiptQrcode;
    private Long shopPhone;
    private String shopDescription;
    private String shopPicture;
    private String openingWeek;
    private String openingHour;
    private Integer consumCount;
    /**
     * tygDiscountCoupons is stored and returned by reference, and it is null, not empty, when the
     * key is absent from the JSON.
     */
    private List<TygDiscountCouponsBean> tygDiscountCoupons;
    private String businessLicense;
    /**
     * shopLevel, openFullGive, createTime and physicalType are primitives, so each reads 0 when
     * absent, which cannot be told apart from an explicit 0.
     */
    private int shopLevel;
    private int openFullGive;
    private long createTime;
    private int physicalType;

    public int getPhysicalType() {
        return physicalType;
    }

    public void setPhysicalType(int physicalType) {
        this.physicalType = physicalType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getNewShopNo() {
        return newShopNo;
    }

    public void setNewShopNo(String newShopNo) {
        this.newShopNo = newShopNo;
    }

    public long getShopNo() {
        return shopNo;
    }

    public void setShopNo(long shopNo) {
        this.shopNo = shopNo;
    }

    public int getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(int shopLevel) {
        this.shopLevel = shopLevel;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public Long getPhone() {
        return phone;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdZ() {
        return idZ;
    }

    public void setIdZ(String idZ) {
        this.idZ = idZ;
    }

    public String getIdF() {
        return idF;
    }

    public void setIdF(String idF) {
        this.idF = idF;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Long getShopCategoriesId() {
        return shopCategoriesId;
    }

    public void setShopCategoriesId(Long shopCategoriesId) {
        this.shopCategoriesId = shopCategoriesId;
    }

    public String getShopReceiptQrcode() {
        return shopReceiptQrcode;
    }

    public void setShopReceiptQrcode(String shopReceiptQrcode) {
        this.shopReceiptQrcode = shopReceiptQrcode;
    }

    public Long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(Long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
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

    public Integer getConsumCount() {
        return consumCount;
    }

    public void setConsumCount(Integer consumCount) {
        this.consumCount = consumCount;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public Double getGrade() {
        return grade;
    }

    public void setGrade(Double grade) {
        this.grade = grade;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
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

    public Long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Long registerTime) {
        this.registerTime = registerTime;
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

    public Long getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(Long shopNumber) {
        this.shopNumber = shopNumber;
    }

    public List<TygDiscountCouponsBean> getTygDiscountCoupons() {
        return tygDiscountCoupons;
    }

    public void setTygDiscountCoupons(List<TygDiscountCouponsBean> tygDiscountCoupons) {
        this.tygDiscountCoupons = tygDiscountCoupons;
    }

    /**
     * TygDiscountCouponsBean is a static nested class, so Gson or other code can create it without
     * a PhysicalMsgVo instance. It is a different type from the class of the same simple name in
     * PhysicalMsgVosModel, which has only fullMoney and giveTicketCount.
     */
    public static class TygDiscountCouponsBean {

        private int discountCouponId;
        @SerializedName("shopId")
        private int shopIdX;
        /**
         * fullMoney and giveTicketCount are doubles, and no code here relates them to each other
         * or checks their range.
         */
        private double fullMoney;
        private double giveTicketCount;
        private long createTime;
        /**
         * cutOff and fullGiveType are ints whose codes the class neither defines nor checks, and
         * each reads 0 when absent.
         */
        private int cutOff;
        private int fullGiveType;

        public int getDiscountCouponId() {
            return discountCouponId;
        }

        public void setDiscountCouponId(int discountCouponId) {
            this.discountCouponId = discountCouponId;
        }

        public int getShopIdX() {
            return shopIdX;
        }

        public void setShopIdX(int shopIdX) {
            this.shopIdX = shopIdX;
        }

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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCutOff() {
            return cutOff;
        }

        public void setCutOff(int cutOff) {
            this.cutOff = cutOff;
        }

        public int getFullGiveType() {
            return fullGiveType;
        }

        public void setFullGiveType(int fullGiveType) {
            this.fullGiveType = fullGiveType;
        }
    }

    /**
     * These accessors sit after the nested class but belong to the outer PhysicalMsgVo and read
     * its own openFullGive field.
     */
    public int getOpenFullGive() {
        return openFullGive;
    }

    public void setOpenFullGive(int openFullGive) {
        this.openFullGive = openFullGive;
    }
}
