/*
 * Holds a userLevel and a list of TygSingleSaleProductExtsBean entries, each describing a product
 * with its shop, prices, stock, reward amounts, shipping settings and two lists of picture
 * entries. Apart from getMailTypeStr, every method is a plain getter or setter, so values are
 * stored exactly as given. getMailTypeStr is the only derived value: it reads mailType and, for
 * two of its cases, orderAmount or postage, and builds a String from them with
 * MathUtils.formatDoubleToInt. The nested types are Serializable because Java serialization needs
 * every object reachable from a serialized model to be so.
 */
package com.alvatix.brilliancead.model.spikemodel;

import com.alvatix.brilliancead.utils.MathUtils;

import java.io.Serializable;
import java.util.List;

public class SpikeGoodsDetailModel implements Serializable{


    /**
     * Stored as a bare int with no range check; no method in this class reads it when building any
     * value.
     */
    private int userLevel;
    /**
     * Null until set; the getter hands back the stored reference, not a copy.
     */
    private List<TygSingleSaleProductExtsBean> tygSingleSaleProductExts;

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public List<TygSingleSaleProductExtsBean> getTygSingleSaleProductExts() {
        return tygSingleSaleProductExts;
    }

    public void setTygSingleSaleProductExts(List<TygSingleSaleProductExtsBean> tygSingleSaleProductExts) {
        this.tygSingleSaleProductExts = tygSingleSaleProductExts;
    }

    /**
     * One product entry. Its fields are independent, so for example nothing here keeps stockCount
     * and commonditySaleCount in step.
     */
    public static class TygSingleSaleProductExtsBean implements Serializable {

        private int shopCommodityBasicInformationId;
        private String commodityName;
        private String commodityPictureAdress;
        private int retailUnit;
        /**
         * retailUnit, retailMinVount and retailRate are stored separately, and nothing here
         * combines them.
         */
        private int retailMinVount;
        private double retailRate;
        private int shopCommoditySKUId;
        /**
         * Prices in this bean are double, unlike the int prices of the home and session models, so
         * a value such as 9.9 survives here but has no exact form in those int fields.
         */
        private double singleCommodityPrice;
        private double singleExperiencePrice;
        private double wholesalePrice;
        private int commonditySaleCount;
        private int stockCount;
        /**
         * Held as long, so a leading zero or plus sign is lost: text such as 0123 parsed into it
         * comes back as 123.
         */
        private long shopPhone;
        /**
         * This is a long here, while SpikeOrderConfirBeanModel.SecOrderFormBean keeps shopId as
         * int, so an id above 2147483647 fits here but not there.
         */
        private long shopId;
        private String shopName;
        private String shopLogo;
        /**
         * An int amount that getMailTypeStr shows only when mailType is 5.
         */
        private int postage;
        private int shopGoodsNum;
        private int goodsType;
        private int source;
        private double specPrice;
        /**
         * consumeTicket and discountTicket are doubles stored as given; nothing here subtracts
         * them from any price.
         */
        private double consumeTicket;
        private double discountTicket;
        private double rewards0;
        private double cashPayRewards;
        /**
         * Selects the text getMailTypeStr builds. Only 1, 2, 3 and 5 have cases, and every other
         * value, including 0, gives an empty string.
         */
        private int mailType;
        /**
         * getMailTypeStr reads this only when mailType is 3.
         */
        private double orderAmount;
        private double minSecPrice;
        private double minSingleExperiencePrice;
        private List<ProductShowPicturesBean> productShowPictures;
        private List<ProductDetailPicturesBean> productDetailPictures;
        /**
         * The element type is not fixed, so reading an element yields Object, and a caller must
         * cast it to whatever type the list actually holds.
         */
        private List<?> videos;
        private double electronicRewards;//电子奖励
        /**
         * electronicRewards and tdxpRewards sit beside rewards0 and cashPayRewards as separate
         * doubles; no method sums or compares them.
         */
        private double tdxpRewards;

        /**
         * This is a separate field from commonditySaleCount, so setting one leaves the other
         * untouched, and code must read the one that was actually set.
         */
        private int commoditySaleCount;

        /**
         * 包邮方式
         */
        public String getMailTypeStr() {
            // Starts from an empty string, so any mailType without a case, such as 0 or 4, returns
            // "" rather than null.
            String mailTypeStr = "";
            // Case 1 gives the fixed free-shipping text, 2 the fixed pay-on-delivery text, 3 a
            // free-shipping-over-an-amount text, and 5 the postage followed by the yuan character.
            // Each test compares the same int with a different constant, so at most one branch
            // runs and their order does not matter.
            if (mailType == 1) {
                mailTypeStr = "包邮";
            } else if (mailType == 2) {
                mailTypeStr = "到付";
            } else if (mailType == 3) {
                // For mailType 3 with orderAmount 99.0, the result is 满, then whatever
                // MathUtils.formatDoubleToInt returns for 99.0, then 包邮, joined by concatenation.
                // orderAmount is read only on this path.
                mailTypeStr = "满" + MathUtils.formatDoubleToInt(orderAmount) + "包邮";

            } else if (mailType == 5) {

                // For mailType 5 with postage 10, the result is the text
                // MathUtils.formatDoubleToInt gives for 10, followed by 元. postage is read only on
                // this path, and orderAmount is ignored.
                mailTypeStr = MathUtils.formatDoubleToInt(postage) + "元";

            }

            return mailTypeStr;
        }


        public int getCommoditySaleCount() {
            return commoditySaleCount;
        }

        public void setCommoditySaleCount(int commoditySaleCount) {
            this.commoditySaleCount = commoditySaleCount;
        }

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

        public int getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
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

        public double getRetailRate() {
            return retailRate;
        }

        public void setRetailRate(double retailRate) {
            this.retailRate = retailRate;
        }

        public int getShopCommoditySKUId() {
            return shopCommoditySKUId;
        }

        public void setShopCommoditySKUId(int shopCommoditySKUId) {
            this.shopCommoditySKUId = shopCommoditySKUId;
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

        public long getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(long shopPhone) {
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

        public int getPostage() {
            return postage;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }

        public int getShopGoodsNum() {
            return shopGoodsNum;
        }

        public void setShopGoodsNum(int shopGoodsNum) {
            this.shopGoodsNum = shopGoodsNum;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public double getSpecPrice() {
            return specPrice;
        }

        public void setSpecPrice(double specPrice) {
            this.specPrice = specPrice;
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

        public double getRewards0() {
            return rewards0;
        }

        public void setRewards0(double rewards0) {
            this.rewards0 = rewards0;
        }

        public double getCashPayRewards() {
            return cashPayRewards;
        }

        public void setCashPayRewards(double cashPayRewards) {
            this.cashPayRewards = cashPayRewards;
        }

        public int getMailType() {
            return mailType;
        }

        public void setMailType(int mailType) {
            this.mailType = mailType;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getMinSecPrice() {
            return minSecPrice;
        }

        public void setMinSecPrice(double minSecPrice) {
            this.minSecPrice = minSecPrice;
        }

        public double getMinSingleExperiencePrice() {
            return minSingleExperiencePrice;
        }

        public void setMinSingleExperiencePrice(double minSingleExperiencePrice) {
            this.minSingleExperiencePrice = minSingleExperiencePrice;
        }

        /**
         * The show and detail picture lists use two distinct nested types with identical fields,
         * so an element of one cannot go into the other list without copying its two values.
         */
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

        public List<?> getVideos() {
            return videos;
        }

        public void setVideos(List<?> videos) {
            this.videos = videos;
        }

        /**
         * Pairs a picture id with its address string; when unset, these default to 0 and null.
         */
        public static class ProductShowPicturesBean implements Serializable {

            private int commodityPictureId;
            private String commodityPictureAdress;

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

            private int commodityPictureId;
            private String commodityPictureAdress;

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
}
