/*
 * Built through setters: a position as latitude and longitude, a shopTypes value, paging by pageNo
 * and pageSize, and the SKU list with a buy count for each SKU. Only the SKU list is read back;
 * getSkus returns the same list object, so entries can be appended after setSkus.
 */
package com.alvatix.brilliancead.api.body;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

// Request body for finding pickup shops that stock all the SKUs of an order.
public class LsParamBody implements Serializable {
    /**
     * BigDecimal keeps the coordinates exactly as given, without the rounding that a conversion
     * through double would add.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private int shopTypes;
    private int pageNo;
    private int pageSize;
    private List<SkusBean> skus;

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setShopTypes(int shopTypes) {
        this.shopTypes = shopTypes;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public static class SkusBean implements Serializable {
        private int skuId;
        private int buyNum;

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }
    }
}
