/*
 * Declares the Retrofit endpoints for group-buy products, orders and payment, each returning an
 * RxJava 1 Observable of RxBaseModel. Arguments travel in three ways: as a path segment for
 * getDetail, getAttributeList, selectAddressByOrder, orderCancel and orderRefund; inside a
 * caller-built RequestBody for searchProduct, selectConfirmOrderMsg, commitOrder and
 * searchBuyerOrderList; and as form fields for selectJoinUser, doPay and payStatus. commitOrder
 * yields a list of strings, and doPay takes its orderId as a String rather than a number.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.PayStateBean;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.alvatix.brilliancead.model.ptmodel.PtCateModel;
import com.alvatix.brilliancead.model.ptmodel.PtConfirmOrderMsg;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsDetailModel;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsModel;
import com.alvatix.brilliancead.model.ptmodel.PtOrderBuyerAddressModel;
import com.alvatix.brilliancead.model.ptmodel.PtOrderModel;
import com.alvatix.brilliancead.model.ptmodel.PtSkuModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * selectActivityProduct and selectByType take no arguments because each path already ends in a
 * fixed 0 segment, so querying another value needs a different path rather than a parameter.
 * orderCancel and orderRefund are POSTs with no body, so the order id in the path is the only data
 * they send. selectJoinUser sends the activity id under the form name groupActivityId, even though
 * the Java parameter is named productId.
 */
public interface PtApi {

    /**
     * 拼团首页商品
     */
    @GET("group/product/selectActivityProduct/0")
    Observable<RxBaseModel<List<PtGoodsModel>>> selectActivityProduct();

    /**
     * 拼团商品列表
     */
    @POST("group/product/searchProduct")
    Observable<RxBaseModel<List<PtGoodsModel>>> searchProduct(@Body RequestBody requestBody);


    /**
     * 拼团商品详情
     */
    @GET("group/product/getDetail/{productId}")
    Observable<RxBaseModel<PtGoodsDetailModel>> getDetail(@Path("productId") long productId);

    /**
     * 拼团商品sku
     */
    @GET("group/product/getAttributeList/{productId}")
    Observable<RxBaseModel<PtSkuModel>> getAttributeList(@Path("productId") long productId);

    /**
     * 拼团查询收货地址
     */
    @GET("group/order/selectAddressByOrder/{orderId}")
    Observable<RxBaseModel<PtOrderBuyerAddressModel>> selectAddressByOrder(@Path("orderId") long orderId);

    /**
     * 拼团查询确认订单消息
     */
    @POST("group/order/selectConfirmOrderMsg")
    Observable<RxBaseModel<PtConfirmOrderMsg>> selectConfirmOrderMsg(@Body RequestBody jsonObject);

    /**
     * 拼团交易类别
     */
    @GET("group/category/selectByType/0")
    Observable<RxBaseModel<List<PtCateModel>>> selectByType();


    /**
     * 拼团提交订单
     * @param requestBody 参照商品确认订单
     * @return 拼团提交返回订单
     */
    @POST("group//order/commitOrder")
    Observable<RxBaseModel<List<String>>> commitOrder(@Body RequestBody requestBody);

    /**
     * 取消订单
     */
    @POST("group/order/orderCancel/{orderId}")
    Observable<RxBaseModel<String>> orderCancel(@Path("orderId")long orderId);

    /**
     * 订单退款
     */
    @POST("group/order/orderRefund/{orderId}")
    Observable<RxBaseModel<String>> orderRefund(@Path("orderId")long orderId);

    /**
     * 查询用户拼团订单
     */
    @POST("group/order/searchBuyerOrderList")
    Observable<RxBaseModel<List<PtOrderModel>>> searchBuyerOrderList(@Body RequestBody requestBody);

    /**
     * 查询拼团加入用户信息
     * @param pageNum 页码
     * @param pageSize 条目
     * @param productId 拼团活动id
     * @return 拼团加入用户信息
     */
    @FormUrlEncoded
    @POST("group/order/selectJoinUser")
    Observable<RxBaseModel<List<MarqueeContentModel>>> selectJoinUser(@Field("pageNum")int pageNum,
                                                                      @Field("pageSize")int pageSize,
                                                                      @Field("groupActivityId")long productId);

    /**
     * 拼团 - 生成支付订单
     *
     * @param orderId     订单id
     * @param paymentType 1: 微信  2: 支付宝  3：余额
     * @param source      支付来源
     */
    @FormUrlEncoded
    @POST("group/groupOrderPay/doPay")
    Observable<RxBaseModel<String>> doPay(@Field("orderId") String orderId,
                                          @Field("payType") int paymentType,
                                          @Field("source") int source);

    /**
     * 检查订单是否已支付
     * @param orderNo 支付订单号
     */
    @FormUrlEncoded
    @POST("group/groupOrderPay/payStatus")
    Observable<RxBaseModel<PayStateBean>> payStatus(@Field("orderNo") String orderNo);
}
