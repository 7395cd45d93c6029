/*
 * Holds one sec commodity item with the same id, name, stock, sale, picture and price fields as
 * HomeSpikeGoodsModel.SecCommodityVosBean, but instead of session start and end times it carries a
 * String state and a timeout flag. Every member is a plain field with a getter and setter, and
 * none of them check values. Primitive fields read 0 or false, and the String fields read null,
 * until they are set.
 */
package com.alvatix.brilliancead.model.spikemodel;

import java.io.Serializable;

public class SessionGoodsModel implements Serializable{

    private int secId;
    private int secCommodityId;
    private String secCommodityName;
    private int secSessionId;
    private int secStockCount;
    private int secSaleCount;
    private String pictureAddr;
    private int minSecPrice;
    private int minSingleExperiencePrice;
    /**
     * Free text: this class neither lists nor checks allowed values.
     */
    private String state;
    /**
     * The accessors are isTimeOut and setTimeOut, which JavaBeans rules read as a property named
     * timeOut, not isTimeOut, so a tool that maps by field name and one that maps by accessor use
     * different keys.
     */
    private boolean isTimeOut;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isTimeOut() {
        return isTimeOut;
    }

    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }

    public int getSecId() {
        return secId;
    }

    public void setSecId(int secId) {
        this.secId = secId;
    }

    public int getSecCommodityId() {
        return secCommodityId;
    }

    public void setSecCommodityId(int secCommodityId) {
        this.secCommodityId = secCommodityId;
    }

    public String getSecCommodityName() {
        return secCommodityName;
    }

    public void setSecCommodityName(String secCommodityName) {
        this.secCommodityName = secCommodityName;
    }

    public int getSecSessionId() {
        return secSessionId;
    }

    public void setSecSessionId(int secSessionId) {
        this.secSessionId = secSessionId;
    }

    public int getSecStockCount() {
        return secStockCount;
    }

    public void setSecStockCount(int secStockCount) {
        this.secStockCount = secStockCount;
    }

    public int getSecSaleCount() {
        return secSaleCount;
    }

    public void setSecSaleCount(int secSaleCount) {
        this.secSaleCount = secSaleCount;
    }

    public String getPictureAddr() {
        return pictureAddr;
    }

    public void setPictureAddr(String pictureAddr) {
        this.pictureAddr = pictureAddr;
    }

    public int getMinSecPrice() {
        return minSecPrice;
    }

    public void setMinSecPrice(int minSecPrice) {
        this.minSecPrice = minSecPrice;
    }

    public int getMinSingleExperiencePrice() {
        return minSingleExperiencePrice;
    }

    public void setMinSingleExperiencePrice(int minSingleExperiencePrice) {
        this.minSingleExperiencePrice = minSingleExperiencePrice;
    }
}
