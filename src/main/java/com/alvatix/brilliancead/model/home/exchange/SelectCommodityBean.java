/*
 * Read-only SKU set of one goods item: retailMinVount and retailRate are plain ints.
 * TradeCarSKUVosBean lists each SKU with its price, its stock and an enabled flag that callers may
 * flip.
 */
package com.alvatix.brilliancead.model.home.exchange;

import java.io.Serializable;
import java.util.List;

// The SKUs of an exchange goods item and its retail step and minimum count.
public class SelectCommodityBean implements Serializable {
    /**
     * Spelled retailMinVount, and its getter matches that spelling.
     */
    private int retailMinVount;
    private int retailRate;
    /**
     * The stored list is returned as is; it is null if absent.
     */
    private List<TradeCarSKUVosBean> tradeCarSKUVos;

    public int getRetailMinVount() {
        return retailMinVount;
    }

    public int getRetailRate() {
        return retailRate;
    }

    public List<TradeCarSKUVosBean> getTradeCarSKUVos() {
        return tradeCarSKUVos;
    }

    public static class TradeCarSKUVosBean implements Serializable {
        private int shopCommoditySKUId;
        private String shopCommoditySKUName;
        private double singleExperiencePrice;
        /**
         * stockCount is an int, so stock is counted in whole units.
         */
        private int stockCount;
        /**
         * The only writable field. It defaults to false, so a SKU reads as disabled until it is
         * set true.
         */
        private boolean enabled;

        public int getShopCommoditySKUId() {
            return shopCommoditySKUId;
        }

        public String getShopCommoditySKUName() {
            return shopCommoditySKUName;
        }

        public double getSingleExperiencePrice() {
            return singleExperiencePrice;
        }

        public int getStockCount() {
            return stockCount;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
