/*
 * Models a page of shop results as a total count plus a list of shop records. Each record carries
 * scalar shop details and two lists of nested entries for fans cards and discount coupons. All
 * members are plain fields with getters and setters, so nothing is computed, validated or ordered
 * here, and callers may set fields in any sequence. The shop record and both nested entry types
 * implement Serializable, but the outer page holder does not, so only the records can go through
 * Java serialization.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike its nested types, so writing a whole page with ObjectOutputStream fails
 * with NotSerializableException.
 */
public class PhysicalMsgVosModelNew {

    /**
     * Stored separately from the list, and nothing in this class keeps it equal to the list size,
     * so a total of 20 beside a list of 10 records is accepted as is.
     */
    private int total;
    /**
     * Null until set. The getter hands back this same list reference, so callers that add or
     * remove records change the page's own list.
     */
    private List<PhysicalMsgVosBean> physicalMsgVos;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PhysicalMsgVosBean> getPhysicalMsgVos() {
        return physicalMsgVos;
    }

    public void setPhysicalMsgVos(List<PhysicalMsgVosBean> physicalMsgVos) {
        this.physicalMsgVos = physicalMsgVos;
    }

    /**
     * Serializing a record also writes its two nested lists. This works because both entry types
     * implement Serializable, provided the List implementation held here does too. No
     * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing a field changes it.
     */
    public static class PhysicalMsgVosBean implements Serializable{

        private long shopId;
        private long shopCategoriesId;
        private String shopName;
        private String shopLogo;
        private long registerTime;
        private double grade;
        private String addressDetail1;
        private String addressDetail2;
        private String shopFeature;
        /**
         * Kept as a long alongside newShopNo, which is a String; the two are set independently and
         * nothing here converts or compares them.
         */
        private long shopNo;
        private double discount;
        private int consumCount;
        private double distance;
        private String openingWeek;
        private String openingHour;
        /**
         * Held as a double, so a value set as 12 reads back as 12.0; callers wanting a whole
         * number convert it themselves.
         */
        private double commentCount;
        private String shopPhone;
        private int shopTypes;
        private int openFullGive;
        private int regionId;
        private int shopActive;
        private String physicalType;
        private String newShopNo;
        private long onSaleGoodSum;
        /**
         * Both lists stay null when not set, so callers check for null before iterating. The
         * getters return the stored references, not copies.
         */
        private List<TygFansCardsBean> tygFansCards;
        private List<TygDiscountCouponsBean> tygDiscountCoupons;

        public List<TygFansCardsBean> getTygFansCards() {
            return tygFansCards;
        }

        public void setTygFansCards(List<TygFansCardsBean> tygFansCards) {
            this.tygFansCards = tygFansCards;
        }

        public String getPhysicalType() {
            return physicalType;
        }

        public void setPhysicalType(String physicalType) {
            this.physicalType = physicalType;
        }

        public String getNewShopNo() {
            return newShopNo;
        }

        public void setNewShopNo(String newShopNo) {
            this.newShopNo = newShopNo;
        }

        public long getOnSaleGoodSum() {
            return onSaleGoodSum;
        }

        public void setOnSaleGoodSum(long onSaleGoodSum) {
            this.onSaleGoodSum = onSaleGoodSum;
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

        public long getShopNo() {
            return shopNo;
        }

        public void setShopNo(long shopNo) {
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

        public int getOpenFullGive() {
            return openFullGive;
        }

        public void setOpenFullGive(int openFullGive) {
            this.openFullGive = openFullGive;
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

        public List<TygDiscountCouponsBean> getTygDiscountCoupons() {
            return tygDiscountCoupons;
        }

        public void setTygDiscountCoupons(List<TygDiscountCouponsBean> tygDiscountCoupons) {
            this.tygDiscountCoupons = tygDiscountCoupons;
        }

        /**
         * Carries only a card name; being static, it can be created without a shop record
         * instance.
         */
        public  static class TygFansCardsBean implements Serializable{

            private String fansCardName;

            public String getFansCardName() {
                return fansCardName;
            }

            public void setFansCardName(String fansCardName) {
                this.fansCardName = fansCardName;
            }
        }

        public static class TygDiscountCouponsBean implements Serializable {

            /**
             * Both amounts are doubles, and nothing here relates fullMoney to giveTicketCount or
             * checks that either is positive.
             */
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
}
