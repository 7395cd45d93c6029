/*
 * Request tree for placing an order: the top level holds the user, address, receive way and a list
 * of per-shop forms. Each shop form holds its shopId and a list of SKU-and-count forms. Callers
 * build it bottom-up: create a list, fill it, then set it on the parent. The class never creates a
 * list itself, and the getters return null until a list is set.
 */
package com.alvatix.brilliancead.model.home.exchange.exchangeorderbean;

import java.io.Serializable;
import java.util.List;

// Request body for confirming and placing an exchange order: the SKUs and counts per shop.
public class ExchangeOrderConfirmBean implements Serializable {
    /**
     * Boxed Long, so it is null if never set, unlike the int addressId and receiveWay, which
     * default to 0.
     */
    private Long userId;
    private int addressId;
    private int receiveWay;
    private List<SupplyShopOrderFormsBean> supplyShopOrderForms;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setReceiveWay(int receiveWay) {
        this.receiveWay = receiveWay;
    }

    /**
     * Returns the stored list, so items added through it become part of the request.
     */
    public List<SupplyShopOrderFormsBean> getSupplyShopOrderForms() {
        return supplyShopOrderForms;
    }

    public void setSupplyShopOrderForms(List<SupplyShopOrderFormsBean> supplyShopOrderForms) {
        this.supplyShopOrderForms = supplyShopOrderForms;
    }

    public static class SupplyShopOrderFormsBean implements Serializable {
        private long shopId;
        private List<SupplyCarGoodsFormsBean> supplyCarGoodsForms;

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        /**
         * Same as above one level down: the returned list is the stored one, and it is null until
         * set.
         */
        public List<SupplyCarGoodsFormsBean> getSupplyCarGoodsForms() {
            return supplyCarGoodsForms;
        }

        public void setSupplyCarGoodsForms(List<SupplyCarGoodsFormsBean> supplyCarGoodsForms) {
            this.supplyCarGoodsForms = supplyCarGoodsForms;
        }

        public static class SupplyCarGoodsFormsBean implements Serializable {
            private int goodsSkuId;
            /**
             * count is the only nested value that can be read back, so callers can total or check
             * it; it is 0 if never set.
             */
            private int count;

            public void setGoodsSkuId(int goodsSkuId) {
                this.goodsSkuId = goodsSkuId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
