/*
 * Exposes the user-account, wallet, bank-card, address, share, chain and listing requests of
 * MyInfoApi as void methods that start the request and report its outcome only through the
 * RxSubscriber the caller passes in. Every method follows one path: build the call on the shared
 * myInfoApi proxy, pass it through RxDisposeData.handleResult(), then subscribe the caller's
 * subscriber, which starts the request. Some methods take the user id as an argument, while others
 * read the logged-in user from UserManager.getUserId(). A few methods first write the static
 * RxHttpUtils.VERSION field. Because that field is shared, calls from methods that do not set it
 * see whatever value was written last.
 */
package com.alvatix.brilliancead.api.service;

import com.alvatix.brilliancead.api.MyInfoApi;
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
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxBaseModel;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.math.BigDecimal;
import java.util.List;

public class MyInfoService {
    /**
     * Created once in the constructor and never reassigned, so every request made through one
     * MyInfoService instance goes through the same API object.
     */
    private MyInfoApi myInfoApi;

    public MyInfoService() {
        // Asks the RxHttpUtils singleton for the MyInfoApi implementation. Constructing the
        // service is enough to use it, and no other setup call is needed before the request
        // methods.
        myInfoApi = RxHttpUtils.getInstance().getService(MyInfoApi.class);
    }

    public void dogetUserInfo(Long userId, RxSubscriber<MyInfoModel> subscriber) {
        // Nothing is returned. The request starts only when subscribe is called here, and the
        // result or error reaches the caller solely through the subscriber after passing through
        // handleResult().
        myInfoApi.getUserInfo(userId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void dogetAuths(Long userId, RxSubscriber<AuthsModel> subscriber) {
        myInfoApi.getAuths(userId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Each ChangeMyInfo variant sends a single profile field: logo here, nickName and gender in
     * the next two. To change several fields, make one call per field; the code here imposes no
     * order between their responses.
     */
    public void doChangeInfo(Long userId, String logo, RxSubscriber<String> subscriber) {
        myInfoApi.ChangeMyInfo(userId, logo).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void doChangeInfo2(Long userId, String nickName, RxSubscriber<String> subscriber) {
        myInfoApi.ChangeMyInfo2(userId, nickName).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void doChangeInfo3(Long userId, int gender, RxSubscriber<String> subscriber) {
        // Gender is sent as the raw int given by the caller. No range check is made here.
        myInfoApi.ChangeMyInfo3(userId, gender).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 粉丝列表
     *
     * @param userId
     * @param pageNo
     * @param pageNumber
     * @param subscriber
     */
    public void dogetUserFans(Long userId, int pageNo, int pageNumber, RxSubscriber<List<FansModel>> subscriber) {
        // pageNo and pageNumber are forwarded unchanged, with no check for zero or negative pages.
        myInfoApi.getUserFans(userId, pageNo, pageNumber).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 推荐的店铺
     *
     * @param userId
     * @param pageNo
     * @param pageNumber
     * @param subscriber
     */
    public void dogetReferedShop(Long userId, int pageNo, int pageNumber, RxSubscriber<List<RecommendBean>> subscriber) {
        myInfoApi.getReferedShop(userId, pageNo, pageNumber).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void doGetMoney(long userId, int identityType, RxSubscriber<MoneyModel> subscriber) {
        // userId is a primitive long here, unlike the Long of dogetUserInfo, so a null id cannot
        // reach this request. identityType is forwarded as is.
        myInfoApi.getMoney(userId, identityType).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void doGetuuid(double money, RxSubscriber<Double> subscriber) {
        // Sends the amount as a double and expects a Double back through the subscriber. No
        // rounding is applied before sending.
        myInfoApi.getuuid(money).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void doaddRecharge(long userId, String money, int moneyType, int payType, String remark, String payPwd, RxSubscriber<String> subscriber) {
        // Writes the shared static VERSION before building the request. The value stays in place
        // for later requests from methods that do not set it themselves.
        RxHttpUtils.VERSION = "0.0.2";
        // The amount travels as a String, so its text format is whatever the caller supplies. The
        // trailing 4 and 1 are fixed on every call, and payPwd is forwarded unchanged.
        myInfoApi.addRecharge(userId, money, moneyType, payType, remark, payPwd, 4,1).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void doaddWxRecharge(long userId, String money, int moneyType, int payType, String remark, String payPwd, RxSubscriber<WxPayModel> subscriber) {
        RxHttpUtils.VERSION = "0.0.2";
        // Same arguments and the same fixed 4 and 1 as doaddRecharge, but the subscriber receives
        // a WxPayModel instead of a String.
        myInfoApi.addWxRecharge(userId, money, moneyType, payType, remark, payPwd, 4,1).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void dogetName(long phone, RxSubscriber<TranModel> subscriber) {
        // The phone is a long, so the caller must strip any leading zero or plus sign before
        // converting the number. A number given that way cannot be represented as is.
        myInfoApi.getName(phone).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void dotran(double tranMoney, String desc, String tranType, String tranId, String payPwd, RxSubscriber<String> subscriber) {
        // tranType and tranId are Strings forwarded with no parsing, and the amount is a double.
        myInfoApi.tran(tranMoney, desc, tranType, tranId, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void chainPackageTransfer(long fromUserId, long toUserId, double money, String payPwd, RxSubscriber<String> subscriber) {
        // chainPackageTransfer takes the amount as a double, while chainTransfer below takes an
        // Integer. Choose the method that matches the unit the caller holds.
        myInfoApi.chainPackageTransfer(fromUserId, toUserId, money, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void chainTransfer(long fromUserId, long toUserId, Integer money, String payPwd, RxSubscriber<String> subscriber) {
        // money is a boxed Integer and is handed to the API call without an unboxing or null check
        // in this method.
        myInfoApi.chainTransfer(fromUserId, toUserId, money, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 余额提现
     *
     * @param userBankId
     * @param exitMoney
     * @param subscriber
     */
    public void doexitinsert(long userBankId, double exitMoney, String payPwd, RxSubscriber<String> subscriber) {
        // Sends the bank card id, the amount and the payment password in one request. No local
        // check compares the amount with any balance.
        myInfoApi.exitinsert(userBankId, exitMoney, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 获取银行卡列表
     *
     * @param userId
     * @param subscriber
     */
    public void doGetBankList(long userId, RxSubscriber<List<BankCardManageBean>> subscriber) {
        myInfoApi.GetBankList(userId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void doAddUserBank(long userId, String bankNum, String bankId, String branchBankName, String userName, long regionId, RxSubscriber<String> subscriber) {
        // bankId is a String while regionId is a long. All six values go to AddUserBank in the
        // order of this method's parameters.
        myInfoApi.AddUserBank(userId, bankNum, bankId, branchBankName, userName, regionId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 删除银行卡
     *
     * @param userBankId
     * @param subscriber
     */
    public void doDeleteBank(long userBankId, String payPwd, RxSubscriber<String> subscriber) {
        // The owner id comes from the logged-in session via UserManager, not from a parameter. A
        // card can therefore only be deleted for the current user.
        myInfoApi.DeleteBank(UserManager.getUserId(), userBankId, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 余额转嗨星
     *
     * @param water
     * @param score
     * @param blance
     * @param payPwd
     * @param subscriber
     */
    public void doTranBalance(String water, double score, double blance, String payPwd, RxSubscriber<String> subscriber) {
        // Forwards water, score and blance in that order to the scorebalance endpoint. The two
        // amounts are doubles.
        myInfoApi.scorebalance(water, score, blance, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void doTranTDXP(Long userId, Integer num, String payPwd, RxSubscriber<String> subscriber) {
        // num is a boxed Integer forwarded unchanged, together with the payment password.
        myInfoApi.scoretdxp(userId, num, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 流水
     *
     * @param userId
     */
    public void bill(long userId, int pageNo, int pageNum, int identityType, RxSubscriber<List<BillModel>> subscriber) {
        // Sets the shared VERSION to "0.0.2" before the bill request.
        RxHttpUtils.VERSION = "0.0.2";
        // Between the caller's values, the request fills fixed arguments: 0L right after userId,
        // and three empty strings at the end. For example, bill(7, 1, 20, 2, s) sends (7, 0L, 1,
        // 20, 2, "", "", "").
        myInfoApi.bill(userId, 0L, pageNo, pageNum, identityType, "", "", "")
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 流水配置
     */
    public void billConfig(RxSubscriber<List<BillConfigModel>> subscriber) {
        // Needs no parameters besides the subscriber, because the user id is read from the
        // session.
        myInfoApi.billConfig(UserManager.getUserId())
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /*****************************************************金融页*******************************************************/
    /*实名认证*/

    /**
     * @param userId
     * @param realName
     * @param idNo
     * @param idZ
     * @param idF
     */
    public void douserAuths(long userId, String realName, String idNo, String idZ, String idF, RxSubscriber<String> subscriber) {
        // The name, ID number and both image values are forwarded as Strings in this order. None
        // are validated here.
        myInfoApi.userAuths(userId, realName, idNo, idZ, idF).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 是否开户
     *
     * @param userId
     * @param subscriber
     */
    public void doisOpen(long userId, RxSubscriber<String> subscriber) {
        myInfoApi.userisOpen(userId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 得到个人申请数及占个人总股份的比例
     *
     * @param shareName
     * @param subscriber
     */
    public void dogetCount(String shareName, RxSubscriber<GetCountModel> subscriber) {
        myInfoApi.usergetCount(shareName).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 个人开户的可开户的股数范围
     *
     * @param subscriber
     */
    public void doselectSize(RxSubscriber<Integer[]> subscriber) {
        // The response is an Integer array. This method does not check its length, so callers must
        // handle arrays shorter than they expect.
        myInfoApi.userselectSize().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 获取配售比例
     *
     * @param subscriber
     */
    public void getSubscriptionRatio(RxSubscriber<Integer> subscriber) {
        myInfoApi.getSubscriptionRatio().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 潜在股东转让设置
     *
     * @param subscriber
     */
    public void dosusertranShare(int money, String tranType, String extRat, int totalNum, String getType, int whiteMoney, RxSubscriber<TranShareModel> subscriber) {
        // All six values are forwarded in the order declared. Amounts arrive as ints and the rate
        // as a String.
        myInfoApi.usertranShare(money, tranType, extRat, totalNum, getType, whiteMoney).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 天使轮兑换
     *
     * @param userId
     * @param amount
     * @param payPwd
     * @param subscriber
     */
    public void exchangeTDXP(long userId, BigDecimal amount, String payPwd, RxSubscriber<TranShareModel> subscriber) {
        // The amount is a BigDecimal, so the exact decimal value the caller builds is what the API
        // call receives, with no double rounding.
        myInfoApi.exchangeTDXP(userId, amount, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 读取链
     *
     * @param subscriber
     */
    public void readChain(RxSubscriber<ReadChainModel> subscriber) {
        myInfoApi.readChain().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 兑换一条新链
     *
     * @param subscriber
     */
    public void exchangeChain(long userId, long shareId, int type, Integer chainNum, String payPwd, RxSubscriber<ChangeChainModel> subscriber) {

        // type and chainNum are forwarded with the share id, and chainNum is a boxed Integer.
        myInfoApi.exchangeChain(userId, shareId, type, chainNum, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 获取可开户的金额
     *
     * @param subscriber
     */
    public void douserselectOpenMoney(RxSubscriber<SelectOpenMoneyModel> subscriber) {
        myInfoApi.userselectOpenMoney().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 通用转让
     *
     * @param coment
     * @param money
     * @param moneyType
     * @param subscriber
     */
    public void dousertran(String coment, double money, String moneyType, String payPwd, RxSubscriber<String> subscriber) {
        // moneyType is a String here, whereas the recharge methods take an int moneyType.
        myInfoApi.usertran(coment, money, moneyType, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 查询用户股东号
     *
     * @param subscriber
     */
    public void dogetShareNum(RxSubscriber<GetShareNumModel> subscriber) {
        myInfoApi.getShareNum().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 保存银证开户信息
     *
     * @param number
     * @param maxName
     * @param isCard
     * @param cardNum
     * @param address
     * @param shareName
     * @param payPwd
     * @param subscriber
     */
    public void userregister(int number, String maxName, String isCard, String cardNum, String address, String shareName, String payPwd, RxSubscriber<String> subscriber) {
        // All seven registration values, including the payment password, go out in one request.
        myInfoApi.userregister(number, maxName, isCard, cardNum, address, shareName, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 获取个人股份信息
     *
     * @param userId
     * @param number
     * @param subscriber
     */
    public void dousergetUserShare(long userId, int number, RxSubscriber<ChiguModel> subscriber) {
        // number is forwarded as an int alongside the user id.
        myInfoApi.usergetUserShare(userId, number).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 查询并刷新链
     *
     * @param userId
     * @param pageNumber
     * @param pageNo
     * @param noSelf
     * @param subscriber
     */
    public void doucomsumerChain(long userId, int pageNumber, int pageNo, int noSelf, RxSubscriber<List<NowHangModel>> subscriber) {
        // Unlike dogetUserFans, which takes pageNo then pageNumber, this method takes pageNumber
        // before pageNo. Keep that order when calling. noSelf is forwarded as an int.
        myInfoApi.comsumerChain(userId, pageNumber, pageNo, noSelf).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 获取(我要挂售)页面信息
     *
     * @param userId
     * @param subscriber
     */
    public void getHangSellPageInfo(long userId, RxSubscriber<MineHangSellPage> subscriber) {
        // Takes only the user id. The page data returned fills a MineHangSellPage.
        myInfoApi.getHangSellPageInfo(userId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 获取挂售价格限制
     *
     * @param subscriber
     */
    public void getPriceLimit(RxSubscriber<PriceLimit> subscriber) {
        // Takes no user id. The same request is made for every caller.
        myInfoApi.getPriceLimit().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 确定挂售
     *
     * @param userId
     * @param singlePrice
     * @param sellerNumer
     * @param payPwd
     * @param subscriber
     */
    public void sureHangSell(long userId, BigDecimal singlePrice, long sellerNumer, String payPwd, RxSubscriber<RxBaseModel> subscriber) {
        // singlePrice is a BigDecimal and sellerNumer a long. The subscriber receives the
        // RxBaseModel type rather than a specific result model.
        myInfoApi.sureHangSell(userId, singlePrice, sellerNumer, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 购买挂售的仟米
     *
     * @param userId
     * @param consumerChainOrderId
     * @param payPwd
     * @param subscriber
     */
    public void dobuyChain(long userId, long consumerChainOrderId, String payPwd, RxSubscriber<DicidendPaySuccessModel> subscriber) {
        // Identifies the listing by consumerChainOrderId as a primitive long, and the success
        // result arrives as a DicidendPaySuccessModel.
        myInfoApi.buyChain(userId, consumerChainOrderId, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 我的挂售
     *
     * @param userId
     * @param pageNumber
     * @param pageNo
     * @param subscriber
     */
    public void do_MyComsumer(long userId, int pageNumber, int pageNo, RxSubscriber<List<PersonHangModel>> subscriber) {
        // Like doucomsumerChain, this takes pageNumber before pageNo.
        myInfoApi.myComsumer(userId, pageNumber, pageNo).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }


    /**
     * 撤销挂售
     *
     * @param userId
     * @param consumerChainOrderId
     * @param payPwd
     * @param subscriber
     */
    public void do_cancelMyComsumer(long userId, Long consumerChainOrderId, String payPwd, RxSubscriber<String> subscriber) {
        // Here consumerChainOrderId is a boxed Long, unlike the primitive long in dobuyChain.
        myInfoApi.cancelMyComsumer(userId, consumerChainOrderId, payPwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 减免提现费用
     *
     * @param userId
     * @param number
     * @param subscriber
     */
    public void withdrawalFee(long userId, int number, RxSubscriber<String> subscriber) {
        // Sends only the user id and an int count, with no payment password.
        myInfoApi.withdrawalFee(userId, number).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 用户提现
     *
     * @param userId
     * @param userType
     * @param money
     * @param userBankId
     * @param pwd
     * @param remark
     * @param subscriber
     */
    public void doUserWithdrawal(long userId, int userType, double money, long userBankId, String pwd, String remark, RxSubscriber<String> subscriber) {
        // Unlike doexitinsert, this request also carries userType and a remark, and the password
        // parameter is named pwd.
        myInfoApi.userWithdrawal(userId, userType, money, userBankId, pwd, remark).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /*用户转账*/
    public void userTransfer(int userType, int payType, String phone, String tranPwd, double money, String remark, RxSubscriber<String> subscriber) {
        // Sets the shared VERSION to "0.0.1", which differs from the "0.0.2" written by the
        // recharge and bill methods. The value in effect therefore depends on which of these ran
        // last.
        RxHttpUtils.VERSION = "0.0.1";
        // The sender is always the session user, with 0L fixed as the second argument. The
        // recipient is identified by the phone String rather than by a user id.
        myInfoApi.userTransfer(UserManager.getUserId(), 0L, userType, payType, phone, tranPwd, money, remark).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }
    /**
     * 获取仟米券
     *
     * @param userId
     */
    public void getUseGoodTicket(long userId, RxSubscriber<List<UseGoodTicketModel>> subscriber) {
        // The list is fetched for the given userId, not for the session user.
        myInfoApi.getUseGoodTicket(userId)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * @Description:新房地址：获取用户地址列表
     */
    public void getUserAddr(long userId, RxSubscriber<List<AddressBean>> subscriber) {
        myInfoApi.getUserAddr(userId).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * @Description:新增地址
     */
    public void addUserAddr(long userId, String receiver, String receiverPhone, int region, String detail, RxSubscriber<AddressBean> subscriber) {
        // region is an int here, while getAllRegions takes a long regionId. The subscriber
        // receives the created AddressBean.
        myInfoApi.addUserAddr(userId, receiver, receiverPhone, region, detail).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    /**
     * @Description: 修改地址信息
     */
    public void updateUserAddr(long userId, int addrId, String receiver, String receiverPhone, int region, String detail, RxSubscriber<String> subscriber) {

        // addrId picks which address to update, and all other fields are sent in full on every
        // call.
        myInfoApi.updateUserAddr(userId, addrId, receiver, receiverPhone, region, detail).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * @Description: 设置默认地址
     */
    public void setDefaultAddr(long userId, int addrId, RxSubscriber<String> subscriber) {
        // Sends only the user and address ids; the subscriber receives a String result.
        myInfoApi.setDefaultAddr(userId, addrId).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void deleteUserAddr(long userId, int addrId, RxSubscriber<String> subscriber) {
        // Takes the same two ids as setDefaultAddr, but calls the delete endpoint.
        myInfoApi.deleteUserAddr(userId, addrId).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void getAllRegions(long regionId, RxSubscriber<List<CityBean>> subscriber) {
        // Combines the session user id with the requested regionId. Callers supply only the region
        // whose entries are wanted.
        myInfoApi.getAllRegions(UserManager.getUserId(), regionId).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void getUserDefaultAddr(long userId, RxSubscriber<AddressBean> subscriber) {
        // Returns a single AddressBean for the given user.
        myInfoApi.getUserDefaultAddr(userId).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void checkInvoiceResult(long userId, String orderNo, RxSubscriber<String> subscriber) {
        // orderNo is sent as a String with the user id.
        myInfoApi.checkInvoiceResult(userId, orderNo).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void upgradeUserInfo(RxSubscriber<UpgradeInfoBean> subscriber) {
        // Sets the shared VERSION to "0.0.1" before fetching the upgrade info.
        RxHttpUtils.VERSION = "0.0.1";
        myInfoApi.upgradeUserInfo().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
    public void upgradeUser(String num, RxSubscriber<String> subscriber) {
        // VERSION is set to "0.0.2" before the branch, so both upgrade paths use it.
        RxHttpUtils.VERSION = "0.0.2";
        // An empty num selects a different endpoint. For example, "" leads to
        // upgradeUserZfb(userId, 4), while "3" leads to upgradeUser(userId, 2, "3").
        if (TextUtils.isEmpty(num)){
            myInfoApi.upgradeUserZfb(UserManager.getUserId(),4).compose(RxDisposeData.handleResult()).subscribe(subscriber);
        }else {
            myInfoApi.upgradeUser(UserManager.getUserId(),2,num).compose(RxDisposeData.handleResult()).subscribe(subscriber);
        }
    }
    public void upgradeUserPayStatus(String num, RxSubscriber<UpgradePayBean> subscriber) {
        RxHttpUtils.VERSION = "0.0.1";
        // Resets VERSION to "0.0.1". This runs after upgradeUser has set it to "0.0.2", so the
        // order of these calls decides the value each request sees.
        myInfoApi.upgradeUserPayStatus(UserManager.getUserId(),num).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }


    public void getUerLevelMsg(RxSubscriber<UerLevelMsgBean> subscriber) {
        // Reads the user from the session, so it takes no id parameter.
        myInfoApi.getUerLevelMsg(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }


    public void selectAllFansByUserId(long userId, int page, int numPerPage, String nickName, String phone, RxSubscriber<List<FansModel>> subscriber) {
        // The API receives phone before nickName, the reverse of this method's parameter order.
        // Keep that mapping when changing either signature.
        myInfoApi.selectAllFansByUserId(userId, page, numPerPage, phone, nickName).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
    public void fansStatistical(String userId, RxSubscriber<List<FancetjModel>> subscriber) {
        // userId is a String here, unlike the long ids used elsewhere in this class, and it is
        // passed without conversion.
        myInfoApi.fansStatistical(userId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void getReferActiveMsg(int num,RxSubscriber<ReferActiveBean> subscriber) {
        // num is sent together with the session user id.
        myInfoApi.getReferActiveMsg(UserManager.getUserId(),num).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void isGetRegisterAward(RxSubscriber<String> subscriber) {
        // Checks the register award state for the session user. getRegisterAward below makes a
        // separate request with the same id.
        myInfoApi.isGetRegisterAward(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void getRegisterAward(RxSubscriber<String> subscriber) {
        myInfoApi.getRegisterAward(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
    /**
     * 重要公告查询
     * @param subscriber
     */
    public void selectAllFlashNew(RxSubscriber<List<FlashNewModel>> subscriber) {
        // Takes no user id, so every caller gets the same list.
        myInfoApi.selectAllFlashNew().compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }


    /**
     * @param subscriber
     */
    public void curAndLastMoney(RxSubscriber<UserCostModel> subscriber) {
        // Uses the session user. The UserCostModel returned carries the values for that user only.
        myInfoApi.curAndLastMoney(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 电竞券说明
     * @param subscriber
     */
    public void rechargeInBuyTicket(RxSubscriber<DzqModel> subscriber) {
        // Reads the user id from the session, so the only parameter is the subscriber.
        myInfoApi.rechargeInBuyTicket(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }





     /**
     * 购买天使轮规则
     * @param subscriber
     */
    public void rechargeGiftTDXP(RxSubscriber<RechargeRulesModel> subscriber) {
        // Reads the user id from the session, like rechargeInBuyTicket.
        myInfoApi.rechargeGiftTDXP(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 新房查询当前用户的网点信息
     * @param subscriber
     */
    public void  checkRegion(RxSubscriber<CheckRegionModel> subscriber){
        // Sends only the session user id; the result is a CheckRegionModel.
        myInfoApi.checkRegion(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 新房绑定用户网点
     * @param subscriber
     */
    public void  bindRegion( int regionId, RxSubscriber<String> subscriber){
        // completeRegion takes the region id first and the session user id second.
        myInfoApi.completeRegion(regionId,UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 新房首页冻结资金信息金额
     * @param subscriber
     */
  public void freezeMoneyValue( RxSubscriber<String> subscriber){
      // Returns the value as a String.
      myInfoApi.freezeMoneyValue(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
  }

    /**
     * 新房首页冻结资金信息
     * @param subscriber
     */
    public void freezeMoney(int pageNo,int pageNum, RxSubscriber<List<MyFrozenModel>> subscriber){
        // pageNo and pageNum are forwarded with the session user id and are not checked here.
        myInfoApi.freezeMoney(UserManager.getUserId(),pageNo,pageNum).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }



    /**
     * 余额支付资料
     */
    public void doPayBuyShopCode(int payType, String pwd, RxSubscriber<String> subscriber) {
        // The 1 and 2 around payType are fixed on every call, so only payType and the password
        // vary between calls.
        myInfoApi.doPayBuyShopCode(UserManager.getUserId(), 1, payType, 2, pwd).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 获取支付结果
     * @param out_trade_no  支付记录订单号
     * @param subscriber
     */
    public void payState(String out_trade_no, RxSubscriber<List<PayResultModel>> subscriber) {
        // The order number is sent with the session user id. Results come back as a list of
        // PayResultModel.
        myInfoApi.payState(UserManager.getUserId(),out_trade_no).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 新房开户升级状态查询
     */
    public void upgradeInfo(RxSubscriber<String> subscriber) {
        // Needs no arguments besides the subscriber, because the user comes from the session.
        myInfoApi.upgradeInfo(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
}
