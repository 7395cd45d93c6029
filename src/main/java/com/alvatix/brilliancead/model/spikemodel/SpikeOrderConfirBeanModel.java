/*
 * Holds order totals (shipping fee, discount, userDiscountTicket and totalCashPayRewards), a user
 * id, a delivery address and a list of SecOrderFormBean groups. Each group carries a shopId and a
 * list of DistributeShopCartProductsBean lines, and each line names a product, a session, a SKU
 * and a buy count, so the data nests from model to shop group to product line. Every member is a
 * plain getter or setter with no validation, and no total here is computed from the lines. All
 * amounts are int, so fractional values cannot be stored in them.
 */
package com.alvatix.brilliancead.model.spikemodel;

import java.io.Serializable;
import java.util.List;

public class SpikeOrderConfirBeanModel implements Serializable{
    /**
     * Java does not care that this field is declared apart from the others, after its accessors,
     * so moving it changes nothing. This class never derives it from per-line data.
     */
    private int mailFeeTotalFigure;//总运费

    public int getMailFeeTotalFigure() {
        return mailFeeTotalFigure;
    }

    public void setMailFeeTotalFigure(int mailFeeTotalFigure) {
        this.mailFeeTotalFigure = mailFeeTotalFigure;
    }

    /**
     * Not checked against userDiscountTicket or the product lines; any int, including a negative
     * one, is accepted.
     */
    private int discountAmount;//总优惠
    private int userDiscountTicket;
    private int userId;
    /**
     * Null until set; the address and its fields are stored as given.
     */
    private TygUserAddressBean tygUserAddress;
    private int totalCashPayRewards;
    private List<SecOrderFormBean> secOrderForm;

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getUserDiscountTicket() {
        return userDiscountTicket;
    }

    public void setUserDiscountTicket(int userDiscountTicket) {
        this.userDiscountTicket = userDiscountTicket;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public TygUserAddressBean getTygUserAddress() {
        return tygUserAddress;
    }

    public void setTygUserAddress(TygUserAddressBean tygUserAddress) {
        this.tygUserAddress = tygUserAddress;
    }

    public int getTotalCashPayRewards() {
        return totalCashPayRewards;
    }

    public void setTotalCashPayRewards(int totalCashPayRewards) {
        this.totalCashPayRewards = totalCashPayRewards;
    }

    public List<SecOrderFormBean> getSecOrderForm() {
        return secOrderForm;
    }

    public void setSecOrderForm(List<SecOrderFormBean> secOrderForm) {
        this.secOrderForm = secOrderForm;
    }

    public static class TygUserAddressBean implements Serializable {

        private int addressId;
        private String name;
        /**
         * Held as long, so text with a leading 0 or + parsed into it does not keep that character.
         */
        private long phone;
        private String addressDetail1;
        /**
         * A bare int with no constants or checks here; its meaning is set by whoever fills it.
         */
        private int defaults;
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

        public int getDefaults() {
            return defaults;
        }

        public void setDefaults(int defaults) {
            this.defaults = defaults;
        }

        public String getAddressDetail2() {
            return addressDetail2;
        }

        public void setAddressDetail2(String addressDetail2) {
            this.addressDetail2 = addressDetail2;
        }
    }

    public static class SecOrderFormBean implements Serializable {

        /**
         * This is an int here, while SpikeGoodsDetailModel keeps shopId as long, so an id beyond
         * 2147483647 cannot be represented in this group.
         */
        private int shopId;
        private List<DistributeShopCartProductsBean> distributeShopCartProducts;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public List<DistributeShopCartProductsBean> getDistributeShopCartProducts() {
            return distributeShopCartProducts;
        }

        public void setDistributeShopCartProducts(List<DistributeShopCartProductsBean> distributeShopCartProducts) {
            this.distributeShopCartProducts = distributeShopCartProducts;
        }

        /**
         * One product line. sessionId and shopCommoditySKUId are stored independently, and nothing
         * here checks that buyCommodityCount is positive or within stock.
         */
        public static class DistributeShopCartProductsBean implements Serializable {

            private int shopCommodityBasicInformationId;
            private int sessionId;
            private int shopCommoditySKUId;
            private int buyCommodityCount;

            public int getShopCommodityBasicInformationId() {
                return shopCommodityBasicInformationId;
            }

            public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
                this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
            }

            public int getSessionId() {
                return sessionId;
            }

            public void setSessionId(int sessionId) {
                this.sessionId = sessionId;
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
        }
    }
}
