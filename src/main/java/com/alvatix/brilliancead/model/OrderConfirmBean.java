/*
 * Describes an order awaiting confirmation as a serializable tree: the top-level bean holds user,
 * fee, discount and address values plus two lists of per-shop forms, and each form holds its own
 * list of cart product entries. Three static nested classes carry the address and the two kinds of
 * shop form, and each form class nests its own product-entry class under the same simple name.
 * Every level is a mutable bean whose accessors store and return values and references directly,
 * so lists and nested objects are shared with whoever set them. Serialization walks the whole
 * tree, so every object reachable from it must be serializable.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmBean implements Serializable {

    /**
     * Covers only the outer class; the nested classes declare none, so the JVM computes one from
     * each class's structure, and adding or removing a field there changes it and stops older
     * serialized data from deserializing.
     */
    private static final long serialVersionUID = 1L;
    private long userId;
    private double mailFeeTotalFigure;//运费总价值
    /**
     * Null until set; the address object is kept by reference, so later edits to it show up
     * through this bean.
     */
    private TygUserAddressBean tygUserAddress;//配送地址
    /**
     * Kept apart from userDiscountTicket; setting one does not update the other.
     */
    private double discountAmount;//优惠券金额
    private double userDiscountTicket;// 用户优惠券默认返回
    private double totalCashPayRewards;//货款豆积分
    private int offsetMode;
    /**
     * Stored as set; nothing here sums it from the product entries of either form list.
     */
    private double goodsAmount;
    /**
     * Null until set; the bean can be serialized only if the assigned List implementation is
     * itself serializable, as ArrayList is.
     */
    private List<SingleSaleShopOrderFormsBean> singleSaleShopOrderForms;
    /**
     * Holds SecOrderShopForms, whose product entries are a different class from those in
     * singleSaleShopOrderForms even though both share a simple name.
     */
    private List<SecOrderShopForms> secOrderShopForms;

    public List<SecOrderShopForms> getSecOrderShopForms() {
        return secOrderShopForms;
    }

    public void setSecOrderShopForms(List<SecOrderShopForms> secOrderShopForms) {
        this.secOrderShopForms = secOrderShopForms;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getMailFeeTotalFigure() {
        return mailFeeTotalFigure;
    }

    public void setMailFeeTotalFigure(double mailFeeTotalFigure) {
        this.mailFeeTotalFigure = mailFeeTotalFigure;
    }

    public TygUserAddressBean getTygUserAddress() {
        return tygUserAddress;
    }

    public void setTygUserAddress(TygUserAddressBean tygUserAddress) {
        this.tygUserAddress = tygUserAddress;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getUserDiscountTicket() {
        return userDiscountTicket;
    }

    public void setUserDiscountTicket(double userDiscountTicket) {
        this.userDiscountTicket = userDiscountTicket;
    }

    public double getTotalCashPayRewards() {
        return totalCashPayRewards;
    }

    public void setTotalCashPayRewards(double totalCashPayRewards) {
        this.totalCashPayRewards = totalCashPayRewards;
    }

    public int getOffsetMode() {
        return offsetMode;
    }

    public void setOffsetMode(int offsetMode) {
        this.offsetMode = offsetMode;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public List<SingleSaleShopOrderFormsBean> getSingleSaleShopOrderForms() {
        return singleSaleShopOrderForms;
    }

    public void setSingleSaleShopOrderForms(List<SingleSaleShopOrderFormsBean> singleSaleShopOrderForms) {
        this.singleSaleShopOrderForms = singleSaleShopOrderForms;
    }

    /**
     * Static, so it can be created without an outer instance, as new
     * OrderConfirmBean.TygUserAddressBean().
     */
    public static class TygUserAddressBean implements Serializable {

        private int addressId;
        private String name;
        /**
         * A long, so leading zeros or a plus sign are lost; text such as "0123" parsed into it is
         * held as 123.
         */
        private long phone;
        private String addressDetail1;
        private String addressDetail2;

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPhone() {
            return phone;
        }

        public void setPhone(long phone) {
            this.phone = phone;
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
    }

    /**
     * Pairs a shop id and order type with that shop's products; its list uses
     * SingleSaleShopOrderFormsBean.DistributeShopCartProductsBean, not the entry class of
     * SecOrderShopForms.
     */
    public static class SingleSaleShopOrderFormsBean implements Serializable {
        private int shopId;
        private List<DistributeShopCartProductsBean> distributeShopCartProducts;
        private int orderType;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public List<DistributeShopCartProductsBean> getDistributeShopCartProducts() {
            return distributeShopCartProducts;
        }

        public void setDistributeShopCartProducts(List<DistributeShopCartProductsBean> distributeShopCartProducts) {
            this.distributeShopCartProducts = distributeShopCartProducts;
        }

        /**
         * Has the same fields as the entry class in SecOrderShopForms except sessionId, yet is a
         * separate type: a list of one cannot be assigned to a field typed with the other.
         */
        public static class DistributeShopCartProductsBean  implements Serializable {
            private int shopCommodityBasicInformationId;
            private int shopCommoditySKUId;
            /**
             * No lower bound is enforced, so zero or negative counts are stored as given.
             */
            private int buyCommodityCount;
            private int retailMinVount;
            private int retailRate;

            public int getShopCommodityBasicInformationId() {
                return shopCommodityBasicInformationId;
            }

            public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
                this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
            }

            public int getShopCommoditySKUId() {
                return shopCommoditySKUId;
            }

            public void setShopCommoditySKUId(int shopCommoditySKUId) {
                this.shopCommoditySKUId = shopCommoditySKUId;
            }

            public int getBuyCommodityCount() {
                return buyCommodityCount;
            }

            public void setBuyCommodityCount(int buyCommodityCount) {
                this.buyCommodityCount = buyCommodityCount;
            }

            public int getRetailMinVount() {
                return retailMinVount;
            }

            public void setRetailMinVount(int retailMinVount) {
                this.retailMinVount = retailMinVount;
            }

            public int getRetailRate() {
                return retailRate;
            }

            public void setRetailRate(int retailRate) {
                this.retailRate = retailRate;
            }
        }
    }

    /**
     * Same shape as SingleSaleShopOrderFormsBean; inside this class the name
     * DistributeShopCartProductsBean resolves to its own nested type, which adds sessionId.
     */
    public static class SecOrderShopForms implements Serializable{
        private int shopId;
        private int orderType;
        private List<DistributeShopCartProductsBean> distributeShopCartProducts;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public List<DistributeShopCartProductsBean> getDistributeShopCartProducts() {
            return distributeShopCartProducts;
        }

        public void setDistributeShopCartProducts(List<DistributeShopCartProductsBean> distributeShopCartProducts) {
            this.distributeShopCartProducts = distributeShopCartProducts;
        }

        public static class DistributeShopCartProductsBean  implements Serializable{
            /**
             * The one field this entry has beyond its counterpart in SingleSaleShopOrderFormsBean;
             * it stays 0 when never set.
             */
            private int sessionId;
            private int shopCommodityBasicInformationId;
            private int shopCommoditySKUId;
            private int buyCommodityCount;
            private int retailMinVount;
            private int retailRate;

            public int getSessionId() {
                return sessionId;
            }

            public void setSessionId(int sessionId) {
                this.sessionId = sessionId;
            }

            public int getShopCommodityBasicInformationId() {
                return shopCommodityBasicInformationId;
            }

            public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
                this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
            }

            public int getShopCommoditySKUId() {
                return shopCommoditySKUId;
            }

            public void setShopCommoditySKUId(int shopCommoditySKUId) {
                this.shopCommoditySKUId = shopCommoditySKUId;
            }

            public int getBuyCommodityCount() {
                return buyCommodityCount;
            }

            public void setBuyCommodityCount(int buyCommodityCount) {
                this.buyCommodityCount = buyCommodityCount;
            }

            public int getRetailMinVount() {
                return retailMinVount;
            }

            public void setRetailMinVount(int retailMinVount) {
                this.retailMinVount = retailMinVount;
            }

            public int getRetailRate() {
                return retailRate;
            }

            public void setRetailRate(int retailRate) {
                this.retailRate = retailRate;
            }
        }
    }
}
