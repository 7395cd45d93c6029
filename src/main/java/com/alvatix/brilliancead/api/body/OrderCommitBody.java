/*
 * Holds the fields of an order submission as plain mutable properties: top-level order settings
 * plus two lists of per-shop forms, and each form nests a list of per-item lines. Every getter
 * returns the stored field unchanged and every setter overwrites it, except the take-shop id,
 * which is stored as text. Nothing is validated or computed here. Primitive fields read as 0 and
 * object fields as null until a setter runs, so the caller must fill in every value the receiving
 * side needs.
 */
package com.alvatix.brilliancead.api.body;

import java.util.List;

public class OrderCommitBody {

    /**
     * userId : 100140
     * offsetMode : 2
     * getCommodityMethod : 3
     * secOrderShopForms : [{"shopId":10,"takeShopId":"2","deliveryMode":"1","distributeShopCartProducts":[{"sessionId":5202402,"shopCommodityBasicInformationId":10,"shopCommoditySKUId":2,"buyCommodityCount":1}]}]
     * regionId : 100403
     * orderType : 2
     */

    private long userId;
    /**
     * The mode and the figure are separate fields, and nothing here checks that they agree, so set
     * both together.
     */
    private int offsetMode;
    private double offsetFigure;
    /**
     * Held as a String even though the sample above shows a bare number, so callers pass its text
     * form.
     */
    private String getCommodityMethod;
    private int orderSource; //订单来源 1-购物车 2-商超单品购买(newItem必传1)
    private String regionId;

    /**
     * An int that reads 0 when no address was ever set.
     */
    private int addressId;
    /**
     * 0-无返现 1-乐分 2-农产品 3-二级盟主代扣
     */
    private String orderType;

    /**
     * Both lists use the same nested shop-form type. Either may stay null, because no setter or
     * getter swaps in an empty list.
     */
    private List<SupplyShopOrderFormsBean> secOrderShopForms;
    private List<SupplyShopOrderFormsBean> singleSaleShopOrderForms;

    /**
     * Returns the stored list itself rather than a copy, so adding to the returned list changes
     * this body.
     */
    public List<OrderCommitBody.SupplyShopOrderFormsBean> getSecOrderShopForms() {
        return secOrderShopForms;
    }

    public void setSecOrderShopForms(List<OrderCommitBody.SupplyShopOrderFormsBean> secOrderShopForms) {
        this.secOrderShopForms = secOrderShopForms;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public List<OrderCommitBody.SupplyShopOrderFormsBean> getSingleSaleShopOrderForms() {
        return singleSaleShopOrderForms;
    }

    public void setSingleSaleShopOrderForms(List<OrderCommitBody.SupplyShopOrderFormsBean> singleSaleShopOrderForms) {
        this.singleSaleShopOrderForms = singleSaleShopOrderForms;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getOffsetMode() {
        return offsetMode;
    }

    public void setOffsetMode(int offsetMode) {
        this.offsetMode = offsetMode;
    }

    public double getOffsetFigure() {
        return offsetFigure;
    }

    public void setOffsetFigure(double offsetFigure) {
        this.offsetFigure = offsetFigure;
    }

    public String getGetCommodityMethod() {
        return getCommodityMethod;
    }

    public void setGetCommodityMethod(String getCommodityMethod) {
        this.getCommodityMethod = getCommodityMethod;
    }

    /**
     * One shop's part of the order: the shop, where goods are taken from, the delivery mode and
     * the item lines bought there.
     */
    public static class SupplyShopOrderFormsBean {
        /**
         * shopId : 10
         * takeShopId : 2
         * deliveryMode : 1
         * distributeShopCartProducts : [{"sessionId":5202402,"shopCommodityBasicInformationId":10,"shopCommoditySKUId":2,"buyCommodityCount":1}]
         */

        private long shopId;
        private String takeShopId;
        private int deliveryMode;
        /**
         * sessionId : 5202402
         * shopCommodityBasicInformationId : 10
         * shopCommoditySKUId : 2
         * buyCommodityCount : 1
         */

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

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public String getTakeShopId() {
            return takeShopId;
        }

        /**
         * Takes a long but stores its decimal text, so setTakeShopId(2) makes getTakeShopId()
         * return "2", matching the quoted value in the sample above. There is no setter that takes
         * a String.
         */
        public void setTakeShopId(long takeShopId) {
            this.takeShopId = String.valueOf(takeShopId);
        }

        /**
         * One item line. All four ids and the count are long here, unlike the int session id and
         * count in the confirm body's item type.
         */
        public static class SupplyCarGoodsFormsBean {
            private long sessionId;
            private long shopCommodityBasicInformationId;
            private long shopCommoditySKUId;
            private long buyCommodityCount;

            public long getSessionId() {
                return sessionId;
            }

            public void setSessionId(long sessionId) {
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

            public long getBuyCommodityCount() {
                return buyCommodityCount;
            }

            public void setBuyCommodityCount(long buyCommodityCount) {
                this.buyCommodityCount = buyCommodityCount;
            }
        }
    }
}
