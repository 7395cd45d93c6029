package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.whitebarmodel.LeftQuotaModel;
import com.my.base.commonui.network.RxBaseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:白条接口
 */

public interface WhiteBarApi {

    /**
     * 获得剩余额度
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("upgradeDistributors/leftCredit")
    Observable<RxBaseModel<LeftQuotaModel>> leftCredit(@Field("userId") long userId);

    /**
     * 获得额度分配情况
     * @param userId
     * @param state 0-商超线下新增经销商 1-VIP加盟商推荐
     * @return
     */
    @FormUrlEncoded
    @POST("upgradeDistributors/creditLines")
    Observable<RxBaseModel<String>> creditLines(@Field("userId") long userId, @Field("state") String state);

    /**
     * Posts to the same creditLines path as creditLines but sends only userId, with no state field
     * at all. Use it when no 0 or 1 state applies.
     */
    @FormUrlEncoded
    @POST("upgradeDistributors/creditLines")
    Observable<RxBaseModel<String>> creditLinesNoParam(@Field("userId") long userId);

    /**
     * 去还款
     * @param userId
     * @param money
     * @param payType
     * @param pwd
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("upgradeDistributors/reimbursement")
    Observable<RxBaseModel<String>> reimbursement(@Field("userId") long userId, @Field("money") double money, @Field("payType") int payType, @Field("pwd") String pwd, @Field("source") int source);

    /**
     * 还款状态
     * @param userId
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("upgradeDistributors/reimbursementState")
    Observable<RxBaseModel<String>> reimbursementState(@Field("userId") long userId, @Field("orderNo") String orderNo);

}
