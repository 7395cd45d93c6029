/*
 * Pairs a SKU id with a shop id as two plain long properties that read 0 until set, with no other
 * logic involved.
 */
package com.alvatix.brilliancead.api.body;

public class ShopCommodityDeleteParam {

    private long shopCommoditySkuId;
    private long shopId;

    public long getShopCommoditySkuId() {
        return shopCommoditySkuId;
    }

    public void setShopCommoditySkuId(long shopCommoditySkuId) {
        this.shopCommoditySkuId = shopCommoditySkuId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
