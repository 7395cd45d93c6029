/*
 * Declares Retrofit endpoints for flash-sale goods: commodity detail, SKU box, settlement preview
 * and order commit, each returning an RxJava 1 Observable of RxBaseModel.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.model.spikemodel.SpikeGoodsDetailModel;
import com.alvatix.brilliancead.model.spikemodel.SpikeOrderConfirBeanModel;
import com.my.base.commonui.network.RxBaseModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * selectSecCommodityDetail sends userId as a String form field, while secCommitOrder and
 * secSaleSettle send it as a long query parameter alongside the caller-built RequestBody.
 * initSecCommodityBox is a GET that carries both ids in the query string.
 */
public interface SpikeApi {

    /**
     * 查询秒杀商品
     */
    @FormUrlEncoded
    @POST("secCommodity/selectSecCommodityDetail")
    Observable<RxBaseModel<SpikeGoodsDetailModel>> selectSecCommodityDetail(@Field("userId") String userId, @Field("commodityId") int commodityId,@Field("sessionId") int sessionId);


    /**
     * 生成预购单
     */
    @POST("secOrder/secCommitOrder")
    Observable<RxBaseModel<OrderCommitBean>> secCommitOrder(@Query("userId") long userId,@Body RequestBody jsonObject);

    /**
     * 秒杀商品sku
     */
    @GET("secCommodity/initSecCommodityBox")
    Observable<RxBaseModel<SingleSellBoxBean>> initSecCommodityBox(@Query("commodityId")int commodityId, @Query("sessionId")int sessionId);

    /**
     * 预购单
     */
    @POST("secOrder/secSaleSettle")
    Observable<RxBaseModel<SpikeOrderConfirBeanModel>> secSaleSettle(@Query("userId") long userId, @Body RequestBody jsonObject);
}
