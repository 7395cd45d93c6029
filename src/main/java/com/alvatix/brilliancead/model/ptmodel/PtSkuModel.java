/*
 * Describes one product and its purchasable SKU variants for a group activity. The outer object
 * holds the product name, picture, id and an attribute description, and skuMsgVos lists one
 * SkuMsgVosBean per variant with its group, single and experience prices, stock and start count.
 * Both classes implement Serializable so the whole object, list included, can go through Java
 * serialization. The nested class must stay Serializable, because an element that is not would
 * make writing the outer object fail with NotSerializableException. There is no logic, and unset
 * fields read as 0 or null.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.io.Serializable;
import java.util.List;

/**
 * description:拼团规格model
 */

public class PtSkuModel implements Serializable {

    private String productName;
    /**
     * Held as one String rather than as a list. Nothing here parses it, so its format is whatever
     * the supplier of the value puts in.
     */
    private String attributeList;
    private int productId;
    private String productPicture;
    /**
     * Null until set. The list instance itself must also be serializable, as ArrayList is, for the
     * outer object to serialize.
     */
    private List<SkuMsgVosBean> skuMsgVos;

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public List<SkuMsgVosBean> getSkuMsgVos() {
        return skuMsgVos;
    }

    public void setSkuMsgVos(List<SkuMsgVosBean> skuMsgVos) {
        this.skuMsgVos = skuMsgVos;
    }

    public static class SkuMsgVosBean implements Serializable {

        private double experiencePrice;
        private double groupPrice;
        /**
         * groupSkuId and productId are int here, while the order body in the same package uses
         * long. Copying into it widens without loss, but going the other way needs a cast that
         * truncates values beyond the int range.
         */
        private int groupSkuId;
        private int productId;
        private int productUnit;
        private int rate;
        private double singlePrice;
        private String skuAttributeValue;
        private String skuPicture;
        /**
         * startCount and stockCount are independent ints, and nothing here checks that a chosen
         * quantity lies between them.
         */
        private int startCount;
        private int stockCount;

        public double getExperiencePrice() {
            return experiencePrice;
        }

        public void setExperiencePrice(double experiencePrice) {
            this.experiencePrice = experiencePrice;
        }

        public double getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(double groupPrice) {
            this.groupPrice = groupPrice;
        }

        public int getGroupSkuId() {
            return groupSkuId;
        }

        public void setGroupSkuId(int groupSkuId) {
            this.groupSkuId = groupSkuId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(int productUnit) {
            this.productUnit = productUnit;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public double getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(double singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getSkuAttributeValue() {
            return skuAttributeValue;
        }

        public void setSkuAttributeValue(String skuAttributeValue) {
            this.skuAttributeValue = skuAttributeValue;
        }

        public String getSkuPicture() {
            return skuPicture;
        }

        public void setSkuPicture(String skuPicture) {
            this.skuPicture = skuPicture;
        }

        public int getStartCount() {
            return startCount;
        }

        public void setStartCount(int startCount) {
            this.startCount = startCount;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }
    }
}
