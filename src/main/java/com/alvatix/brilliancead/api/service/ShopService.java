/*
 * Wraps the shop endpoints of ShopApi behind callback-style methods that return nothing. Each
 * method starts a request on one shared ShopApi proxy, sends the response through
 * RxDisposeData.handleResult(), and subscribes the caller's RxSubscriber, so results and errors
 * reach the caller only through that subscriber. selectDistributorGoods is the only method that
 * builds a JSON request body; the other two pass their ids straight to the API.
 */
package com.alvatix.brilliancead.api.service;

import com.google.gson.Gson;
import com.alvatix.brilliancead.api.ShopApi;
import com.alvatix.brilliancead.model.PhysicalMsgVo;
import com.alvatix.brilliancead.model.ShopInfoParamBody;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeGoodsModel;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeInfoModel;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopService {

    /**
     * Created once per ShopService instance from RxHttpUtils' single instance, and shared by every
     * method here.
     */
    private ShopApi shopApi = RxHttpUtils.getInstance().getService(ShopApi.class);

    /**
     * Copies the arguments into a ShopInfoParamBody, serializes it with Gson, and posts the result
     * as an application/json UTF-8 body.
     */
    public void selectDistributorGoods(int pageSize, int pageNum, int sortType,
                                       int categoryId, long shopId, String likeValue,
                                       RxSubscriber<List<ShopHomeGoodsModel>> subscriber){
        Gson gson = new Gson();
        String cateId;
        // A categoryId of -1 is sent as an empty string instead of "-1"; any other value, for
        // example 12, is sent as "12".
        if (categoryId == -1)
            cateId = "";
        else
            cateId = String.valueOf(categoryId);
        ShopInfoParamBody shopInfoParamBody = new ShopInfoParamBody();
        shopInfoParamBody.setPageSize(pageSize);
        shopInfoParamBody.setPageNum(pageNum);
        shopInfoParamBody.setSortType(sortType);
        shopInfoParamBody.setCategoryId(cateId);
        shopInfoParamBody.setShopId(shopId);
        shopInfoParamBody.setLikeValue(likeValue);
        // Gson leaves out null fields by default, so a null likeValue is omitted from the JSON
        // rather than sent as null.
        String jsonParam = gson.toJson(shopInfoParamBody);
        RequestBody bobdy = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonParam);
        shopApi.selectDistributorGoods(bobdy).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void selectSimpleShopMsg(long curShopId, RxSubscriber<ShopHomeInfoModel> subscriber){
        shopApi.selectSimpleShopMsg(curShopId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void initUpdateShopPage(long shopId, long userId, RxSubscriber<PhysicalMsgVo> subscriber){
        shopApi.initUpdateShopPage (shopId, userId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
}
