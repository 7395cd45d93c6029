/*
 * Holds the shop-search request. The constructor takes the position from UserManager and sets the
 * defaults: page 1 with 10 per page, rankType 0, beSearch 0, and -1 for shop type, category, label
 * and shop number. Callers overwrite only the fields they filter on.
 */
package com.alvatix.brilliancead.model;

import com.my.base.commonui.config.UserManager;

import java.math.BigDecimal;

/**
 * @title 商家搜索请求参数
 */

public class AllSearchShopParam {
    public BigDecimal longitude;//经度
    public BigDecimal latitude;//纬度
    public int pageNo;
    public int pageSize;
    public String shopName;//商家名(可为空)
    public byte rankType;//排序类型
    public byte shopTypes;//店铺类型
    public int commodityCategoriesId;//分类类型搜索
    public int physicalLabelId;//标签搜索
    public long shopNo;//店铺号搜索
    public byte beSearch;

    public AllSearchShopParam() {
        longitude = UserManager.getGaoDeLon();
        latitude = UserManager.getGaoDeLat();
        pageNo = 1;
        pageSize = 10;
        rankType = 0;
        shopTypes = -1;
        commodityCategoriesId = -1;
        physicalLabelId = -1;
        shopNo = -1;
        beSearch = 0;
    }
}
