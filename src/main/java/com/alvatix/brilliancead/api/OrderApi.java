/*
 * Declares the Retrofit endpoints for orders, payment, carts, invoices, comments, refunds and
 * exchange goods. Retrofit builds the implementation, and each method returns an RxJava 1
 * Observable of RxBaseModel that sends its request only when subscribed. Most methods are
 * form-encoded, so each @Field becomes one name=value pair in the body. orderCommit,
 * exOrderCommit, exOrderConfirm and refund instead put userId in the query string and send a
 * RequestBody the caller has already built. The interface holds no state and needs no call order
 * of its own.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.InvoiceOrderBean;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.OrderDetailModel;
import com.alvatix.brilliancead.model.OrderModel;
import com.alvatix.brilliancead.model.OrderPayModel;
import com.alvatix.brilliancead.model.OrderTakeBean;
import com.alvatix.brilliancead.model.OrderWxPayModel;
import com.alvatix.brilliancead.model.PayStateBean;
import com.alvatix.brilliancead.model.RefundDetailBean;
import com.alvatix.brilliancead.model.SelectLogisticsTrackBean;
import com.alvatix.brilliancead.model.home.GoodsCatesModel;
import com.alvatix.brilliancead.model.home.exchange.SelectCategoriesBean;
import com.alvatix.brilliancead.model.home.exchange.SelectCommodityBean;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderDetailBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeConfirmGoodsBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.alvatix.brilliancead.model.ordermodel.HospitalOrderModel;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.model.paymodel.PayResultModel;
import com.alvatix.brilliancead.model.paymodel.WxPayModel;
import com.my.base.commonui.network.RxBaseModel;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {
    /**
     * @param userId 用户id
     * @param comment  1 已评价 0 未评价
     * @param pageSize 每页显示数量
     * @param pageNo 页码
     * @return 列表数据集合
     */
    @FormUrlEncoded
    @POST("Juser/myConsumeEntityOrder/allStateOrder")
    Observable<RxBaseModel<List<OrderModel>>> GetOrder(@Field("userId") long userId,
                                                       @Field("orderState") int comment,
                                                       @Field("pageNumber") int pageNo,
                                                       @Field("pageSize") int pageSize);

    /**
     * 最近消费列表
     * @param userId 用户id
     * @param pageSize 每页显示数量
     * @param pageNo 页码
     * @return 列表数据集合
     */
    @FormUrlEncoded
    @POST("Juser/myConsumeEntityOrder/allStateOrder")
    Observable<RxBaseModel<List<OrderModel>>> GetOrderzuijin(@Field("userId") long userId,
                                                           @Field("pageSize") int pageSize,
                                                           @Field("pageNumber") int pageNo);

    /**
     * 最近消费详情
     *
     * @param userId 用户id
     * @param orderId 订单Id
     */
    @FormUrlEncoded
    @POST("Juser/myConsumeEntityOrder/selectOrderDetail")
    Observable<RxBaseModel<OrderDetailModel>> GetOrderzuijinDetail(@Field("userId") long userId,
                                                               @Field("orderId") String orderId);

    /**
     * @param userId  id
     * @param shopId  商品id
     * @param orderNo 订单号
     * @param grade  评分
     * @param type    评论类型
     * @param url     照片  多个逗号分隔
     * @param content 内容
     * @return 添加结果
     */
    @FormUrlEncoded
    @POST("comment/addComment")
    Observable<RxBaseModel<String>> addComment(@Field("userId") long userId,
                                               @Field("shopId") long shopId,
                                               @Field("orderId") String orderNo,
                                               @Field("starLevel") int grade,
                                               @Field("commentTypes") int type,
                                               @Field("conmentPicture") String url,
                                               @Field("content") String content);

    /**
     * @param userId  id
     * @param shopId  商品id
     * @param orderNo 订单号
     * @param grade  评分
     * @param type    评论类型  1 二手  2零售  3   4 检查
     * @param url     照片  多个逗号分隔
     * @param content 内容
     * @return 添加结果
     */
    @FormUrlEncoded
    @POST("comment/addComment")
    Observable<RxBaseModel<String>> postComment(@Field("userId") long userId,
                                                @Field("shopId") long shopId,
                                                @Field("orderId") String orderNo,
                                                @Field("starLevel") int grade,
                                                @Field("commentTypes") int type,
                                                @Field("conmentPicture") String url,
                                                @Field("content") String content,
                                                @Field("anonymity") int anonymity);

    /**
     * 综合支付
     *
     * @param payPassword 支付密码
     * @param schemeId    健康专案id
     * @param type        支付方式
     * @param amount      金额
     * @param category    当前类目
     */
    @FormUrlEncoded
    @POST("QRPay/saomaihifu/balanceOrScorePayment")
    Observable<RxBaseModel<OrderPayModel>> postoderPays2(@Field("payPwd") String payPassword,
                                                    @Field("type") int type,
                                                    @Field("request") long schemeId,
                                                    @Field("money") double amount,
                                                    @Field("shopId") long category,
                                                     @Field("offsetFigure") double offsetFigure,
                                                    @Field("offsetMode") String offsetMode);

    /**
     * 生成订单
     *
     * @param userId      用户id
     * @param schemeId    例如 ：1,2
     * @param type        支付方式  1：微信   2: 支付宝  3：余额  4:吾点  10:降血脂积分
     * @param source      支付来源
     * @param amount      金额
     */
    @SuppressWarnings("unchecked")
    @Headers("loginway:1")
    @FormUrlEncoded
    @POST("orderPay/toPay")
    Observable<RxBaseModel<String>> toPay(@Field("userId") Long userId,
                                    @Field("identityType") int identityType,
                                    @Field("payType") int type,
                                    @Field("orderIds") String schemeId,
                                    @Field("money") String amount,
                                    @Field("payPwd") String payPassword,
                                    @Field("toUse") String toUse,
                                    @Field("toUseType") String toUseType,
                                    @Field("source") int source);

    /**
     * 生成订单
     *
     * @param userId      用户id
     * @param schemeId    例如 ：1,2
     * @param type        支付方式  1：微信   2: 支付宝  3：余额
     * @param source      支付来源
     * @param amount      金额
     */
    @SuppressWarnings("unchecked")
    @Headers("loginway:1")
    @FormUrlEncoded
    @POST("orderPay/toPay")
    Observable<RxBaseModel<String>> toPay(@Field("userId") Long userId,
                                          @Field("identityType") int identityType,
                                          @Field("payType") int type,
                                          @Field("orderIds") String schemeId,
                                          @Field("source") int source,
                                          @Field("money") String amount,
                                          @Field("payPwd") String payPassword,
                                          @Field("toUse") String toUse);
    /**
     * 生成订单微信支付
     *
     * @param userId      用户id
     * @param schemeId    例如 ：1,2
     * @param type        支付方式  1：微信   2: 支付宝  3：余额
     * @param amount      金额
     */
    @SuppressWarnings("unchecked")
    @FormUrlEncoded
    @POST("orderPay/toPay")
    Observable<RxBaseModel<WxPayModel>> toPayWX(@Field("userId") Long userId,
                                    @Field("identityType") int identityType,
                                    @Field("payType") int type,
                                    @Field("orderIds") String schemeId,
                                    @Field("money") String amount,
                                    @Field("toUse") String toUse);
    /**
     * 生成订单微信支付
     *
     * @param userId      用户id
     * @param schemeId    例如 ：1,2
     * @param type        支付方式  1：微信   2: 支付宝  3：余额
     * @param amount      金额
     */
    @SuppressWarnings("unchecked")
    @FormUrlEncoded
    @POST("orderPay/toPay")
    Observable<RxBaseModel<WxPayModel>> toPayWX(@Field("userId") Long userId,
                                                @Field("identityType") int identityType,
                                                @Field("payType") int type,
                                                @Field("orderIds") String schemeId,
                                                @Field("money") String amount,
                                                @Field("toUse") String toUse,
                                                @Field("toUseType") String toUseType);


    /**
     * 支付结果查询
     * @param orderNo 支付订单号
     */
    @FormUrlEncoded
    @POST("orderPay/payState")
    Observable<RxBaseModel<PayStateBean>> payState(@Field("userId") long userId,
                                                 @Field("orderIds") String orderId,
                                                 @Field("orderNo") String orderNo,
                                                 @Field("payType") String payType);

    /**
     * app 与 服务器 对账
     */
    @FormUrlEncoded
    @POST("reconciliationBenchmark")
    Observable<RxBaseModel<String>> reconciliationBenchmark(@Field("baseQueryTime") String baseQueryTime);

    /**
     * 支付结果查询
     * @param orderNo 支付订单号
     */
    @FormUrlEncoded
    @POST("qrpay/payState")
    Observable<RxBaseModel<PayResultModel>> payState(@Field("orderNo") String orderNo);

    /**
     * 生成订单
     *
     * @param payPassword 支付密码
     * @param storeId    扫码的店铺id
     * @param type        支付方式
     * @param source      支付来源
     * @param amount      金额
     */
    @FormUrlEncoded
    @POST("qrpay/toPay")
    Observable<RxBaseModel<String>> toPay(@Field("shopId") long storeId,
                                    @Field("userId") long userId,
                                    @Field("payType") int type,
                                    @Field("money") double amount,
                                    @Field("discountTicket") BigDecimal discountTicket,
                                    @Field("consumerTicket") BigDecimal consumerTicket,
                                    @Field("source") int source,
                                    @Field("payPwd") String payPassword);
    /**
     * 生成订单
     *
     * @param storeId    扫码的店铺id
     * @param type        支付方式
     * @param amount      金额
     */
    @FormUrlEncoded
    @POST("QRPay/saomaihifu/doAliPay")
    Observable<RxBaseModel<String>> doAliPay(@Field("body") String body,
                                             @Field("subject") String subject,
                                             @Field("amount") double amount,
                                             @Field("shopId") long storeId,
                                             @Field("payWay") int type,
                                             @Field("offsetFigure") double offsetFigure,
                                             @Field("offsetMode") Byte offsetMode);
    
    
    
    /**
     * 生成订单
     *
     * @param storeId    扫码的店铺id
     * @param type        支付方式
     * @param amount      金额
     */
    @FormUrlEncoded
    @POST("QRPay/saomaihifu/getWXPayInfo")
    Observable<RxBaseModel<OrderWxPayModel>> getWXPayInfo(@Field("body") String body,
                                                          @Field("amount") double amount,
                                                          @Field("shopId") long storeId,
                                                          @Field("payWay") int type,
                                                          @Field("offsetFigure") double offsetFigure);


    /**
     * 生成订单
     *
     * @param payPassword 支付密码
     * @param storeId    扫码的店铺id
     * @param type        支付方式
     * @param source      支付来源
     * @param amount      金额
     */
    @FormUrlEncoded
    @POST("qrpay/toPay")
    Observable<RxBaseModel<String>> toPay2(@Field("shopId") long storeId,
                                           @Field("userId") long userId,
                                           @Field("payType") int type,
                                           @Field("money") double amount,
                                           @Field("discountTicket") BigDecimal discountTicket,
                                           @Field("consumerTicket") BigDecimal consumerTicket,
                                           @Field("subject") String subject,
                                           @Field("body") String body,
                                           @Field("source") int source,
                                           @Field("payPwd") String payPassword);

    /**
     * 退款详请
     *
     * @param userId 用户id
     * @param orderNo 订单id
     */
    @FormUrlEncoded
    @POST("myConsumeOrder/getRefundDetail")
    Observable<RxBaseModel<RefundDetailBean>> getRefundDetail(@Field("userId") long userId,
                                                              @Field("orderId") String orderNo);

    /**
     * 取消订单
     *
     * @param userId  userid
     * @param orderId Id
     */
    @FormUrlEncoded
    @POST("myConsumeOrder/cancelOrder")
    Observable<RxBaseModel<String>> cancelWlOrder(@Field("userId") long userId,
                                         @Field("orderId") long orderId);

    /**
     * 确认收货
     *
     * @param userId  userid
     * @param orderId orderid
     */
    @FormUrlEncoded
    @POST("orderGoods/confirmGoods")
    Observable<RxBaseModel<String>> confirmGoods(@Field("userId") long userId,
                                                 @Field("orderId") int orderId, @Field("pwd") String pwd);

    /**
     * @param schemeId 商品id
     * @param number   数量
     * @param shopId   店铺id
     */
    @FormUrlEncoded
    @POST("car/editRetailItem")
    Observable<RxBaseModel<String>> editSupplyItem(@Field("userId") long userId,
                                                  @Field("count") int number,
                                                  @Field("shopCommoditySkuId") long schemeId,
                                                  @Field("shopId") long shopId);

    /**
     * 批量 删除 购物车
     *
     * @param userId        用户id
     * @param schemeIdArray 删除 商品id
     */
    @FormUrlEncoded
    @POST("car/batchRemoveRetailItem")
    Observable<RxBaseModel<String>> removeSupplyItem(@Field("userId") long userId,
                                                     @Field("shopCommoditySkuIds") String schemeIdArray);

    /**
     * @param userId  用户id
     * @param schemeId 商品id
     */
    @FormUrlEncoded
    @POST("car/removeRetailItem")
    Observable<RxBaseModel<String>> removeSupplyItem(@Field("userId") long userId,
                                                  @Field("shopId") long shopId,
                                                  @Query("skuId") int schemeId);

    /**
     * 购物车展示商品
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("car/listRetailCar")
    Observable<RxBaseModel<List<ListSupplyCarBean>>> listSupplyCar(@Field("userId") long userId);

    /**
     * 百宝箱 展示商品详情
     * @param userId 用户id
     * @param category_id 商品id
     */
    @FormUrlEncoded
    @POST("Jcar/initSupplyBox")
    Observable<RxBaseModel<SelectCommodityBean>> initSupplyBox(@Field("userId") long userId,
                                                   @Field("shopCommodityBasicInformationId") int category_id);

    /**
     * 查看订单售后
     *
     * @param userId  userid
     * @param orderId orderid
     */
    @FormUrlEncoded
    @POST("myConsumeOrder/getOrderTakeInfo")
    Observable<RxBaseModel<OrderTakeBean>> getOrderTakeInfo(@Field("userId") long userId,
                                                              @Field("orderId") long orderId);



    /** 百宝箱提交订单
     * @param userId 用户id
     * @param requestBody RequestBody jsonObject
     * json 参数 compotentId 组件id
     * skuStocks   商品列表
     *      shopCommoditySkuId 商品sku id
     *      buyCount 购买数量
     *address 收件地址
     * freightCompany  物流公司id
     *distribution  配送方式（0自提，1快递）
     * platformPayFreight  平台配送费
     * distributionShopId int 配送方式 自提 自提点id快递不用传
     * countdowns 倒计时优惠
     * fullReductionAnd  满减优惠
     * commodityAllApportionMoney 商品总价(元为单位)
     */
    @POST("singleSaleOrder/singleSaleCommitOrder")
    Observable<RxBaseModel<OrderCommitBean>> orderCommit(@Query("userId") long userId,@Body RequestBody requestBody);

    /**  发票
     *
     * @param orderId  订单id
     */
    @FormUrlEncoded
    @POST("logistics/orderInvoice")
    Observable<RxBaseModel<InvoiceOrderBean>> orderInvoice(@Field("userId") Long  userId,
                                                           @Field("orderId") long orderId);

    /**
     * Submits one personal invoice as eleven form fields in parameter order. userId and commitId
     * are boxed Longs, so a null there drops the field from the request, while the primitive ids
     * and fpType are always sent. amount is sent as a String, so the server gets exactly the text
     * the caller formatted. batchCommitPersonalInvoice below handles several invoices by taking
     * the whole list as one pre-serialized string field.
     */
    @SuppressWarnings("unchecked")
    @FormUrlEncoded
    @POST("shopInvoice/commitPersonalInvoice")
    Observable<RxBaseModel<String>> commitPersonalInvoice(@Field("userId") Long userId,
                                                   @Field("commitId") Long commitId,
                                                   @Field("commitUserType") int commitUserType,
                                                   @Field("drawerShopId") long drawerShopId,
                                                   @Field("orderId") long orderId,
                                                   @Field("fpType") int fpType,
                                                   @Field("buyerName") String buyerName,
                                                   @Field("buyerTaxno") String buyerTaxno,
                                                   @Field("phone") String phone,
                                                   @Field("email") String email,
                                                   @Field("amount") String amount);

    /**
     * 批量提交发票
     * @param userId 用户id
     * @param list   发票列表
     */
    @FormUrlEncoded
    @POST("shopInvoice/batchCommitPersonalInvoice")
    Observable<RxBaseModel<String>> batchCommitPersonalInvoice(@Field("userId") long userId,
                                                               @Field("list") String list);
    /**
     * 批量请求返回商品状态
     * @param orderId   订单id
     */
    @FormUrlEncoded
    @POST("myConsumeOrder/selectOrderDetail")
    Observable<RxBaseModel<OrderItemModel>> buyerOrderDetail1(@Field("userId") long userId,
                                                              @Field("orderId") long orderId);

    /**
     * 物流订单详情
     * @param userId   用户id
     * @param logisticsCompany   物流公司
     * @param waybillNumber   运单号码
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/selectLogisticsTrack")
    Observable<RxBaseModel<SelectLogisticsTrackBean>> selectLogisticsTrack(@Field("userId") long userId,
                                                                           @Field("logisticsCompany") String logisticsCompany,
                                                                           @Field("waybillNumber") String waybillNumber);

    /**
     * 物流订单
     * @param userId   用户id
     * @param status   订单状态
     */
    @FormUrlEncoded
    @POST("myConsumeOrder/allStateOrder")
    Observable<RxBaseModel<List<OrderItemModel>>> buyerOrderList(@Field("userId") long userId,
                                                                 @Field("orderState") int status,
                                                                 @Field("pageSize") int pageSize,
                                                                 @Field("pageNum") int pageNum);

    /**
     * 用户确认收货 (点对点交易)
     * @param userId      用户id
     * @param shopId   商家id
     * @param orderId     订单id
     */
    @FormUrlEncoded
    @POST("exchangeOrder/confirmReceipt")
    Observable<RxBaseModel<String>> confirmReceipt(@Field("userId") Long  userId,
                                                   @Field("shopId") long shopId,
                                                   @Field("orderId") int orderId);

    /**
     * 用户确认收货 (买家)
     * @param userId      用户id
     * @param shopId   商家id
     * @param orderId     订单id
     */
    @FormUrlEncoded
    @POST("buyerOrder/supplyConfirmReceipt")
    Observable<RxBaseModel<String>> supplyConfirmReceipt(@Field("userId") Long  userId,
                                                   @Field("shopId") long shopId,
                                                   @Field("orderId") int orderId);

    /**
     * 医院端 订单列表
     * @param userId 用户id
     * @param pageNumber 页数
     * @param pageSize   每页显示数量
     */
    @POST("hospital/selectOrder")
    @FormUrlEncoded
    Observable<RxBaseModel<List<HospitalOrderModel>>> selectOrder(@Field("userId") Long userId,
                                                                  @Field("pageNumber") Integer pageNumber,
                                                                  @Field("pageSize") Integer pageSize);

    /**
     * 取消订单
     *
     * @param userId  userid
     * @param orderId Id
     */
    @FormUrlEncoded
    @POST("hospital/cancelOrder")
    Observable<RxBaseModel<String>> cancelOrder(@Field("userId") Long userId,
                                              @Field("orderId") Long orderId);

    ///////////// exchange 接口 ////////
    /**
     * 订单状态数量--
     */
    @FormUrlEncoded
    @POST("buyerOrder/buyerOrderList")
    Observable<RxBaseModel<List<BuyerOrderBean>>> exchangeOrderList(@Field("userId") Long userId,
                                                                    @Field("orderState") int orderState,
                                                                    @Field("orderType") int orderType,
                                                                    @Field("pageNum") int pageNum,
                                                                    @Field("pageSize") int pageSize);
    /**
     * 分类--
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectExchangeClassify")
    Observable<RxBaseModel<List<SelectCategoriesBean>>> selectExchangeClassify(@Field("userId") long userId);

    /**
     * 推荐点对点商品--
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectExchangeGoods")
    Observable<RxBaseModel<List<SelectExchangeGoodsBean>>> selectExchangeGoods(@Field("userId") long userId,
                                                                               @Field("minPrice") int minPrice,
                                                                               @Field("maxPrice") int maxPrice,
                                                                               @Field("sales") int sales,
                                                                               @Field("commodityCategoriesId") int commodityCategoriesId,
                                                                               @Field("pageNo") int pageNo,
                                                                               @Field("pageSize") int pageSize);

    /**
     * 点对点商品详情--
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectExchangeGoodsDetail")
    Observable<RxBaseModel<SelectExchangeGoodsBean>> selectExchangeGoodsDetail(@Field("userId") long userId,
                                                                               @Field("goodsId") int goodsId);


    /**
     * 从购物车直接结算--
     */
    @POST("exchangeOrder/orderCommit")
    Observable<RxBaseModel<ExchangeOrderCommitReturnGoosBean>>exOrderCommit(@Query("userId") long userId, @Body RequestBody requestBody);

    /**
     * 直接购买结算--
     */
    @POST("exchangeOrder/orderConfirm")//userId, body
    Observable<RxBaseModel<ExchangeConfirmGoodsBean>>exOrderConfirm(@Query("userId") long userId, @Body RequestBody requestBody);

    /**
     * 购买详情
     */
    @FormUrlEncoded
    @POST("buyerOrder/buyerOrderDetail")
    Observable<RxBaseModel<BuyerOrderDetailBean>>buyerOrderDetail(@Field("userId") Long userId,
                                                                  @Field("orderId") int orderId);

    /**
     * 退款申请
     */
    @POST("myConsumeOrder/refund")//userId, body
    Observable<RxBaseModel<String>>refund(@Query("userId") long userId, @Body RequestBody requestBody);

    /**
     * 获取首页推荐导航
     * @param form 0表示二手  1点对点 2表示零售（主页） 3 点对点首页
     */
    @GET("singleSaleProduct/selectCategories")
    Observable<RxBaseModel<List<GoodsCatesModel>>> selectCategories(@Query("goodsType") int form);
}
