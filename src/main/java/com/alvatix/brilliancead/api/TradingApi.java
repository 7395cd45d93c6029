package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.finance.BuyOrSaleHisModel;
import com.alvatix.brilliancead.model.finance.MyReleaseModel;
import com.alvatix.brilliancead.model.finance.ReleaseAndCfModel;
import com.alvatix.brilliancead.model.finance.SaleDetailModel;
import com.alvatix.brilliancead.model.finance.SaleListItemModel;
import com.alvatix.brilliancead.model.finance.TradingMainAllMsgBean;
import com.alvatix.brilliancead.model.finance.WantBuyConfigModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述:交易相关接口
 */

public interface TradingApi {

    /**
     * 交易中心的基本信息
     * @param userId
     * @return
     */
    @GET("tradeCenter/indexInfo")
    Observable<RxBaseModel<TradingMainAllMsgBean>> indexInfo(@Query("userId") long userId);

    /**
     * 出售确认
     * @param userId
     * @param orderId
     * @param payPwd
     * @return
     */
    @FormUrlEncoded
    @POST("tradeCenter/toSell")
    Observable<RxBaseModel<String>> toSell(@Field("userId") long userId, @Field("orderId") String orderId, @Field("payPwd") String payPwd);

    /**
     * 撤销订单
     * @param userId
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("tradeCenter/cancelOrder")
    Observable<RxBaseModel<String>> cancelOrder(@Field("userId") long userId, @Field("orderId") String orderId);

    /**
     * 获得出售记录详情
     * @param userId
     * @param orderId
     * @return
     */
    @GET("tradeCenter/getOrderDetails")
    Observable<RxBaseModel<SaleDetailModel>> getOrderDetails(@Query("userId") long userId, @Query("orderId") String orderId);

    /**
     * 获得想买基本配置数据信息
     * @param userId
     * @return
     */
    @GET("tradeCenter/getWantToBugConfig")
    Observable<RxBaseModel<WantBuyConfigModel>> getWantToBugConfig(@Query("userId") long userId);

    /**
     * 获得预约购买记录
     * @param userId
     * @param startPage
     * @param pageNum
     * @return
     */
    @GET("tradeCenter/getWantToBuyOrderList")
    Observable<RxBaseModel<List<SaleListItemModel>>> getWantToBuyOrderList(@Query("userId") long userId, @Query("startPage") int startPage, @Query("pageNum") int pageNum);

    /**
     * 点击购买按钮，进行预约购买
     * @param userId
     * @param nums
     * @param type
     * @param payPwd
     * @param payType
     * @return
     */
    @FormUrlEncoded
    @POST("tradeCenter/wantToBuy")
    Observable<RxBaseModel<String>> wantToBuy(@Field("userId") long userId, @Field("nums") int nums, @Field("type") int type, @Field("payPwd") String payPwd, @Field("payType") int payType);

    /**
     * 交易买卖/转入转出记录
     * @param userId
     * @param startPage
     * @param pageNum
     * @param type
     * @return
     */
    @GET("tradeCenter/history")
    Observable<RxBaseModel<List<BuyOrSaleHisModel>>> history(@Query("userId") long userId, @Query("startPage") int startPage, @Query("pageNum") int pageNum, @Query("type") int type);

    /**
     * 获得转入转出金额
     * @param userId
     * @return
     */
    @GET("tradeCenter/getSplitAndReleaseSum")
    Observable<RxBaseModel<ReleaseAndCfModel>> getSplitAndReleaseSum(@Query("userId") long userId);

    /**
     * 获取发行记录信息
     * @param userId
     * @param startPage
     * @param pageSize
     * @return
     */
    @GET("tradeCenter/getReleaseRecord")
    Observable<RxBaseModel<List<MyReleaseModel>>> getReleaseRecord(@Query("userId") long userId, @Query("startPage") int startPage, @Query("pageNum") int pageSize);

}
