/*
 * Declares Retrofit endpoints for adding items to the retail cart, reading shop and project
 * introductions, loading product details and SKU boxes, paging product lists, and building order
 * confirmation data. Each method returns an RxJava 1 Observable of RxBaseModel. The two settlement
 * calls post a RequestBody the caller builds, and the rest are form-encoded.
 */
package com.alvatix.brilliancead.api;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.model.LiftingShopBean;
import com.alvatix.brilliancead.model.OrderConfirmBean;
import com.alvatix.brilliancead.model.ProIntroModel;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * In selectProductListForList, callers must pass arguments in this order: category id, page
 * number, page size, sort type, retail-or-wholesale flag, then keyword. The form names, including
 * papageNumber and papageSize, are what the server receives, so they must stay exactly as written.
 */
public interface ShoppingAPI {

    /** 零售
     * @param count  数量
     * @param shopCommoditySkuId 商品sku id
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("car/addRetailCar")
    Observable<RxBaseModel<String>> addRetailCar(@Field("userId") long userId,
                                                 @Field("count") int count,
                                                 @Field("shopCommoditySkuId") long shopCommoditySkuId);

    /**
     * @param userId 用户 id
     */
    @FormUrlEncoded
    @POST("car/countGoodInCar")
    Observable<RxBaseModel<String>> countGoodInCar(@Field("userId") long userId ,@Field("userId") int userIds);

    /**
     * Parses the Jshop/getShopAndProjectIntro response into ProIntroModel, for callers that want
     * typed fields.
     */
    @FormUrlEncoded
    @POST("Jshop/getShopAndProjectIntro")
    Observable<RxBaseModel<ProIntroModel>> getShopAndProjectIntro(@Field("userId") long userId ,@Field("shopId") long shopId);


    /**
     * Sends the same path and fields as getShopAndProjectIntro but keeps the response as a
     * fastjson JSONObject, so callers read keys by name instead of through a model class.
     */
    @FormUrlEncoded
    @POST("Jshop/getShopAndProjectIntro")
    Observable<RxBaseModel<JSONObject>> getShopAndProjectIntroData(@Field("userId") long userId ,@Field("shopId") long shopId);
    
    
    /**
     * 商品详情
     * @param basicInformationId 商品基本信息id
     */
    @FormUrlEncoded
    @POST("car/initSingleSellBox")
    Observable<RxBaseModel<SingleSellBoxBean>> initSingleSellBox(@Field("shopCommodityBasicInformationId")long basicInformationId);

    /**
     * 获取商品信息 - 百宝箱
     *
     * singleSaleProduct/selectSingleSaleProductDeatil
     * @param category_id 商品id
     */
    @FormUrlEncoded
    @POST("singleSaleProduct/selectSingleSaleProductDeatil")
    Observable<RxBaseModel<GoodsItemModel>> selectSingleSaleProductDeatil(@Field("shopCommodityBasicInformationId") long category_id);

    /** 百宝箱
     * 查询商品列表
     *
     * @param math          0 综合  1-销量升序 2-销量降序
     * @param number        当前页码
     * @param content   搜索关键字
     * @param curCateId     商品分类id，用于二级分类搜索
     */
    @FormUrlEncoded
    @POST("singleSaleProduct/selectProductListForList")
    Observable<RxBaseModel<List<GoodsItemModel.TygSingleSaleProductExtsBean>>> selectProductListForList(@Field("commodityCategoriesId") int curCateId,
                                                                                                  @Field("papageNumber") int number,
                                                                                                   @Field("papageSize") int pageSize,
                                                                                                  @Field("sortType") int math,
                                                                                                  @Field("isRetailOrWholeSale") String type,
                                                                                                  @Field("likeValue") String content);

    /** 百宝箱
     * 配送方式列表
     *
     * @param jsonObject 请求参数
     */
    @POST("singleSaleOrder/selectDistributeShop")
    Observable<RxBaseModel<List<LiftingShopBean>>> selectDistributeShop(@Body RequestBody jsonObject);

    /** 百宝箱
     * 提交订单确认页数据
     *
     * @param jsonObject 请求参数
     */
    @POST("singleSaleOrder/singleSaleSettle")
    Observable<RxBaseModel<OrderConfirmBean>> singleSaleSettle(@Body RequestBody jsonObject);

}
