/*
 * Holds a list of SecCommodityVosBean items plus two time values, minStartTime and minEndTime,
 * which are stored beside the list rather than computed from it. All state is plain fields set
 * through setters and read through getters, with no checks. A new instance has 0 for both times
 * and a null list until setSecCommodityVos runs. Each item carries its own sessionStartTime and
 * sessionEndTime, and nothing here keeps those consistent with the two top-level times.
 */
package com.alvatix.brilliancead.model.spikemodel;

import java.io.Serializable;
import java.util.List;

public class HomeSpikeGoodsModel implements Serializable{


    /**
     * Like minStartTime, this class never derives it from the items' session times: whoever fills
     * the object sets it, and it stays 0 if never set.
     */
    private long minEndTime;
    private long minStartTime;
    private List<SecCommodityVosBean> secCommodityVos;

    public long getMinEndTime() {
        return minEndTime;
    }

    public void setMinEndTime(long minEndTime) {
        this.minEndTime = minEndTime;
    }

    public long getMinStartTime() {
        return minStartTime;
    }

    public void setMinStartTime(long minStartTime) {
        this.minStartTime = minStartTime;
    }

    /**
     * Returns the same list reference that was set, not a copy, so a change a caller makes to it
     * is seen by every other holder of this object; it is null when never set.
     */
    public List<SecCommodityVosBean> getSecCommodityVos() {
        return secCommodityVos;
    }

    public void setSecCommodityVos(List<SecCommodityVosBean> secCommodityVos) {
        this.secCommodityVos = secCommodityVos;
    }

    /**
     * One item in the list. It is Serializable like its parent because Java serialization needs
     * every object reachable from a serialized HomeSpikeGoodsModel to be so.
     */
    public static class SecCommodityVosBean implements Serializable {

        private int secId;
        private int secCommodityId;
        private String secCommodityName;
        private int secSessionId;
        private int secStockCount;
        private int secSaleCount;
        private String pictureAddr;
        /**
         * Both prices are int, so fractional amounts cannot be held here, unlike the double fields
         * of the same names in SpikeGoodsDetailModel.
         */
        private int minSecPrice;
        private int minSingleExperiencePrice;
        private long sessionStartTime;
        private long sessionEndTime;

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

        public long getSessionStartTime() {
            return sessionStartTime;
        }

        public void setSessionStartTime(long sessionStartTime) {
            this.sessionStartTime = sessionStartTime;
        }

        public long getSessionEndTime() {
            return sessionEndTime;
        }

        public void setSessionEndTime(long sessionEndTime) {
            this.sessionEndTime = sessionEndTime;
        }
    }
}
