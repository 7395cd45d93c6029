/*
 * Flat serializable record for one goods entry in a shop home listing. It holds ids for the
 * commodity, its SKU, the shop and the goods, names and a picture address, retail unit, minimum
 * and rate, several prices, sale and stock counts, ticket and reward amounts, postage and a SKU
 * count. Every getter returns its field unchanged and every setter overwrites it without checks,
 * so nothing is derived between fields. Unset numeric fields read as 0 and strings as null.
 */
package com.alvatix.brilliancead.model.shophomemodel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class ShopHomeGoodsModel implements Serializable {
    /**
     * shopCommodityBasicInformationId with commodityName, and goodsId with goodsName, are separate
     * pairs. Neither getter falls back to the other, so a caller reading one pair sees null or 0
     * if only the other pair was filled.
     */
    private long shopCommodityBasicInformationId;
    private String commodityName;
    private String commodityPictureAdress;
    private int retailUnit;
    private int retailMinVount;
    /**
     * retailUnit, retailMinVount and retailRate are plain ints. This class applies no rule linking
     * them to each other or to a purchase quantity.
     */
    private int retailRate;
    private long shopCommoditySKUId;
    /**
     * The four price fields are set independently and none is computed from another, so changing
     * one leaves the others as they were.
     */
    private double singleCommodityPrice;
    private double singleExperiencePrice;
    private double singleSupplyPrice;
    private double wholesalePrice;
    private int commonditySaleCount;
    /**
     * stockCount and skuStockCount are distinct fields that nothing here keeps in step. The same
     * holds for shopGoodsNum and skuNum.
     */
    private int stockCount;
    private long shopId;
    private int shopGoodsNum;
    private int goodsType;
    private int source;
    private long goodsId;
    private String goodsName;
    private double consumeTicket;
    private double discountTicket;
    private double rewards0;
    private double cashPayRewards;
    private int skuStockCount;
    /**
     * Unlike the double price fields, postage is an int. A fractional amount such as 5.5 has to be
     * converted before it is passed to setPostage, and a cast truncates it to 5.
     */
    private int postage;
    private int skuNum;

    public long getShopCommodityBasicInformationId() {
        return shopCommodityBasicInformationId;
    }

    public void setShopCommodityBasicInformationId(long shopCommodityBasicInformationId) {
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

    public int getRetailRate() {
        return retailRate;
    }

    public void setRetailRate(int retailRate) {
        this.retailRate = retailRate;
    }

    public long getShopCommoditySKUId() {
        return shopCommoditySKUId;
    }

    public void setShopCommoditySKUId(long shopCommoditySKUId) {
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

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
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
}
