/*
 * Read-only buyer order: id and state code, shop name, logo and phone, goods total, paid amount,
 * postage, courier and waybill, and a list of SupplyOrderGoodsVosBean goods lines. There are no
 * setters, so every value comes from outside, and unset values read as 0, 0.0 or null.
 */
package com.alvatix.brilliancead.model.home.exchange.exchangeorderbean;

import java.io.Serializable;
import java.util.List;

// One of the buyer's exchange orders, with its goods.
public class BuyerOrderBean implements Serializable {
    /**
     * An int id here, while other models keep order ids as a long or a String.
     */
    private int orderId;
    private int orderState;
    private String shopName;
    private String shopLogo;
    private String shopPhone;
    /**
     * Three doubles kept as received; the class does not check that the paid amount equals the
     * goods total plus postage.
     */
    private double commodityTotalFigure;
    private double realPayMoney;
    private double mailFee;
    /**
     * Courier and waybill are null when not filled.
     */
    private String logisticsCompany;
    private String waybillNumber;
    private List<SupplyOrderGoodsVosBean> supplyOrderGoodsVos;

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public double getCommodityTotalFigure() {
        return commodityTotalFigure;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public double getMailFee() {
        return mailFee;
    }

    public List<SupplyOrderGoodsVosBean> getSupplyOrderGoodsVos() {
        return supplyOrderGoodsVos;
    }

    /**
     * This nested type adds activityType to the fields it shares with BuyerOrderDetailBean's
     * nested type of the same name. The two are distinct classes and do not convert into each
     * other.
     */
    public static class SupplyOrderGoodsVosBean implements Serializable {
        private String commodityName;
        private String commodityPictureAddress;
        private String commoditySkuName;
        /**
         * An int count for each goods line.
         */
        private int commodityCount;
        private String activityType;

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

        public String getActivityType() {
            return activityType;
        }
    }
}
