package com.alvatix.brilliancead.api.service;

import com.alvatix.brilliancead.api.WzyxActiveApi;
import com.alvatix.brilliancead.model.wzyx.BannceBean;
import com.alvatix.brilliancead.model.wzyx.MillionMyJoinBean;
import com.alvatix.brilliancead.model.wzyx.MillionPeopleUnitedBean;
import com.alvatix.brilliancead.model.wzyx.ParticipateResultBean;
import com.alvatix.brilliancead.model.wzyx.PhaseOutBean;
import com.alvatix.brilliancead.model.wzyx.WinningBean;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

/**
 * Wraps WzyxActiveApi. Most methods assign the static RxHttpUtils.VERSION before making their
 * call, so the value they set is shared with every other caller.
 */
public class WzyxActiveService {
    private WzyxActiveApi wzyxActiveApi = RxHttpUtils.getInstance().getService(WzyxActiveApi.class);


    /**
     * 查询当前场次和下一场次及今日场次
     */
    public void bannce(RxSubscriber<BannceBean> subscriber){
        // No VERSION is assigned here. The call runs with whatever value was last set by any
        // method.
        wzyxActiveApi.bannce().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 提现
     * @param userId   用户id
     * @param identityType  身份类型
     * @param recordId    记录id
     * @param truePhase   真实场次
     * @param orderNum   订单号
     */
    public void getMoney(long userId, int identityType, long recordId, String truePhase, String orderNum, RxSubscriber<String> subscriber){
        // VERSION is static, so this assignment stays in effect for later calls from any service
        // until something assigns it again.
        RxHttpUtils.VERSION = "0.0.1";
        wzyxActiveApi.getMoney(userId,identityType,recordId,truePhase,orderNum).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 透析排行
     * @param userId     用户id
     * @param limitStart    分页起始
     * @param limitSize     分页大小
     */
    public void toPhaseOut(long userId, String limitStart, String limitSize, RxSubscriber<List<PhaseOutBean>> subscriber){
        // limitStart and limitSize are strings and are forwarded as given, with no numeric check.
        // VERSION is not assigned here.
        wzyxActiveApi.toPhaseOut(userId,limitStart,limitSize).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 查看参与的活动状态列表
     * @param userId  用户id
     * @param orderState 参与订单状态
     * @param identityType  身份类型
     * @param limitStart  分页起始
     * @param limitSize   分页大小
     */
    public void participatestate(long userId, int orderState, int identityType, String limitStart, String limitSize,
                                 RxSubscriber<List<MillionMyJoinBean>> subscriber){
        RxHttpUtils.VERSION = "0.0.1";
        wzyxActiveApi.participateState(userId,orderState,identityType,limitStart,limitSize)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 参与活动
     * @param userId    用户id
     * @param payType     支付方式
     * @param identityType   身份类型
     * @param payPassword   支付密码
     * @param buyNum       购买数量
     * @param packageId    套餐id
     * @param phaseId        期数id
     * @param truePhase      真实场次
     * @param falsePhase     透析场次
     */
    public void participate(long userId, int payType, int identityType, String payPassword, int buyNum,
                            int packageId, long phaseId, long truePhase, long falsePhase, RxSubscriber<String> subscriber){
        // Only this method sets "5.2.0". Methods that skip the assignment and run after it, such
        // as bannce and toPhaseOut, see "5.2.0" rather than "0.0.1".
        RxHttpUtils.VERSION = "5.2.0";
        // The trailing "0" is fixed on every call.
        wzyxActiveApi.participate(userId,payType,identityType,payPassword,buyNum,packageId,phaseId,truePhase,falsePhase,"0")
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 参与成功后
     * @param userId  用户id
     * @param identityType  身份类型
     */
    public void participateResult(long userId, int identityType, int packageId, long phaseId,
                                  String participateOrderNum,RxSubscriber<ParticipateResultBean> subscriber){
        RxHttpUtils.VERSION = "0.0.1";
        wzyxActiveApi.participateResult(userId,identityType,packageId,phaseId,participateOrderNum)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 中奖记录
     */
    public void winning(RxSubscriber<List<WinningBean>> subscriber){
        RxHttpUtils.VERSION = "0.0.1";
        // Unlike the other methods here, the user id comes from UserManager rather than a
        // parameter. The second argument is fixed at 4.
        wzyxActiveApi.winning(UserManager.getUserId(),4)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 首页参与记录
     */
    public void active(long webUserId, int webUserType, RxSubscriber<MillionPeopleUnitedBean> subscriber){
        RxHttpUtils.VERSION = "0.0.1";
        wzyxActiveApi.active(webUserId,webUserType)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

}
