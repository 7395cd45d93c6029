/*
 * Read-only order detail reduced to one list of goods lines, each with a name, picture address,
 * SKU name and count.
 */
package com.alvatix.brilliancead.model.home.exchange.exchangeorderbean;

import java.io.Serializable;
import java.util.List;

// The detail of one exchange order, with its goods.
public class BuyerOrderDetailBean implements Serializable {
    /**
     * Returned as stored; it is null if absent.
     */
    private List<SupplyOrderGoodsVosBean> supplyOrderGoodsVos;

    public List<SupplyOrderGoodsVosBean> getSupplyOrderGoodsVos() {
        return supplyOrderGoodsVos;
    }

    /**
     * Has the same fields as BuyerOrderBean's nested type minus activityType. It is a separate
     * class, so values cannot pass between the two without copying.
     */
    public static class SupplyOrderGoodsVosBean implements Serializable {
        private String commodityName;
        private String commodityPictureAddress;
        private String commoditySkuName;
        private int commodityCount;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityPictureAddress() {
            return commodityPictureAddress;
        }

        public String getCommoditySkuName() {
            return commoditySkuName;
        }

        public int getCommodityCount() {
            return commodityCount;
        }
    }
}
