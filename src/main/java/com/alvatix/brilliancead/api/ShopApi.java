/*
 * Declares three Retrofit endpoints for a shop's home page and its editable details, each
 * returning an RxJava 1 Observable of RxBaseModel.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.PhysicalMsgVo;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeGoodsModel;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeInfoModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * selectSimpleShopMsg sends the shop id under the form name curShopId, while initUpdateShopPage
 * sends it as shopId together with userId. selectDistributorGoods instead posts a RequestBody the
 * caller builds.
 */
public interface ShopApi {

    /**
     * 获取店铺详情
     * @param shopId 店铺id
     */
    @FormUrlEncoded
    @POST("Jshop/selectSimpleShopMsg")
    Observable<RxBaseModel<ShopHomeInfoModel>> selectSimpleShopMsg(@Field("curShopId")long shopId);

    /**
     * 查询当前商店所有商品
     */
    @POST("singleSaleProduct/selectDistributorGoods")
    Observable<RxBaseModel<List<ShopHomeGoodsModel>>> selectDistributorGoods(@Body RequestBody data);

    /**
     * 修改商店实体信息
     * @param shopId 店铺id
     */
    @FormUrlEncoded
    @POST("Jshop/initUpdateShopPage")
    Observable<RxBaseModel<PhysicalMsgVo>> initUpdateShopPage(@Field("shopId")long shopId,
                                                              @Field("userId")long userId);
}
