package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.wzyx.BannceBean;
import com.alvatix.brilliancead.model.wzyx.MillionMyJoinBean;
import com.alvatix.brilliancead.model.wzyx.MillionPeopleUnitedBean;
import com.alvatix.brilliancead.model.wzyx.ParticipateResultBean;
import com.alvatix.brilliancead.model.wzyx.PhaseOutBean;
import com.alvatix.brilliancead.model.wzyx.WinningBean;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述: 万众一心活动接口 [allweek/]
 */

public interface WzyxActiveApi {

    /**
     * 首页活动接口
     * @param userId
     * @param identityType 身份类型[1-会员 2-盟主]
     * @return
     */
    @FormUrlEncoded
    @POST("allweek/activity")
    Observable<RxBaseModel<MillionPeopleUnitedBean>> active(@Field("userId") long userId, @Field("identityType") long identityType);

    /**
     * Fetches PhaseOutBean records with offset paging, as in participateState: start is the number
     * of rows to skip and length the number to return. For example, the third page of 10 rows is
     * start "20", length "10". This differs from TradingApi's startPage/pageNum paging. Both are
     * Strings, but in a form-encoded body "20" and 20 are the same bytes on the wire, so callers
     * may pass numbers converted with String.valueOf. Empty or non-numeric strings are sent as
     * they are; this interface does not check them.
     */
    @FormUrlEncoded
    @POST("allweek/tophaseout")
    Observable<RxBaseModel<List<PhaseOutBean>>> toPhaseOut(@Field("userId") long userId, @Field("start") String start, @Field("length") String length);

    /**
     * 参与请求
     * @param userId
     * @param payType     支付方式[1-支付宝  2-微信  3-百游宝  4-其它方式or后台添加]
     * @param identityType  身份类型[1-会员   2-盟主]
     * @param pwd     支付密码
     * @param num         参与次数
     * @param packageId     参与包id
     * @param phaseId     所属期id
     * @param truePhase     真实期
     * @param falsePhase     显示期
     * @param participateOrderNum
     * @return
     */
    @FormUrlEncoded
    @POST("allweek/participate")
    Observable<RxBaseModel<String>> participate(@Field("userId") long userId, @Field("payType") int payType, @Field("identityType") int identityType, @Field("pwd") String pwd, @Field("num") int num, @Field("packageId") int packageId, @Field("phaseId") long phaseId, @Field("truePhase") long truePhase, @Field("falsePhase") long falsePhase, @Field("participateOrderNum") String participateOrderNum);

    /**
     *  我的参与情况
     * @param userId
     * @param state      参与状态[0-全部 1-未完成 2已完成审核入账 3-审核失败]
     * @param identityType     身份类型[1-会员   2-盟主]
     * @param start     跳过条数
     * @param length     查询条数
     * @return
     */
    @FormUrlEncoded
    @POST("allweek/participatestate")
    Observable<RxBaseModel<List<MillionMyJoinBean>>> participateState(@Field("userId") long userId, @Field("state") int state, @Field("identityType") int identityType, @Field("start") String start, @Field("length") String length);

    /**
     * 参与结果
     * @param userId
     * @param identityType     身份类型[1-会员   2-盟主]
     * @param participateOrderNum     参与订单号
     * @return
     */
    @FormUrlEncoded
    @POST("allweek/participateResult")
    Observable<RxBaseModel<ParticipateResultBean>> participateResult(@Field("userId") long userId, @Field("identityType") int identityType, @Field("packageId") int packageId, @Field("phaseId") long phaseId, @Field("participateOrderNum") String participateOrderNum);

    /**
     * 中奖情况
     * @param userId
     * @param identityType 身份类型[1-会员, 2-盟主]
     * @return
     */
    @FormUrlEncoded
    @POST("allweek/winning")
    Observable<RxBaseModel<List<WinningBean>>> winning(@Field("userId") long userId, @Field("identityType") int identityType);

    /**
     * 中奖记录领取奖金或积分
     * @param userId
     * @param identityType     身份类型[1-会员   2-盟主]
     * @param recordId     中奖记录id
     * @param truePhase 真实期
     * @param orderNum 商品订单号
     * @return
     */
    @FormUrlEncoded
    @POST("allweek/award")
    Observable<RxBaseModel<String>> getMoney(@Field("userId") long userId, @Field("identityType") int identityType, @Field("recordId") long recordId, @Field("truePhase") String truePhase, @Field("orderNum") String orderNum);

    /**
     * 公告
     * @return
     */
    @POST("allweek/bannce")
    Observable<RxBaseModel<BannceBean>> bannce();
}
