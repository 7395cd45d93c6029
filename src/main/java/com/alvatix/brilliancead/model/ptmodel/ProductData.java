/*
 * Holds a mutable product with a getter and setter for each field. Unlike most models here it is
 * not Serializable, while its Sku elements are Parcelable.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.util.List;

// A group-buy product as the SKU picker shows it: picture, id and its SKUs.
public class ProductData {
    private String pictureUrl;
    private int pid;
    /**
     * getSkus returns this same list, not a copy, so changes made through it show up here; it is
     * null until set.
     */
    private List<Sku> skus;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }
}
