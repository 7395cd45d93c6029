/*
 * Declares the Retrofit HTTP endpoints behind the user's account screens. They cover profile and
 * identity checks, bills, account upgrades and their payment status, recharges and withdrawals,
 * bank cards and delivery addresses. They also cover transfers and exchanges of points and
 * tickets, fan lists, and a market where points are put up for presale and bought. Every method
 * stands for one request: its annotations give the HTTP verb, a path resolved against the Retrofit
 * base URL, and whether parameters travel as a form-encoded body or as a query string. Each
 * returns an rx Observable of RxBaseModel wrapping the typed payload. The interface keeps no
 * state, so any ordering between calls, such as reading a payment status by its orderNo, rests
 * with the caller.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.AddressBean;
import com.alvatix.brilliancead.model.AuthsModel;
import com.alvatix.brilliancead.model.BankCardManageBean;
import com.alvatix.brilliancead.model.BillConfigModel;
import com.alvatix.brilliancead.model.BillModel;
import com.alvatix.brilliancead.model.ChangeChainModel;
import com.alvatix.brilliancead.model.ChiguModel;
import com.alvatix.brilliancead.model.CityBean;
import com.alvatix.brilliancead.model.DicidendPaySuccessModel;
import com.alvatix.brilliancead.model.FlashNewModel;
import com.alvatix.brilliancead.model.GetCountModel;
import com.alvatix.brilliancead.model.GetShareNumModel;
import com.alvatix.brilliancead.model.MineHangSellPage;
import com.alvatix.brilliancead.model.MoneyModel;
import com.alvatix.brilliancead.model.MyInfoModel;
import com.alvatix.brilliancead.model.NowHangModel;
import com.alvatix.brilliancead.model.PersonHangModel;
import com.alvatix.brilliancead.model.PriceLimit;
import com.alvatix.brilliancead.model.ReadChainModel;
import com.alvatix.brilliancead.model.ReferActiveBean;
import com.alvatix.brilliancead.model.SelectOpenMoneyModel;
import com.alvatix.brilliancead.model.TranShareModel;
import com.alvatix.brilliancead.model.UerLevelMsgBean;
import com.alvatix.brilliancead.model.UpgradeInfoBean;
import com.alvatix.brilliancead.model.UpgradePayBean;
import com.alvatix.brilliancead.model.UseGoodTicketModel;
import com.alvatix.brilliancead.model.finance.DzqModel;
import com.alvatix.brilliancead.model.finance.FancetjModel;
import com.alvatix.brilliancead.model.finance.RechargeRulesModel;
import com.alvatix.brilliancead.model.paymodel.WxPayModel;
import com.alvatix.brilliancead.model.user.CheckRegionModel;
import com.alvatix.brilliancead.model.user.FansModel;
import com.alvatix.brilliancead.model.user.MyFrozenModel;
import com.alvatix.brilliancead.model.user.PayResultModel;
import com.alvatix.brilliancead.model.user.RecommendBean;
import com.alvatix.brilliancead.model.user.TranModel;
import com.alvatix.brilliancead.model.user.UserCostModel;
import com.my.base.commonui.network.RxBaseModel;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these signatures. Calling a method only
 * prepares a request; the network call is made when the returned Observable is subscribed. By
 * default each parameter is turned into text with its toString form, so a BigDecimal such as new
 * BigDecimal("1E+3") is sent as 1E+3. A boxed Long or a String that is null is left out of the
 * request, while primitives are always sent. Several methods share one path and differ only in
 * which fields they send or in the type the reply is parsed into, for example addRecharge and
 * addWxRecharge. The getUseGoodTicket path begins with a slash, so it resolves from the host root
 * instead of below any path in the base URL.
 */
public interface MyInfoApi {

    /*获取用户个人信息接口*/
    @FormUrlEncoded
    @POST("Juser/initUserHomePage")
    Observable<RxBaseModel<MyInfoModel>> getUserInfo(@Field("userId") Long userId);

    //获取用户授权信息
    @FormUrlEncoded
    @POST("Juser/getAuths")
    Observable<RxBaseModel<AuthsModel>> getAuths(@Field("userId") Long userId);

    //个人认证
    @FormUrlEncoded
    @POST("Juser/userAuths")
    Observable<RxBaseModel<String>> userAuths(@Field("userId") long userId,
                                              @Field("realName") String realName,
                                              @Field("idNo") String idNo,
                                              @Field("idZ") String idZ,
                                              @Field("idF") String idF);

    //查询当前时间及本月底的当前余额
    @FormUrlEncoded
    @POST("userStatistics/curAndLastMoney")
    Observable<RxBaseModel<UserCostModel>> curAndLastMoney(@Field("userId") long userId);

    //修改身份信息，比如头像、昵称、性别
    @FormUrlEncoded
    @POST("Juser/editUserMsg")
    Observable<RxBaseModel<String>> ChangeMyInfo(@Field("userId") Long userId,
                                                 @Field("logo") String logo);

    /**
     * This method, ChangeMyInfo and ChangeMyInfo3 share the editUserMsg path, and each posts
     * userId plus exactly one attribute. Changing logo, nickname and gender together therefore
     * takes three separate requests. The nickname is sent as a form field, so non-ASCII characters
     * are percent-encoded in the body instead of being sent raw. If nickName is null, Retrofit
     * drops the field and the body carries only userId.
     */
    @FormUrlEncoded
    @POST("Juser/editUserMsg")
    Observable<RxBaseModel<String>> ChangeMyInfo2(@Field("userId") Long userId,
                                                  @Field("nickName") String nickName);

    /**
     * The third editUserMsg variant sends gender as a primitive int, so unlike the logo and
     * nickname variants it can never be omitted. A value of 1 always travels as gender=1, and
     * there is no way to send this request without a gender. userId is boxed, so passing null
     * drops that field while gender is still sent.
     */
    @FormUrlEncoded
    @POST("Juser/editUserMsg")
    Observable<RxBaseModel<String>> ChangeMyInfo3(@Field("userId") Long userId,
                                                  @Field("gender") int gender);

    //获取用户身份信息
    @FormUrlEncoded
    @POST("Juser/getUerLevelMsg")
    Observable<RxBaseModel<UerLevelMsgBean>> getUerLevelMsg(@Field("userId") long userId);

    //历史流水  账单
    @FormUrlEncoded
    @POST("bill")
    Observable<RxBaseModel<List<BillModel>>> bill(@Field("userId") long userId,
                                                  @Field("shopId") long shopId,
                                                  @Field("start") int start,
                                                  @Field("length") int length,
                                                  @Field("identityType") int identityType,
                                                  @Field("billType1") String billType1,
                                                  @Field("billType2") String billType2,
                                                  @Field("moneyType") String moneyType);

    @FormUrlEncoded
    @POST("billConfig")
    Observable<RxBaseModel<List<BillConfigModel>>> billConfig(@Field("userId") long userId);


    //升级档位信息
    @POST("upgradeUserInfo")
    Observable<RxBaseModel<UpgradeInfoBean>> upgradeUserInfo();

    /**
     * Posts an account upgrade with source and moneyType and replies with a plain String payload.
     * upgradeUserZfb posts to the same upgradeUser path, and the two requests differ only in
     * whether moneyType is present. Fields are written in parameter order. For userId 7, source 2
     * and moneyType "1", the body is userId=7&source=2&moneyType=1. Passing null for moneyType
     * drops that field and gives exactly the body that upgradeUserZfb builds from the same userId
     * and source.
     */
    @FormUrlEncoded
    @POST("upgradeUser")
    Observable<RxBaseModel<String>> upgradeUser(@Field("userId") long userId,
                                                @Field("source") int source,
                                                @Field("moneyType") String moneyType);

    /**
     * Posts to the same upgradeUser endpoint without any moneyType field. For userId 7 and source
     * 2 the body is userId=7&source=2, and both values are always present because they are
     * primitives. The reply is again a plain String inside RxBaseModel.
     */
    @FormUrlEncoded
    @POST("upgradeUser")
    Observable<RxBaseModel<String>> upgradeUserZfb(@Field("userId") long userId,
                                                   @Field("source") int source);

    /**
     * Asks for the payment status of an upgrade by orderNo and parses the reply into
     * UpgradePayBean. Nothing in this interface links the orderNo to an upgradeUser call, so the
     * caller must supply the number itself. The call can be repeated, and each subscription makes
     * a fresh request. A null orderNo is dropped, leaving only userId in the body.
     */
    @FormUrlEncoded
    @POST("upgradeUserPayStatus")
    Observable<RxBaseModel<UpgradePayBean>> upgradeUserPayStatus(@Field("userId") long userId,
                                                                 @Field("orderNo") String orderNo);

    //检查用户是否点亮区域
    @FormUrlEncoded
    @POST("userPartner/checkRegion")
    Observable<RxBaseModel<CheckRegionModel>> checkRegion(@Field("userId") long userId);

    //完成区域点亮
    @FormUrlEncoded
    @POST("userPartner/completeRegion")
    Observable<RxBaseModel<String>> completeRegion(@Field("regionId") int regionId,
                                                   @Field("userId") long userId);

    //提币接口
    @FormUrlEncoded
    @POST("Withdrawal/userWithdrawal")
    Observable<RxBaseModel<String>> userWithdrawal(@Field("userId") long userId,
                                                   @Field("userType") int userType,
                                                   @Field("money") double money,
                                                   @Field("userBankId") long userBankId,
                                                   @Field("pwd") String pwd,
                                                   @Field("remark") String remark);

    //退出申请
    @FormUrlEncoded
    @POST("exit/insert")
    Observable<RxBaseModel<String>> exitinsert(@Field("userBankId") long userBankId,
                                               @Field("exitMoney") double exitMoney,
                                               @Field("payPwd") String payPwd);


    //用户充值
    @FormUrlEncoded
    @POST("recharge/doRecharge")
    Observable<RxBaseModel<String>> addRecharge(@Field("userId") long userId,
                                                @Field("money") String money,
                                                @Field("moneyType") int moneyType,
                                                @Field("payType") int payType,
                                                @Field("remark") String remark,
                                                @Field("pwd") String pwd,
                                                @Field("identityType") int identityType,
                                                @Field("source") int source);

    //微信充值
    @FormUrlEncoded
    @POST("recharge/doRecharge")
    Observable<RxBaseModel<WxPayModel>> addWxRecharge(@Field("userId") long userId,
                                                      @Field("money") String money,
                                                      @Field("moneyType") int moneyType,
                                                      @Field("payType") int payType,
                                                      @Field("remark") String remark,
                                                      @Field("pwd") String pwd,
                                                      @Field("identityType") int identityType,
                                                      @Field("source") int source);

    //用户提币查询是否达到设置金额
    @FormUrlEncoded
    @POST("financialInfo/withdrawalFee")
    Observable<RxBaseModel<String>> withdrawalFee(@Field("userId") long userId,
                                                  @Field("withdrawalType") int withdrawalType);

    //添加银行卡
    @FormUrlEncoded
    @POST("Juser/addUserBank")
    Observable<RxBaseModel<String>> AddUserBank(@Field("userId") long userId,
                                                @Field("bankNo") String bankNo,
                                                @Field("bankId") String bankId,
                                                @Field("branchBankName") String branchBankName,
                                                @Field("userName") String userName,
                                                @Field("regionId") long regionId);

    //银行卡列表
    @FormUrlEncoded
    @POST("Juser/getUserBankList")
    Observable<RxBaseModel<List<BankCardManageBean>>> GetBankList(@Field("userId") long userId);


    //删除银行卡
    @FormUrlEncoded
    @POST("Juser/delUserBank")
    Observable<RxBaseModel<String>> DeleteBank(@Field("userId") long userId,
                                               @Field("userBankId") long userBankId,
                                               @Field("payPwd") String payPwd);


    /*兑提还接口*/
    //用户转账
    @FormUrlEncoded
    @POST("transfer/userTransfer")
    Observable<RxBaseModel<String>> userTransfer(@Field("userId") long userId,
                                                 @Field("shopId") long shopId,
                                                 @Field("transferType") int transferType,
                                                 @Field("payType") int payType,
                                                 @Field("phone") String phone,
                                                 @Field("pwd") String pwd,
                                                 @Field("money") double money,
                                                 @Field("remark") String remark);

    //兑换积分
    @FormUrlEncoded
    @POST("chain/exchangeChain")
    Observable<RxBaseModel<ChangeChainModel>> exchangeChain(@Field("userId") long userId,
                                                            @Field("shareId") long shareId,
                                                            @Field("type") int type,
                                                            @Field("chainNum") Integer chainNum,
                                                            @Field("payPwd") String payPwd);

    //淡显票兑换积分
    @FormUrlEncoded
    @POST("TDXP/exchangeTDXP")
    Observable<RxBaseModel<TranShareModel>> exchangeTDXP(@Field("userId") long userId,
                                                         @Field("exchangeTicket") BigDecimal exchangeTicket,
                                                         @Field("payPwd") String payPwd);


    //收货地址列表
    @FormUrlEncoded
    @POST("Juser/getUserAddr")
    Observable<RxBaseModel<List<AddressBean>>> getUserAddr(@Field("userId") long userId);

    //缺省地址（单数据）
    @FormUrlEncoded
    @POST("Juser/getUserDefaultAddr")
    Observable<RxBaseModel<AddressBean>> getUserDefaultAddr(@Field("userId") long userId);

    //添加收货地址
    @FormUrlEncoded
    @POST("Juser/addUserAddr")
    Observable<RxBaseModel<AddressBean>> addUserAddr(@Field("userId") long userId,
                                                     @Field("name") String name,
                                                     @Field("phone") String phone,
                                                     @Field("regionId") int regionId,
                                                     @Field("addressDetail") String addressDetail);

    //修改收货地址
    @FormUrlEncoded
    @POST("Juser/updateUserAddr")
    Observable<RxBaseModel<String>> updateUserAddr(@Field("userId") long userId,
                                                   @Field("addressId") int addressId,
                                                   @Field("name") String name,
                                                   @Field("phone") String phone,
                                                   @Field("regionId") int regionId,
                                                   @Field("addressDetail") String addressDetail);

    //删除收货地址
    @FormUrlEncoded
    @POST("Juser/deleteUserAddr")
    Observable<RxBaseModel<String>> deleteUserAddr(@Field("userId") long userId,
                                                   @Field("addressId") int addressId);

    //设置默认地址
    @FormUrlEncoded
    @POST("Juser/setDefaultAddr")
    Observable<RxBaseModel<String>> setDefaultAddr(@Field("userId") long userId,
                                                   @Field("addressId") int addressId);

    /**
     * This is the only request here with a floating-point query parameter. money is appended to
     * the URL as the text of the double, so 12.5 becomes money=12.5 and 100 becomes money=100.0.
     * Amounts of ten million or more switch to exponent form, for example money=1.0E7. Because
     * money is a primitive it is never omitted. The reply is parsed as a Double inside
     * RxBaseModel.
     */
    @GET("rechar/getuuid")
    Observable<RxBaseModel<Double>> getuuid(@Query("money") double money);

    //分享成员查询
    @GET("share/getBuyCommodityCount")
    Observable<RxBaseModel<GetCountModel>> usergetCount(@Query("shareName") String shareName);

    //查询是否入股
    @GET("tran/isOpen")
    Observable<RxBaseModel<String>> userisOpen(@Query("userId") long userId);

    //查询分享是否到达开户条件
    @GET("share/selectOpenMoney")
    Observable<RxBaseModel<SelectOpenMoneyModel>> userselectOpenMoney();

    //自动付款开户
    @FormUrlEncoded
    @POST("share/register")
    Observable<RxBaseModel<String>> userregister(@Field("number") int number,
                                                 @Field("maxName") String maxName,
                                                 @Field("isCard") String isCard,
                                                 @Field("cardNum") String cardNum,
                                                 @Field("address") String address,
                                                 @Field("shareName") String shareName,
                                                 @Field("payPwd") String payPwd);


    //足迹
    @FormUrlEncoded
    @POST("Juser/getUserShare")
    Observable<RxBaseModel<ChiguModel>> usergetUserShare(@Field("userId") long userId,
                                                         @Field("shareType") int shareType);


    //白钻转账
    @FormUrlEncoded
    @POST("tran/tran")
    Observable<RxBaseModel<String>> tran(@Field("tranMoney") double tranMoney,
                                         @Field("desc") String desc,
                                         @Field("tranType") String tranType,
                                         @Field("tranId") String tranId,
                                         @Field("payPwd") String payPwd);


    //转账名字查询
    @GET("Juser/paySelectUserMsg")
    Observable<RxBaseModel<TranModel>> getName(@Query("phone") long phone);

    //转分配积分
    @FormUrlEncoded
    @POST("tran/score/tran")
    Observable<RxBaseModel<String>> usertran(@Field("coment") String coment,
                                             @Field("money") double money,
                                             @Field("moneyType") String moneyType,
                                             @Field("payPwd") String payPwd);

    //    查询平台积分转速兑直接到转入用户的余额
    @FormUrlEncoded
    @POST("tran/score/balance")
    Observable<RxBaseModel<String>> scorebalance(@Field("water") String water,
                                                 @Field("score") double score,
                                                 @Field("blance") double blance,
                                                 @Field("payPwd") String payPwd);

    // 将积分兑畅流票
    @FormUrlEncoded
    @POST("transfer/chainTransferToTDXP")
    Observable<RxBaseModel<String>> scoretdxp(@Field("userId") Long userId,
                                              @Field("num") Integer num,
                                              @Field("payPwd") String payPwd);


    // 转股
    @FormUrlEncoded
    @POST("white/tranShare")
    Observable<RxBaseModel<TranShareModel>> usertranShare(@Field("money") int money,
                                                          @Field("tranType") String tranType,
                                                          @Field("extRat") String extRat,
                                                          @Field("totalNum") int totalNum,
                                                          @Field("getType") String getType,
                                                          @Field("whiteMoney") int whiteMoney);


    //股数查询
    @GET("white/selectSize")
    Observable<RxBaseModel<Integer[]>> userselectSize();

    /*发现页面*/
    //消息查看
    @POST("flashNew/selectAllFlashNew")
    Observable<RxBaseModel<List<FlashNewModel>>> selectAllFlashNew();

    /**
     * 查询分享者信息
     *
     * @param userId
     * @param pageNo
     * @param pageSize
     * @param phone
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("Juser/selectAllFansByUserId")
    Observable<RxBaseModel<List<FansModel>>> selectAllFansByUserId(@Field("userId") long userId,
                                                                   @Field("pageNo") int pageNo,
                                                                   @Field("pageSize") int pageSize,
                                                                   @Field("phone") String phone,
                                                                   @Field("nickName") String nickName);

    //分享者列表
    @FormUrlEncoded
    @POST("Juser/selectAllFansByUserId")
    Observable<RxBaseModel<List<FansModel>>> getUserFans(@Field("userId") Long userId,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("pageNo") int pageNo);

    //分享者统计
    @GET("Juser/fansStatistical")
    Observable<RxBaseModel<List<FancetjModel>>> fansStatistical(@Query("userId") String userId);

    /**
     * Reads financial message data for a user and identity type, parsed into MoneyModel. userId is
     * a boxed Long and is dropped from the form body when null. identityType is a primitive and
     * always sent, so a null userId gives a body holding only identityType. Just above,
     * getUserFans posts to the same path as selectAllFansByUserId without phone and nickName, and
     * it lists pageSize before pageNo, so its body orders those two fields the other way round.
     */
    @FormUrlEncoded
    @POST("message/financialMessage")
    Observable<RxBaseModel<MoneyModel>> getMoney(@Field("userId") Long userId, @Field("identityType") int identityType);

    // ---------------------自由市场--------------------------
    //积分买入
    @FormUrlEncoded
    @POST("chain/askToBuyChain")
    Observable<RxBaseModel<DicidendPaySuccessModel>> buyChain(@Field("buyerId") long buyerId,
                                                              @Field("consumerChainOrderId") long consumerChainOrderId,
                                                              @Field("payPwd") String payPwd);


    //买入查询 && //我的预售 查询
    @FormUrlEncoded
    @POST("comsumerChainSellOrder/comsumerChainSellOrderSelect")
    Observable<RxBaseModel<List<NowHangModel>>> comsumerChain(@Field("userId") long userId,
                                                              @Field("pageSize") int pageSize,
                                                              @Field("pageNumber") int pageNumber,
                                                              @Field("selectCase") int selectCase);

    //预售设置查询界面
    @FormUrlEncoded
    @POST("comsumerChainSellOrder/selectForSellComsumerChain")
    Observable<RxBaseModel<MineHangSellPage>> getHangSellPageInfo(@Field("userId") long userId);

    //预售限制查询接口
    @POST("comsumerChainSellOrder/selectChainSingleLimit")
    Observable<RxBaseModel<PriceLimit>> getPriceLimit();

    //确认预售
    @FormUrlEncoded
    @POST("comsumerChainSellOrder/comsumerChainSell")
    Observable<RxBaseModel<RxBaseModel>> sureHangSell(@Field("userId") long userId,
                                                      @Field("singlePrice") BigDecimal singlePrice,
                                                      @Field("sellerNumer") long sellerNumer,
                                                      @Field("payPwd") String payPwd);

    //取消预售
    @FormUrlEncoded
    @POST("comsumerChainSellOrder/cancelMyComsumerChainSellOrder")
    Observable<RxBaseModel<String>> cancelMyComsumer(@Field("userId") long userId,
                                                     @Field("consumerChainOrderId") Long consumerChainOrderId,
                                                     @Field("payPwd") String payPwd);

    //我的预售列表 查询
    @FormUrlEncoded
    @POST("comsumerChainSellOrder/myComsumerChainSellOrderSelect")
    Observable<RxBaseModel<List<PersonHangModel>>> myComsumer(@Field("userId") long userId,
                                                              @Field("pageSize") int pageSize,
                                                              @Field("pageNumber") int pageNumber);

    //积分转账
    @FormUrlEncoded
    @POST("transfer/chainTransfer")
    Observable<RxBaseModel<String>> chainTransfer(@Field("fromUserId") long fromUserId,
                                                  @Field("toUserId") long toUserId,
                                                  @Field("num") Integer num,
                                                  @Field("payPwd") String payPwd);


    //飘票助推划扣记录
    @FormUrlEncoded
    @POST("/Juser/jRedPackage/getUseGoodTicket")
    Observable<RxBaseModel<List<UseGoodTicketModel>>> getUseGoodTicket(@Field("userId") long userId);

    //读取个人当前担保金额
    @GET("chain/readChain")
    Observable<RxBaseModel<ReadChainModel>> readChain();

    //积分包转账
    @FormUrlEncoded
    @POST("transfer/chainPackageTransfer")
    Observable<RxBaseModel<String>> chainPackageTransfer(@Field("fromUserId") long fromUserId,
                                                         @Field("toUserId") long toUserId,
                                                         @Field("money") double money,
                                                         @Field("payPwd") String payPwd);

    //读取抢票设置里总订阅数
    @GET("TDXP/getSubscriptionRatio")
    Observable<RxBaseModel<Integer>> getSubscriptionRatio();

    //获取区域列表
    @FormUrlEncoded
    @POST("agency/getRegion")
    Observable<RxBaseModel<List<CityBean>>> getAllRegions(@Field("userId") long userId, @Field("regionId") long regionId);

    /*兑抵券充值*/
    //查询充值规则
    @FormUrlEncoded
    @POST("recharge/rechargeGiftTDXP")
    Observable<RxBaseModel<RechargeRulesModel>> rechargeGiftTDXP(@Field("userId") long userId);

    //兑抵券充值
    @FormUrlEncoded
    @POST("recharge/rechargeInBuyTicket")
    Observable<RxBaseModel<DzqModel>> rechargeInBuyTicket(@Field("userId") long userId);

    //申领丸子生鲜码
    @FormUrlEncoded
    @POST("upgradeDistributors/doPayBuyShopCode")
    Observable<RxBaseModel<String>> doPayBuyShopCode(@Field("userId") long userId,
                                                     @Field("packageId") int packageId,
                                                     @Field("payType") int payType,
                                                     @Field("source") int source,
                                                     @Field("pwd") String pwd);

    //读取冻结金额,生鲜码申领记录
    @FormUrlEncoded
    @POST("upgradeDistributors/freezeMoney")
    Observable<RxBaseModel<List<MyFrozenModel>>> freezeMoney(@Field("userId") long userId,
                                                             @Field("start") int start,
                                                             @Field("length") int length);

    //生鲜码获取冻结金额
    @FormUrlEncoded
    @POST("upgradeDistributors/freezeMoneyValue")
    Observable<RxBaseModel<String>> freezeMoneyValue(@Field("userId") long userId);

    //查询交易码记录表
    @FormUrlEncoded
    @POST("upgradeDistributors/upgradeInfo")
    Observable<RxBaseModel<String>> upgradeInfo(@Field("userId") long userId);

    //淡显票核销
    @FormUrlEncoded
    @POST("shopInvoice/checkInvoiceResult")
    Observable<RxBaseModel<String>> checkInvoiceResult(@Field("userId") Long userId,
                                                       @Field("orderNo") String orderNo);

    //查询注册奖励
    @FormUrlEncoded
    @POST("registerRefer/isGetRegisterAward")
    Observable<RxBaseModel<String>> isGetRegisterAward(@Field("userId") long userId);

    //获取注册奖励
    @FormUrlEncoded
    @POST("registerRefer/getRegisterAward")
    Observable<RxBaseModel<String>> getRegisterAward(@Field("userId") long userId);

    //本月转入转出
    @GET("share/getShareNum")
    Observable<RxBaseModel<GetShareNumModel>> getShareNum();

    //免费助推
    @FormUrlEncoded
    @POST("Juser/getReferActiveMsg")
    Observable<RxBaseModel<ReferActiveBean>> getReferActiveMsg(@Field("userId") long userId,
                                                               @Field("registerType") int registerType);

    //查询已推荐开店的店家信息列表
    @FormUrlEncoded
    @POST("Juser/findReferedShop")
    Observable<RxBaseModel<List<RecommendBean>>> getReferedShop(@Field("userId") Long userId,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("pageNo") int pageNo);

    //code支付完成状态监听
    @FormUrlEncoded
    @POST("upgradeDistributors/payState")
    Observable<RxBaseModel<List<PayResultModel>>> payState(@Field("userId") long userId,
                                                           @Field("orderNo") String orderNo);
}
