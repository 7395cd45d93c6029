/*
 * Declares the finance HTTP endpoints as a Retrofit interface whose implementation Retrofit
 * generates. Each method returns an RxJava 1 Observable of RxBaseModel wrapping the response
 * model, and no request is sent until that Observable is subscribed. Most calls are form-encoded
 * POSTs built from @Field parameters, while the agreement and config reads are GETs with @Query
 * parameters. The userTransfer, chainTransfer and chainTransferToTDXP calls add the header
 * loginway:1. Several calls send a payment password as a form field named pwd or payPwd.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.MoneyModel;
import com.alvatix.brilliancead.model.finance.EnterAccountModel;
import com.alvatix.brilliancead.model.finance.InvoiceAmountModel;
import com.alvatix.brilliancead.model.finance.InvoiceModel;
import com.alvatix.brilliancead.model.finance.RedToChainPackageModel;
import com.alvatix.brilliancead.model.msg.HoldConfigModel;
import com.alvatix.brilliancead.model.msg.HoldXyModel;
import com.alvatix.brilliancead.model.paymodel.WxPayModel;
import com.alvatix.brilliancead.model.user.TranModel;
import com.alvatix.brilliancead.utils.finace.FinanceModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Parameter types decide what is sent. Boxed Long, Double and Integer values may be null, and
 * Retrofit then omits that field, while primitives are always sent. A double such as 12.5 goes out
 * as "12.5". The two userMessage methods share one path and differ only in long versus Long. A
 * primitive long argument selects the FinanceModel version and a Long object selects the
 * MoneyModel version, so changing an argument's type silently changes the parsed response model.
 * holdExchange takes userId as a String, unlike the other methods.
 */
public interface FinanceApi {

    // 获得消费券金额
    @FormUrlEncoded
    @POST("message/financialMessage")
    Observable<RxBaseModel<FinanceModel>> userMessage(@Field("userId") long userId, @Field("identityType") int identityType);

    // 会员--交易中心--易券-易券转让接口
    @FormUrlEncoded
    @POST("transfer/userTransferIsBuyTicket")
    Observable<RxBaseModel<String>> userTransferIsBuyTicket(@Field("userId") long userId);

    // 选择用户
    @FormUrlEncoded
    @POST("Juser/paySelectUserMsg")
    Observable<RxBaseModel<TranModel>> paySelectUserMsg(@Field("userId") long userId, @Field("phone") String phone);

    // 交易中心--提交金额
    @FormUrlEncoded
    @Headers("loginway:1")
    @POST("transfer/userTransfer")
    Observable<RxBaseModel<String>> userTransfer(@Field("userId")long userId, @Field("shopId") long shopId,
                                                 @Field("transferType") int transferType, @Field("payType") int payType,
                                                 @Field("pwd") String pwd, @Field("phone") String phone,
                                                 @Field("money") String money, @Field("remark") String remark);


    // 生成兑换码
    @FormUrlEncoded
    @POST("transfer/user2TransferShop2")
    Observable<RxBaseModel<String>> user2TransferShop2(@Field("userId") long userId, @Field("phone") String phone,
                                                       @Field("money") double money, @Field("remark") String remark, @Field("pwd") String pwd);

    /* 个人资金变动 用户开店  消费者 */
    @FormUrlEncoded
    @POST("message/financialMessage")
    Observable<RxBaseModel<MoneyModel>> userMessage(@Field("userId") Long userId,
                                                    @Field("identityType") int identityType);

    //开票限制
    @FormUrlEncoded
    @POST("shopInvoice/getInvoiceAmount")
    Observable<RxBaseModel<InvoiceAmountModel>> getInvoiceAmount(@Field("userId") Long userId,
                                                                 @Field("shopId") Long shopId,
                                                                 @Field("userType") int userType);

    //开票记录
    @FormUrlEncoded
    @POST("shopInvoice/getInvoiceList")
    Observable<RxBaseModel<List<InvoiceModel>>> getInvoiceList(@Field("userId") Long userId,
                                                               @Field("shopId") long shopId,
                                                               @Field("userShopId") Long userShopId,
                                                               @Field("invoiceStatus") int invoiceStatus,
                                                               @Field("pageSize") int pageSize,
                                                               @Field("pageNo") int pageNo,
                                                               @Field("userType") String userType);


    //提交开票
    @FormUrlEncoded
    @POST("shopInvoice/commitInvoice")
    Observable<RxBaseModel<String>> commitInvoice(@Field("userId") Long userId,
                                                  @Field("shopId") Long shopId,
                                                  @Field("amount") Double amount,
                                                  @Field("fpType") Integer fpType,
                                                  @Field("buyerName") String buyerName,
                                                  @Field("buyerTaxno") String buyerTaxno,
                                                  @Field("payType") int payType,
                                                  @Field("payPwd") String payPwd,
                                                  @Field("money") String money,
                                                  @Field("userType") int userType);

    //微信提交开票
    @FormUrlEncoded
    @POST("Jshop/commitInvoice")
    Observable<RxBaseModel<WxPayModel>> commitInvoiceToWx(@Field("userId") Long userId,
                                                          @Field("shopId") Long shopId,
                                                          @Field("amount") Double amount,
                                                          @Field("fpType") Integer fpType,
                                                          @Field("buyerName") String buyerName,
                                                          @Field("buyerTaxno") String buyerTaxno,
                                                          @Field("payType") int payType,
                                                          @Field("money") String money,
                                                          @Field("userType") int userType
    );

    //开票详情
    @FormUrlEncoded
    @POST("shopInvoice/checkInvoiceResult")
    Observable<RxBaseModel<String>> checkInvoiceResult(@Field("userId") Long userId,
                                                       @Field("shopId") Long shopId,
                                                       @Field("orderNo") String orderNo);


    //提现
    @FormUrlEncoded
    @POST("Withdrawal/userWithdrawal")
    Observable<RxBaseModel<String>> userWithdrawal(@Field("userId") long userId,
                                                   @Field("money") String money,
                                                   @Field("userBankId") String userBankId,
                                                   @Field("remark") String remark,
                                                   @Field("pwd") String pwd);


    //股权赠与  读取价格
    @FormUrlEncoded
    @POST("exchange/readPrice")
    Observable<RxBaseModel<String>> readPrice(@Field("userId") long userId,
                                              @Field("type") int type);

    //股权赠与兑换接口
    @FormUrlEncoded
    @POST("exchange/doExchange")
    Observable<RxBaseModel<String>> doExchange(@Field("userId") long userId,
                                               @Field("number") String number,
                                               @Field("type") int type,
                                               @Field("remark") String remark,
                                               @Field("pwd") String pwd);

    //股权赠与跨链  查询兑换信息
    @FormUrlEncoded
    @POST("exchange/queryChainExchangeInfo")
    Observable<RxBaseModel<List<RedToChainPackageModel>>> queryChainExchangeInfo(@Field("userId") long userId);

    //股权赠与-提交兑换申请
    @FormUrlEncoded
    @POST("exchange/doChainExchange")
    Observable<RxBaseModel<String>> doChainExchange(@Field("userId") long userId,
                                                    @Field("phaseId") long phaseId,
                                                    @Field("num") int num,
                                                    @Field("payType") int payType,
                                                    @Field("pwd") String pwd);


    //股权赠与 增值协议
    @GET("ecce/getAgreement")
    Observable<RxBaseModel<HoldXyModel>> getAgreement(@Query("userId") long userId);

    //股权赠与 持有增值 读取配置参数
    @GET("ecce/getConfig")
    Observable<RxBaseModel<HoldConfigModel>> getConfig(@Query("userId") long userId);


    //股权赠与 持有增值 参与增值
    @FormUrlEncoded
    @POST("ecce/enter")
    Observable<RxBaseModel<String>> ecceHold(@Field("userId") long userId,
                                             @Field("num") String num,
                                             @Field("moneyType") int moneyType,
                                             @Field("payPwd") String payPwd);

    //股权赠与 持有增值 增值兑换
    @FormUrlEncoded
    @POST("ecce/exchange")
    Observable<RxBaseModel<String>> holdExchange(@Field("userId") String userId,
                                                 @Field("num") int num,
                                                 @Field("moneyType") int moneyType,
                                                 @Field("payPwd") String payPwd);


    //持有TDXP可符合进入链改
    @FormUrlEncoded
    @POST("transfer/holdChainWait")
    Observable<RxBaseModel<String>> holdChainWait(@Field("userId") long userId,
                                                  @Field("number") int number,
                                                  @Field("pwd") String pwd);


    //股权赠与 荣誉区 -读取参与人数
    @FormUrlEncoded
    @POST("stock/readEnterCount")
    Observable<RxBaseModel<EnterAccountModel>> readEnterCount(@Field("userId") long userId,
                                                              @Field("enterId") long enterId,
                                                              @Field("userType") int userType);

    //股权赠与   --荣誉区 提交
    @FormUrlEncoded
    @POST("stock/enterStock")
    Observable<RxBaseModel<String>> enterStock(@Field("userId") long userId,
                                               @Field("enterId") long enterId,
                                               @Field("userType") int userType,
                                               @Field("enterNum") String enterNum,
                                               @Field("moneyType") int moneyType,
                                               @Field("pwd") String pwd);

    //图钉系统 -局部跨链
    @FormUrlEncoded
    @Headers("loginway:1")
    @POST("transfer/chainTransfer")
    Observable<RxBaseModel<String>> chainTransfer(@Field("userId") long userId,
                                                  @Field("payPwd") String payPwd,
                                                  @Field("fromUserId") long fromUserId,
                                                  @Field("toUserId") long toUserId,
                                                  @Field("num") String num,
                                                  @Field("describes") String describes);

    //TDXP兑换主链
    @FormUrlEncoded
    @POST("transfer/TDXPTransferToChain")
    Observable<RxBaseModel<String>> TDXPTransferToChain(@Field("userId") long userId,
                                                        @Field("num") int num,
                                                        @Field("payPwd") String payPwd,
                                                        @Field("describes") String describes);

    //用户是否能去往在线投放
    @FormUrlEncoded
    @POST("recharge/isOpenConsumerTicketRecharge")
    Observable<RxBaseModel<String>> isOpenConsumerTicketRecharge(@Field("userId") long userId,
                                                        @Field("identityType") int identityType);




    //获取抵扣额度
    @FormUrlEncoded
    @POST("qrpay/getOffsetLimit")
    Observable<RxBaseModel<String>> getOffsetLimit(@Field("money") double money,
                                                        @Field("discount") double discount);

    //百万人大联合-主链跨时迁转
    @FormUrlEncoded
    @Headers("loginway:1")
    @POST("transfer/chainTransferToTDXP")
    Observable<RxBaseModel<String>> chainTransferToTDXP(@Field("payPwd") String payPwd,
                                                        @Field("userId") long userId,
                                                        @Field("num") String num,
                                                        @Field("describes") String describes
                                                        );

}
