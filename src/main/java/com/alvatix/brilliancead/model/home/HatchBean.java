/*
 * Holds one shop's id, logo, name, star level and total sales, plus a list of HatchGoodsBean
 * product entries for that shop. Almost every value, including prices, counts and reward amounts,
 * is stored as a String, so callers must parse numbers themselves and handle null or non-numeric
 * text. Neither class implements Serializable, unlike GoodsItemModel, so they cannot go through
 * Java object serialization as they stand. All state moves through getter and setter pairs that
 * store and return fields unchanged.
 */
package com.alvatix.brilliancead.model.home;

import java.util.List;

//首页孵化数据的JavaBean对象
public class HatchBean {

    /**
     * The list is stored and returned by reference and is null until set; each element describes
     * one product.
     */
    private List<HatchGoodsBean> hatchGoods;//大商品数据
    /**
     * shopId is a String here while GoodsItemModel stores it as a long, so converting needs
     * Long.parseLong, which throws NumberFormatException on null or non-numeric text.
     */
    private String shopId;//店铺ID
    private String shopLogo;//店铺logo
    private String shopName;//店铺名称
    /**
     * shopStart is the only int field in this class, so it reads 0 when never set.
     */
    private int shopStart;//店铺星级
    /**
     * Total sales arrive as text, so comparing or summing them needs parsing first.
     */
    private String shopSellerTotal;//总销量

    public String getShopSellerTotal() {
        return shopSellerTotal;
    }

    public void setShopSellerTotal(String shopSellerTotal) {
        this.shopSellerTotal = shopSellerTotal;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopStart() {
        return shopStart;
    }

    public void setShopStart(int shopStart) {
        this.shopStart = shopStart;
    }

    public List<HatchGoodsBean> getHatchGoods() {
        return hatchGoods;
    }

    public void setHatchGoods(List<HatchGoodsBean> hatchGoods) {
        this.hatchGoods = hatchGoods;
    }

    //商品数据 对象
    public static class HatchGoodsBean {

        /**
         * Every amount below is a String, so null, "" and "0" are all possible and distinct; for
         * example, Double.parseDouble("") throws NumberFormatException rather than returning 0.
         */
        private String cashPayRewards;//承兑额
        private String commodityName;//商品名称
        private String commodityPictureAdress;//商品图片
        private String commonditySaleCount;
        private String consumeTicket;//购物抵用额
        private String discountTicket;//优惠卷
        private String electronicRewards;//电子奖励
        private String goodsType;
        private String retailUnit;//零售单位
        private String rewards0;
        private String shopId;//商铺ID
        private String shopName;//商铺名称
        private String shopPhone;//商铺手机号
        /**
         * These price strings correspond to the double prices in GoodsItemModel's product bean,
         * and moving a value from one to the other requires parsing or formatting.
         */
        private String singleCommodityPrice;//商品价格
        private String singleExperiencePrice;//体验价格
        private String singleSupplyPrice;//供货价格
        /**
         * skuNum and the stock counts are text as well, so they sort lexically unless parsed: as
         * strings, "10" sorts before "9".
         */
        private String skuNum;//sku编号
        private String skuStockCount;//sku库存
        private String source;//来源
        private String stockCount;//库存
        private String tdxpRewards;
        private String wholesalePrice;//拿货价格
        /**
         * This is the only boxed numeric field; it can be null, and assigning it to a primitive
         * long then throws NullPointerException on unboxing.
         */
        private Long shopCommodityBasicInformationId;
        /**
         * The SKU id is a String while the basic-information id above is a Long, so the two ids
         * need different conversions.
         */
        private String shopCommoditySKUId;
        private String shopGoodsNum;
        /**
         * activityType is a String in both this bean and GoodsItemModel's product bean, so it can
         * be copied across directly.
         */
        private String activityType;

        /**
         * Returns the boxed value unchanged, which may be null.
         */
        public Long getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(Long shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
        }

        public String getCashPayRewards() {
            return cashPayRewards;
        }

        public void setCashPayRewards(String cashPayRewards) {
            this.cashPayRewards = cashPayRewards;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }

        public String getCommonditySaleCount() {
            return commonditySaleCount;
        }

        public void setCommonditySaleCount(String commonditySaleCount) {
            this.commonditySaleCount = commonditySaleCount;
        }

        public String getConsumeTicket() {
            return consumeTicket;
        }

        public void setConsumeTicket(String consumeTicket) {
            this.consumeTicket = consumeTicket;
        }

        public String getDiscountTicket() {
            return discountTicket;
        }

        public void setDiscountTicket(String discountTicket) {
            this.discountTicket = discountTicket;
        }

        public String getElectronicRewards() {
            return electronicRewards;
        }

        public void setElectronicRewards(String electronicRewards) {
            this.electronicRewards = electronicRewards;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getRetailUnit() {
            return retailUnit;
        }

        public void setRetailUnit(String retailUnit) {
            this.retailUnit = retailUnit;
        }

        public String getRewards0() {
            return rewards0;
        }

        public void setRewards0(String rewards0) {
            this.rewards0 = rewards0;
        }

        public String getShopCommoditySKUId() {
            return shopCommoditySKUId;
        }

        public void setShopCommoditySKUId(String shopCommoditySKUId) {
            this.shopCommoditySKUId = shopCommoditySKUId;
        }

        public String getShopGoodsNum() {
            return shopGoodsNum;
        }

        public void setShopGoodsNum(String shopGoodsNum) {
            this.shopGoodsNum = shopGoodsNum;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getSingleCommodityPrice() {
            return singleCommodityPrice;
        }

        public void setSingleCommodityPrice(String singleCommodityPrice) {
            this.singleCommodityPrice = singleCommodityPrice;
        }

        public String getSingleExperiencePrice() {
            return singleExperiencePrice;
        }

        public void setSingleExperiencePrice(String singleExperiencePrice) {
            this.singleExperiencePrice = singleExperiencePrice;
        }

        public String getSingleSupplyPrice() {
            return singleSupplyPrice;
        }

        public void setSingleSupplyPrice(String singleSupplyPrice) {
            this.singleSupplyPrice = singleSupplyPrice;
        }

        public String getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(String skuNum) {
            this.skuNum = skuNum;
        }

        public String getSkuStockCount() {
            return skuStockCount;
        }

        public void setSkuStockCount(String skuStockCount) {
            this.skuStockCount = skuStockCount;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStockCount() {
            return stockCount;
        }

        public void setStockCount(String stockCount) {
            this.stockCount = stockCount;
        }

        public String getTdxpRewards() {
            return tdxpRewards;
        }

        public void setTdxpRewards(String tdxpRewards) {
            this.tdxpRewards = tdxpRewards;
        }

        public String getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(String wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }
    }


}
