/*
 * Holds a list of single-sale product records, each a TygSingleSaleProductExtsBean carrying ids,
 * names, a picture address, several prices and reward amounts, stock and sale counts, shop details
 * and shipping settings. Apart from getMailTypeStr, which reads mailType together with orderAmount
 * or postage to build a shipping label, every method is a plain getter or setter that stores or
 * returns a field as is. Each product can also carry lists of show pictures, detail pictures and
 * videos, each typed by a small nested bean with an address string and an int id. Every nested
 * type implements Serializable, so the whole graph can go through Java serialization when the list
 * implementations allow it.
 */
package com.alvatix.brilliancead.model.home;

import com.alvatix.brilliancead.utils.MathUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Its only state is the product list, which stays null until setTygSingleSaleProductExts is called
 * or a deserializer fills it.
 */
public class GoodsItemModel implements Serializable {
    private List<TygSingleSaleProductExtsBean> tygSingleSaleProductExts;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it also show up in
     * this model; the result may be null.
     */
    public List<TygSingleSaleProductExtsBean> getTygSingleSaleProductExts() {
        return tygSingleSaleProductExts;
    }

    /**
     * Keeps the passed list by reference without copying it; null is accepted and later returned
     * unchanged.
     */
    public void setTygSingleSaleProductExts(List<TygSingleSaleProductExtsBean> tygSingleSaleProductExts) {
        this.tygSingleSaleProductExts = tygSingleSaleProductExts;
    }

    /**
     * One product row. Numeric fields are primitives, so any value never set reads as 0 or 0.0
     * rather than null, while the String and List fields start as null.
     */
    public static class TygSingleSaleProductExtsBean implements Serializable {
        private String activityType;
        private String tbName;
        /**
         * Ids are long, so a missing id reads as 0; HatchGoodsBean keeps the same
         * basic-information id as a nullable Long instead.
         */
        private long shopCommodityBasicInformationId;
        private long shopCommoditySKUId;
        private String commodityName;
        private String commodityPictureAdress;
        /**
         * retailUnit and retailMinVount are ints that default to 0; nothing in this bean checks
         * them against the stock counts.
         */
        private int retailUnit;
        private int retailMinVount;
        /**
         * The four price fields are doubles, so sums and comparisons of money amounts are subject
         * to binary floating-point rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double singleSupplyPrice;//供货价
        private double singleCommodityPrice;//商品价
        private double singleExperiencePrice;//体验价
        private double wholesalePrice;//拿货价

        /**
         * stockCount and commonditySaleCount are plain int counts that read 0 when absent.
         */
        private int stockCount;
        private int commonditySaleCount;
        private String shopPhone;
        private long shopId;
        private String shopName;
        private String shopLogo;
        /**
         * getMailTypeStr reads this field only when mailType is 5, where it formats it into the
         * label.
         */
        private double postage;
        private int shopGoodsNum;
        private int goodsType;
        /**
         * retailRate is only stored; no method in this bean uses it in a calculation.
         */
        private double retailRate;//阶梯商品利润

        /**
         * The reward amounts have no derivation here; each getter returns exactly what its setter
         * stored.
         */
        private double electronicRewards;
        private double tdxpRewards;
        private long goodsId;
        /**
         * specPrice is kept apart from the four single prices above, and no method in this bean
         * chooses between them.
         */
        private double specPrice;//规格价

        public double getElectronicRewards() {
            return electronicRewards;
        }

        public void setElectronicRewards(double electronicRewards) {
            this.electronicRewards = electronicRewards;
        }

        public double getTdxpRewards() {
            return tdxpRewards;
        }

        public void setTdxpRewards(double tdxpRewards) {
            this.tdxpRewards = tdxpRewards;
        }

        /**
         * Selects the label built by getMailTypeStr: the values 1, 2, 3 and 5 produce text, and
         * any other value, including the default 0, gives an empty string.
         */
        private int mailType;

        public int getMailType() {
            return mailType;
        }

        public void setMailType(int mailType) {
            this.mailType = mailType;
        }
        /**
         * The label is computed on each call rather than stored, so it reflects any later
         * setMailType, setOrderAmount or setPostage call.
         */
        public String getMailTypeStr() {
            // Starting from the empty string means an unmatched mail type returns "" rather than
            // null, so callers get a non-null String in every case.
            String mailTypeStr = "";
            // Only one branch runs. Type 3 embeds orderAmount and type 5 embeds postage, each
            // passed through MathUtils.formatDoubleToInt first; for example, mailType 5 with
            // postage 8.0 yields whatever that method returns for 8.0, followed by the fixed
            // suffix. Types 1 and 2 use fixed text and ignore both amounts.
            if (mailType == 1) mailTypeStr = "包邮";
            else if (mailType == 2) mailTypeStr = "到付";
            else if (mailType == 3) mailTypeStr = "满" + MathUtils.formatDoubleToInt(orderAmount) + "包邮";
            else if (mailType == 5) mailTypeStr = MathUtils.formatDoubleToInt(postage) + "元";
            return mailTypeStr;
        }
        public double getSpecPrice() {
            return specPrice;
        }

        public void setSpecPrice(double specPrice) {
            this.specPrice = specPrice;
        }

        /**
         * goodsName is stored separately from commodityName; the getters return whichever was set,
         * with no fallback between them.
         */
        private String goodsName;
        private double consumeTicket;//购物抵用额
        private double discountTicket;//优惠券
        private double rewards0;
        private double cashPayRewards;//承兑额

        /**
         * getMailTypeStr reads this only for mail type 3; a value left at 0.0 is still formatted
         * into that label.
         */
        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        // order amount above which shipping is free (mail type 3)
        private double orderAmount;

        /**
         * skuStockCount and stockCount are independent fields; nothing here keeps them consistent,
         * so each must be set on its own.
         */
        private int skuStockCount;
        private int skuNum;
        /**
         * The three media lists start as null and are returned by reference, so callers need a
         * null check before iterating.
         */
        private List<ProductShowPicturesBean> productShowPictures;
        private List<ProductDetailPicturesBean> productDetailPictures;
        private List<VideosBean> videos;

        public double getRewards0() {
            return rewards0;
        }

        public void setRewards0(double rewards0) {
            this.rewards0 = rewards0;
        }

        public double getConsumeTicket() {
            return consumeTicket;
        }

        public void setConsumeTicket(double consumeTicket) {
            this.consumeTicket = consumeTicket;
        }

        public double getDiscountTicket() {
            return discountTicket;
        }

        public void setDiscountTicket(double discountTicket) {
            this.discountTicket = discountTicket;
        }

        public double getCashPayRewards() {
            return cashPayRewards;
        }

        public void setCashPayRewards(double cashPayRewards) {
            this.cashPayRewards = cashPayRewards;
        }

        public int getSkuStockCount() {
            return skuStockCount;
        }

        public void setSkuStockCount(int skuStockCount) {
            this.skuStockCount = skuStockCount;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * source is declared below its accessors; as an int, it reads 0 when never set.
         */
        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        private int source;

        /**
         * shareTitle has no default and stays null until set.
         */
        private String shareTitle;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public double getRetailRate() {
            return retailRate;
        }

        public void setRetailRate(double retailRate) {
            this.retailRate = retailRate;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getTbName() {
            return tbName;
        }

        public void setTbName(String tbName) {
            this.tbName = tbName;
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

        public int getRetailUnit() {
            return retailUnit;
        }

        public void setRetailUnit(int retailUnit) {
            this.retailUnit = retailUnit;
        }

        public int getRetailMinVount() {
            return retailMinVount;
        }

        public void setRetailMinVount(int retailMinVount) {
            this.retailMinVount = retailMinVount;
        }

        public double getSingleCommodityPrice() {
            return singleCommodityPrice;
        }

        public void setSingleCommodityPrice(double singleCommodityPrice) {
            this.singleCommodityPrice = singleCommodityPrice;
        }

        public double getSingleExperiencePrice() {
            return singleExperiencePrice;
        }

        public void setSingleExperiencePrice(double singleExperiencePrice) {
            this.singleExperiencePrice = singleExperiencePrice;
        }

        public double getSingleSupplyPrice() {
            return singleSupplyPrice;
        }

        public void setSingleSupplyPrice(double singleSupplyPrice) {
            this.singleSupplyPrice = singleSupplyPrice;
        }

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        public int getCommonditySaleCount() {
            return commonditySaleCount;
        }

        public void setCommonditySaleCount(int commonditySaleCount) {
            this.commonditySaleCount = commonditySaleCount;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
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

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public int getShopGoodsNum() {
            return shopGoodsNum;
        }

        public void setShopGoodsNum(int shopGoodsNum) {
            this.shopGoodsNum = shopGoodsNum;
        }

        public List<ProductShowPicturesBean> getProductShowPictures() {
            return productShowPictures;
        }

        public void setProductShowPictures(List<ProductShowPicturesBean> productShowPictures) {
            this.productShowPictures = productShowPictures;
        }

        public List<ProductDetailPicturesBean> getProductDetailPictures() {
            return productDetailPictures;
        }

        public void setProductDetailPictures(List<ProductDetailPicturesBean> productDetailPictures) {
            this.productDetailPictures = productDetailPictures;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }
    }

    /**
     * ProductDetailPicturesBean and VideosBean have the same two fields but are distinct types, so
     * a list of one cannot be assigned where another is expected.
     */
    public static class ProductShowPicturesBean implements Serializable {
        private String commodityPictureAdress;
        private int commodityPictureId;

        public int getCommodityPictureId() {
            return commodityPictureId;
        }

        public void setCommodityPictureId(int commodityPictureId) {
            this.commodityPictureId = commodityPictureId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }
    }

    public static class ProductDetailPicturesBean implements Serializable {
        private String commodityPictureAdress;
        private int commodityPictureId;

        public int getCommodityPictureId() {
            return commodityPictureId;
        }

        public void setCommodityPictureId(int commodityPictureId) {
            this.commodityPictureId = commodityPictureId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }
    }

    /**
     * Element type of the videos list, with the same address and id fields as the two picture
     * beans.
     */
    private class VideosBean implements Serializable {
        private String commodityPictureAdress;
        private int commodityPictureId;

        public int getCommodityPictureId() {
            return commodityPictureId;
        }

        public void setCommodityPictureId(int commodityPictureId) {
            this.commodityPictureId = commodityPictureId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }
    }
}
