/*
 * Carries the data for confirming an order: the user, the region, the order source and the same
 * two kinds of per-shop lists as the commit body. Each shop entry here holds only a shop id and
 * its item lines. Every member is a plain stored field with a direct getter and setter, and
 * nothing is derived or checked.
 */
package com.alvatix.brilliancead.api.body;

import java.util.List;

public class OrderConfirmBody {

    private int orderSource; //订单来源 1-购物车 2-商超单品购买(newItem必传1)
    private String regionId;

    /**
     * Both lists share one nested type. They stay null until set, and their getters hand back the
     * stored list rather than a copy.
     */
    private List<SupplyShopOrderFormsBean> secOrderShopForms;
    private List<SupplyShopOrderFormsBean> singleSaleShopOrderForms;

    private long userId;

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public List<OrderConfirmBody.SupplyShopOrderFormsBean> getSecOrderShopForms() {
        return secOrderShopForms;
    }

    public void setSecOrderShopForms(List<OrderConfirmBody.SupplyShopOrderFormsBean> secOrderShopForms) {
        this.secOrderShopForms = secOrderShopForms;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<OrderConfirmBody.SupplyShopOrderFormsBean> getSingleSaleShopOrderForms() {
        return singleSaleShopOrderForms;
    }

    public void setSingleSaleShopOrderForms(List<OrderConfirmBody.SupplyShopOrderFormsBean> singleSaleShopOrderForms) {
        this.singleSaleShopOrderForms = singleSaleShopOrderForms;
    }

    /**
     * Lighter than the commit body's shop form: it has no take-shop id and no delivery mode.
     */
    public static class SupplyShopOrderFormsBean {
        private long shopId;

        private List<SupplyCarGoodsFormsBean> distributeShopCartProducts;

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public List<SupplyCarGoodsFormsBean> getDistributeShopCartProducts() {
            return distributeShopCartProducts;
        }

        public void setDistributeShopCartProducts(List<SupplyCarGoodsFormsBean> distributeShopCartProducts) {
            this.distributeShopCartProducts = distributeShopCartProducts;
        }


        /**
         * The session id and count are int here but long in the commit body's item type. Copying a
         * value between them needs a narrowing cast: (int) 5202402L stays 5202402, but anything
         * above 2147483647 would wrap to a negative number.
         */
        public static class SupplyCarGoodsFormsBean {
            private int sessionId;
            private long shopCommodityBasicInformationId;
            private long shopCommoditySKUId;
            private int buyCommodityCount;

            public int getSessionId() {
                return sessionId;
            }

            public void setSessionId(int sessionId) {
                this.sessionId = sessionId;
            }

            public long getShopCommodityBasicInformationId() {
                return shopCommodityBasicInformationId;
            }

            public void setShopCommodityBasicInformationId(long shopCommodityBasicInformationId) {
                this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
            }

            public long getShopCommoditySKUId() {
                return shopCommoditySKUId;
            }

            public void setShopCommoditySKUId(long shopCommoditySKUId) {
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
