/*
 * Forwards product-list, product-detail, cart, settlement and shop-lookup requests to ShoppingAPI,
 * and routes each response through RxDisposeData.handleResult() to the caller's RxSubscriber.
 * Methods acting for the current user read UserManager.getUserId() at call time, so a change of
 * user between calls is picked up without rebuilding the service. singleSaleSettle and
 * selectDistributeShop are the only methods that serialize a body object to JSON with Gson before
 * calling. The only state is the shared API proxy, so calls can be made in any order.
 */
package com.alvatix.brilliancead.api.service;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.alvatix.brilliancead.api.ShoppingAPI;
import com.alvatix.brilliancead.api.body.LsParamBody;
import com.alvatix.brilliancead.api.body.OrderConfirmBody;
import com.alvatix.brilliancead.model.LiftingShopBean;
import com.alvatix.brilliancead.model.OrderConfirmBean;
import com.alvatix.brilliancead.model.ProIntroModel;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShoppingService {
    /**
     * Built once when the service is constructed; every method uses this proxy.
     */
    private ShoppingAPI shoppingAPI = RxHttpUtils.getInstance().getService(ShoppingAPI.class);

    /**
     * Forwards all six filters unchanged and in the same order; the page number and page size
     * arrive as papageNumber and papageSize.
     */
    public void selectProductListForList(int commodityCategoriesId, int papageNumber,
                                         int papageSize, int sortType, String isRetailOrWholeSale,
                                         String likeValue,
                                         RxSubscriber<List<GoodsItemModel.TygSingleSaleProductExtsBean>> subscriber) {
        shoppingAPI.selectProductListForList(commodityCategoriesId, papageNumber, papageSize,
                sortType, isRetailOrWholeSale, likeValue).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void selectSingleSaleProductDeatil(long shopCommodityBasicInformationId,
                                              RxSubscriber<GoodsItemModel> subscriber) {
        shoppingAPI.selectSingleSaleProductDeatil(shopCommodityBasicInformationId)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * The user id is not a parameter; it is taken from UserManager when the request is made, ahead
     * of count and the SKU id.
     */
    public void addRetailCar(int count, long shopCommoditySkuId, RxSubscriber<String> subscriber) {
        shoppingAPI.addRetailCar(UserManager.getUserId(), count, shopCommoditySkuId)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void initSingleSellBox(long shopCommodityBasicInformationId,
                                  RxSubscriber<SingleSellBoxBean> subscriber) {
        shoppingAPI.initSingleSellBox(shopCommodityBasicInformationId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Serializes the whole OrderConfirmBody, so any field added to that class is sent too; null
     * fields are left out by Gson's default behavior.
     */
    public void singleSaleSettle(OrderConfirmBody bodyParam, RxSubscriber<OrderConfirmBean> subscriber) {
        Gson gson = new Gson();
        String jsonParam = gson.toJson(bodyParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        shoppingAPI.singleSaleSettle(body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Builds the body the same way as singleSaleSettle, using the LsParamBody as the JSON source.
     */
    public void selectDistributeShop(LsParamBody lsParamBody, RxSubscriber<List<LiftingShopBean>> subscriber) {
        Gson gson = new Gson();
        String jsonParam = gson.toJson(lsParamBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        shoppingAPI.selectDistributeShop(body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * The fixed value 2 is always sent next to the user id; callers cannot change it.
     */
    public void countGoodInCar(RxSubscriber<String> subscriber) {
        shoppingAPI.countGoodInCar(UserManager.getUserId(), 2).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Sends the same user id and item id as getShopAndProjectIntroData but receives a typed
     * ProIntroModel.
     */
    public void getShopAndProjectIntro(long itemId, RxSubscriber<ProIntroModel> subscriber){
        shoppingAPI.getShopAndProjectIntro(UserManager.getUserId(), itemId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
    /**
     * Same request arguments as getShopAndProjectIntro, but the result is a fastjson JSONObject,
     * so callers read the fields by key themselves.
     */
    public void getShopAndProjectIntroData(long itemId, RxSubscriber<JSONObject> subscriber){
        shoppingAPI.getShopAndProjectIntroData(UserManager.getUserId(), itemId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

}
