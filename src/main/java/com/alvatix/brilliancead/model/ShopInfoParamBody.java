/*
 * Write-only query for one page of a shop's goods: callers set the shop, filters, sort and paging.
 * Nothing inside the class reads them back.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// Request body for a page of a distributor shop's goods.
public class ShopInfoParamBody implements Serializable {
    private long shopId;
    /**
     * The id and filter strings stay null if unset, while the int fields default to 0.
     */
    private String categoryId;
    private String likeValue;
    private int sortType;
    private int pageNum;
    private int pageSize;

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLikeValue(String likeValue) {
        this.likeValue = likeValue;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * pageNum and pageSize are stored as given; no bound is checked here, and neither is whether
     * paging starts at 0 or 1.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
