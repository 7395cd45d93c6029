/*
 * Holds one exchange goods item for both the list and the detail: ids, names, pictures, a price
 * range, counts, shop data and three use-point rates, plus two nested picture-list types. A few
 * fields have setters (goodsName, singleExperiencePrice, skuStockCount, totalMail), so a caller
 * can record the picked SKU's name, price and stock and the postage on the same object. The rest
 * are read-only. Both spellings of the sales-count getter read one field.
 */
package com.alvatix.brilliancead.model.home.exchange;

import java.io.Serializable;
import java.util.List;

// A goods item of the gift-ticket exchange area (list entry and detail), with the chosen SKU and count.
public class SelectExchangeGoodsBean implements Serializable {
    private int shopCommodityBasicInformationId;
    private long shopId;
    private String commodityName;
    private String commodityPictureAdress;
    private String goodsName;
    /**
     * singleExperiencePrice is writable while the min and max prices are read-only, so only this
     * price follows a later pick.
     */
    private double singleExperiencePrice;
    private double minExperiencePrice;
    private double maxExperiencePrice;
    private int commoditySaleCount;
    private int stockCount;
    /**
     * skuStockCount is kept apart from stockCount, so a pick can overwrite it without touching the
     * item's total stock.
     */
    private int skuStockCount;
    private int retailUnit;
    /**
     * totalMail can be set after filling, so postage from a later step can be stored on the same
     * object.
     */
    private double totalMail;
    private String shopName;
    private String shopLogo;
    /**
     * shopPhone is a long here but a String in BuyerOrderBean, so convert it when moving it
     * across.
     */
    private long shopPhone;
    private String shopAddress;
    /**
     * Three rates read as doubles; this class combines them in no way.
     */
    private double useMoneyPoint;
    private double useDiscountTicketPoint;
    private double useInBuyTicketPoint;
    /**
     * Both picture lists are returned as stored and are null when absent.
     */
    private List<ProductShowPicturesBean> productShowPictures;
    private List<ProductDetailPicturesBean> productDetailPictures;

    /** The list screen reads the sales count under this spelling. */
    public int getCommonditySaleCount() {
        // Returns the same field as getCommoditySaleCount, so the two never disagree.
        return commoditySaleCount;
    }

    public int getShopCommodityBasicInformationId() {
        return shopCommodityBasicInformationId;
    }

    public long getShopId() {
        return shopId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPictureAdress() {
        return commodityPictureAdress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getSingleExperiencePrice() {
        return singleExperiencePrice;
    }

    public void setSingleExperiencePrice(double singleExperiencePrice) {
        this.singleExperiencePrice = singleExperiencePrice;
    }

    public double getMinExperiencePrice() {
        return minExperiencePrice;
    }

    public double getMaxExperiencePrice() {
        return maxExperiencePrice;
    }

    public int getCommoditySaleCount() {
        return commoditySaleCount;
    }

    public int getStockCount() {
        return stockCount;
    }

    public int getSkuStockCount() {
        return skuStockCount;
    }

    public void setSkuStockCount(int skuStockCount) {
        this.skuStockCount = skuStockCount;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public double getTotalMail() {
        return totalMail;
    }

    public void setTotalMail(double totalMail) {
        this.totalMail = totalMail;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public long getShopPhone() {
        return shopPhone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public double getUseMoneyPoint() {
        return useMoneyPoint;
    }

    public double getUseDiscountTicketPoint() {
        return useDiscountTicketPoint;
    }

    public double getUseInBuyTicketPoint() {
        return useInBuyTicketPoint;
    }

    public List<ProductShowPicturesBean> getProductShowPictures() {
        return productShowPictures;
    }

    public List<ProductDetailPicturesBean> getProductDetailPictures() {
        return productDetailPictures;
    }

    /**
     * Nested holders with one picture address each. The two types have the same shape but stay
     * separate classes.
     */
    public static class ProductShowPicturesBean implements Serializable {
        private String commodityPictureAdress;

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }
    }

    public static class ProductDetailPicturesBean implements Serializable {
        private String commodityPictureAdress;

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }
    }
}
