/*
 * Serializable bean for a shop's home header data: ids, numbers, names, phone values, status ints
 * and images. Every accessor is plain except getShopPicture, which substitutes the logo when no
 * picture is stored and writes that substitute back into the field.
 */
package com.alvatix.brilliancead.model.shophomemodel;

import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;

public class ShopHomeInfoModel implements Serializable {
    private int shopActive;
    private int beSearch;
    private int shopTypes;
    private long shopNo;
    /**
     * phone is a long and shopPhone is a String. They are separate fields, and neither is filled
     * from the other.
     */
    private long phone;
    /**
     * newShopNo is a String kept alongside the numeric shopNo, and no code here converts between
     * them.
     */
    private String newShopNo;
    private long saleCountSum;
    private long shopId;
    private String shopLogo;
    private String shopName;
    private String shopPhone;
    private long userId;
    private int isOnLive;
    private String shopPicture;

    public int getShopActive() {
        return shopActive;
    }

    public void setShopActive(int shopActive) {
        this.shopActive = shopActive;
    }

    public int getBeSearch() {
        return beSearch;
    }

    public void setBeSearch(int beSearch) {
        this.beSearch = beSearch;
    }

    public int getShopTypes() {
        return shopTypes;
    }

    public void setShopTypes(int shopTypes) {
        this.shopTypes = shopTypes;
    }

    public long getShopNo() {
        return shopNo;
    }

    public void setShopNo(long shopNo) {
        this.shopNo = shopNo;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getNewShopNo() {
        return newShopNo;
    }

    public void setNewShopNo(String newShopNo) {
        this.newShopNo = newShopNo;
    }

    public long getSaleCountSum() {
        return saleCountSum;
    }

    public void setSaleCountSum(long saleCountSum) {
        this.saleCountSum = saleCountSum;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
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

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsOnLive() {
        return isOnLive;
    }

    public void setIsOnLive(int isOnLive) {
        this.isOnLive = isOnLive;
    }

    // Falls back to the shop logo when no picture is set
    public String getShopPicture() {
        // The null test runs first, so TextUtils.isEmpty only sees a non-null value. The
        // assignment then keeps the fallback: with shopPicture null and shopLogo "a.png", the
        // first call stores and returns "a.png", and a later setShopLogo("b.png") no longer
        // changes what this getter returns. If shopLogo is also null or empty, the field stays
        // empty and the check repeats on each call.
        if (shopPicture == null || TextUtils.isEmpty(shopPicture)) {
            shopPicture = shopLogo;
        }
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }
}
