/*
 * Turns account, transfer, withdrawal, invoice and custody-chain requests into calls on
 * FinanceApi, a proxy taken once from RxHttpUtils in the constructor. Every method builds one
 * request, passes it through RxDisposeData.handleResult and subscribes the given RxSubscriber
 * straight away, so the call starts when the method runs and results come back only through the
 * subscriber. Most methods read the current user id from UserManager at call time. The invoice
 * methods, userMessage, doUserMessage and holdExchange instead take the id as a parameter, and
 * getOffsetLimit sends none. userTransfer, doExchange and user2TransferShop2 also write the static
 * RxHttpUtils.VERSION, which keeps that value for any later code that reads it.
 */
package com.alvatix.brilliancead.api.service;

import com.alvatix.brilliancead.api.FinanceApi;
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
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

public class FinanceService {
    private FinanceApi mApi;

    public FinanceService() {
        mApi = RxHttpUtils.getInstance().getService(FinanceApi.class);
    }

    /**
     * 我的资产信息
     *
     * @param userId
     * @param identityType
     * @param subscriber
     */

    public void userMessage(long userId, int identityType, RxSubscriber<FinanceModel> subscriber) {
        // The user id and identity type come from the caller, not UserManager. doUserMessage calls
        // this same endpoint but hands the result on as MoneyModel instead of FinanceModel.
        mApi.userMessage(userId, identityType)
                .compose(RxDisposeData.<FinanceModel>handleResult())
                .subscribe(subscriber);
    }

    /**
     * @param number
     * @param pwd
     * @param subscriber
     */
    public void holdChainWait(int number, String pwd, RxSubscriber<String> subscriber) {
        // The logged-in user id from UserManager goes first, followed by the caller's count and
        // password unchanged.
        mApi.holdChainWait(UserManager.getUserId(), number, pwd)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 转账
     *
     * @param shopId
     * @param transferType
     * @param phone
     * @param money
     * @param remark
     * @param subscriber
     */
    public void userTransfer(long shopId, int transferType, int payType, String pwd, String phone, String money, String remark, RxSubscriber<String> subscriber) {
        // Writes the shared static VERSION before the request is built. Nothing resets it
        // afterwards, so later readers of RxHttpUtils.VERSION still see "0.0.1".
        RxHttpUtils.VERSION = "0.0.1";
        // After the logged-in user id, the caller's values go out in signature order. money stays
        // a String, so no rounding or parsing happens here.
        mApi.userTransfer(UserManager.getUserId(), shopId, transferType, payType, pwd, phone, money, remark)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 托管链转账
     *
     * @param payPwd
     * @param toUserId
     * @param num
     * @param describes
     * @param subscriber
     */
    public void chainTransfer(String payPwd, long toUserId, String num, String describes, RxSubscriber<String> subscriber) {
        // The logged-in user id is sent twice, as the first and third arguments, with the password
        // between them. The target user id, amount and description follow.
        mApi.chainTransfer(UserManager.getUserId(), payPwd, UserManager.getUserId(), toUserId, num, describes)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 托管链转账到天地新盟
     *
     * @param payPwd
     * @param num
     * @param describes
     * @param subscriber
     */

    public void chainTransferToTDXP(String payPwd, String num, String describes, RxSubscriber<String> subscriber) {
        // Unlike chainTransfer, the password comes first and the user id second, and no target id
        // is sent.
        mApi.chainTransferToTDXP(payPwd, UserManager.getUserId(), num, describes)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 提现到银行卡
     *
     * @param money
     * @param userBankId
     * @param remark
     */
    public void userWithdrawal(String money, String userBankId, String remark, String pwd, RxSubscriber<String> subscriber) {
        // Amount and bank card id are forwarded as the strings given; this method does no format
        // check on them.
        mApi.userWithdrawal(UserManager.getUserId(), money, userBankId, remark, pwd)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);

    }


    /**
     * 提现到微信
     * <p>
     * userId：用户id
     * number：提现金额
     * pwd：密码
     *
     * @param number
     * @param type
     * @param subscriber
     */
    public void doExchange(String number, int type, String remark, String pwd, RxSubscriber<String> subscriber) {
        // Same static VERSION write as in userTransfer, done before the request is created.
        RxHttpUtils.VERSION = "0.0.1";
        // The amount is a String, followed by the int type, remark and password, after the
        // logged-in user id.
        mApi.doExchange(UserManager.getUserId(), number, type, remark, pwd)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 入库
     *
     * @param enterId
     * @param subscriber
     */
    public void readEnterCount(long enterId, RxSubscriber<EnterAccountModel> subscriber) {
        // The third argument is a fixed 0, so callers cannot vary it; enterStock sends the same 0
        // in the same position.
        mApi.readEnterCount(UserManager.getUserId(), enterId, 0)
                .compose(RxDisposeData.<EnterAccountModel>handleResult())
                .subscribe(subscriber);

    }

    /**
     * 购买入帐
     *
     * @param enterId
     * @param num
     * @param pwd
     * @param subscriber
     */
    public void enterStock(long enterId, String num, int moneyType, String pwd, RxSubscriber<String> subscriber) {
        // Starts with the same prefix as readEnterCount (user id, enterId, fixed 0), then adds the
        // amount, money type and password.
        mApi.enterStock(UserManager.getUserId(), enterId, 0, num, moneyType, pwd)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);

    }

    /**
     * 转账查询
     *
     * @param phone
     * @param subscriber
     */
    public void paySelectUserMsg(String phone, RxSubscriber<TranModel> subscriber) {
        // Only the phone comes from the caller. The user id is read from UserManager when this
        // runs, so it reflects whoever is logged in at that moment.
        mApi.paySelectUserMsg(UserManager.getUserId(), phone)
                .compose(RxDisposeData.<TranModel>handleResult())
                .subscribe(subscriber);

    }

    /**
     * 各种兑换比例
     *
     * @param id
     * @param subscriber
     */
    public void readPrice(int id, RxSubscriber<String> subscriber) {
        // The id picks which ratio is asked for. The answer is handed on as a plain String, so any
        // parsing is left to the subscriber.
        mApi.readPrice(UserManager.getUserId(), id)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);

    }


    /**
     * 获取开票列表
     *
     * @param userId
     * @param shopId
     * @param userShopId
     * @param invoiceStatus
     * @param pageSize
     * @param pageNo
     * @param subscriber
     */

    public void doGetInvoiceList(long userId, Long shopId, Long userShopId, int invoiceStatus, int pageSize, int pageNo, String userType, RxSubscriber<List<InvoiceModel>> subscriber) {
        // shopId and userShopId are boxed Longs and userType is a String, so the caller may pass
        // null for them. pageSize precedes pageNo both in this signature and in the call.
        mApi.getInvoiceList(userId, shopId, userShopId, invoiceStatus, pageSize, pageNo, userType)
                .compose(RxDisposeData.<List<InvoiceModel>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 获取开票额度
     *
     * @param userId
     * @param shopId
     * @param subscriber
     */
    public void doGetInvoiceAmount(long userId, Long shopId, int userType, RxSubscriber<InvoiceAmountModel> subscriber) {
        // userType is an int here but a String in doGetInvoiceList; each is forwarded as given.
        mApi.getInvoiceAmount(userId, shopId, userType)
                .compose(RxDisposeData.<InvoiceAmountModel>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 发起开票申请
     *
     * @param userId
     * @param shopId
     * @param amount
     * @param fpType
     * @param buyerName
     * @param buyerTaxno
     * @param subscriber
     */

    public void doCommitInvoice(long userId, Long shopId, Double amount, Integer fpType, String buyerName,
                                String buyerTaxno, int payType, String payPwd, String money, int userType, RxSubscriber<String> subscriber) {
        // Sends payType and payPwd along with the invoice fields. doCommitInvoiceToWx sends the
        // same fields without payPwd and hands back a WxPayModel instead of a String.
        mApi.commitInvoice(userId, shopId, amount, fpType, buyerName, buyerTaxno, payType, payPwd, money, userType)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }


    /**
     * Same invoice fields as doCommitInvoice but with no payment password, and the subscriber
     * receives a WxPayModel. checkInvoiceResult is the method here that takes an outTradeNo for a
     * follow-up check.
     */
    public void doCommitInvoiceToWx(long userId, Long shopId, Double amount, Integer fpType, String buyerName,
                                    String buyerTaxno, int payType, String money, int userType, RxSubscriber<WxPayModel> subscriber) {
        mApi.commitInvoiceToWx(userId, shopId, amount, fpType, buyerName, buyerTaxno, payType, money, userType)
                .compose(RxDisposeData.<WxPayModel>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 查询商家个人信息
     *
     * @param userId
     */

    public void doUserMessage(Long userId, int identityType, RxSubscriber<MoneyModel> subscriber) {
        // Uses the same mApi.userMessage endpoint as userMessage. Only the type given to
        // handleResult differs, and userId is a boxed Long here.
        mApi.userMessage(userId, identityType)
                .compose(RxDisposeData.<MoneyModel>handleResult())
                .subscribe(subscriber);

    }


    /**
     * 微信支付完成后结果进行验证
     *
     * @param outTradeNo
     * @param subscriber
     */
    public void checkInvoiceResult(long userId, long shopId, String outTradeNo, RxSubscriber<String> subscriber) {
        // Both ids come from the caller rather than UserManager, next to the trade number.
        mApi.checkInvoiceResult(userId, shopId, outTradeNo)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);

    }


    public void getOffsetLimit(double money, double discount, RxSubscriber<String> subscriber) {
        // No user id is sent; only the two doubles are forwarded, and the result arrives as a
        // String.
        mApi.getOffsetLimit(money, discount)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);

    }


    /**
     * 天地新盟转账到托管链
     *
     * @param num
     * @param pwd
     * @param subscriber
     */

    public void doTDXPTransferToChain(int num, String pwd, String describes, RxSubscriber<String> subscriber) {
        // num is an int here, whereas chainTransferToTDXP, which moves value the other way, takes
        // the amount as a String.
        mApi.TDXPTransferToChain(UserManager.getUserId(), num, pwd, describes)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }

    public void queryChainExchangeInfo(RxSubscriber<List<RedToChainPackageModel>> subscriber) {
        // The only input is the logged-in user id; the whole list of RedToChainPackageModel
        // entries reaches the subscriber in one List.
        mApi.queryChainExchangeInfo(UserManager.getUserId())
                .compose(RxDisposeData.<List<RedToChainPackageModel>>handleResult())
                .subscribe(subscriber);
    }


    public void doChainExchange(int num, long phaseId, int payType, String pwd, RxSubscriber<String> subscriber) {
        // The method takes num before phaseId but passes phaseId first to the API. Keep this swap
        // if either signature changes.
        mApi.doChainExchange(UserManager.getUserId(), phaseId, num, payType, pwd)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 消费券是否购买抵扣
     *
     * @param identityType 为4时按用户id查询，否则按商家id查询
     * @param subscriber
     */
    public void isOpenConsumerTicketRecharge(int identityType, RxSubscriber<String> subscriber) {
        long userId;
        // For example, identityType 4 sends the user id, while 2 sends the shop id from
        // UserManager in the same slot.
        if (identityType == 4) {
            userId = UserManager.getUserId();
        } else {
            userId = UserManager.getShopId();
        }
        // identityType is sent too, so the server gets both the chosen id and the value that
        // selected it.
        mApi.isOpenConsumerTicketRecharge(userId, identityType)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }


    public void user2TransferShop2(String phone, double money, String remark, String pwd, RxSubscriber<String> subscriber) {
        // Third place that writes the static VERSION; like the others it leaves it at "0.0.1".
        RxHttpUtils.VERSION = "0.0.1";
        // money is a double here, whereas userTransfer passes money as a String.
        mApi.user2TransferShop2(UserManager.getUserId(), phone, money, remark, pwd)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }

    public void userTransferIsBuyTicket(RxSubscriber<String> subscriber) {
        // Takes no input besides the logged-in user id read at call time.
        mApi.userTransferIsBuyTicket(UserManager.getUserId())
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 获取用户资产托管信息
     *
     * @param subscriber
     */
    public void getAgreement(RxSubscriber<HoldXyModel> subscriber) {
        // Sends only the logged-in user id from UserManager.
        mApi.getAgreement(UserManager.getUserId())
                .compose(RxDisposeData.<HoldXyModel>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 获取入川节点价格，或兑换比例
     *
     * @param subscriber
     */
    public void getConfig(RxSubscriber<HoldConfigModel> subscriber) {
        // Same single-argument shape as getAgreement, but the result is handled as
        // HoldConfigModel.
        mApi.getConfig(UserManager.getUserId())
                .compose(RxDisposeData.<HoldConfigModel>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 点位兑换托管库
     *
     * @param userId
     * @param num
     * @param moneyType
     * @param payPwd
     * @param subscriber
     */
    public void holdExchange(String userId, int num, int moneyType, String payPwd, RxSubscriber<String> subscriber) {
        // userId is a String supplied by the caller, unlike ecceHold, which reads the numeric id
        // from UserManager.
        mApi.holdExchange(userId, num, moneyType, payPwd)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }


    public void ecceHold(String num, int moneyType, String payPwd, RxSubscriber<String> subscriber) {
        // num is a String here, while holdExchange takes an int count.
        mApi.ecceHold(UserManager.getUserId(), num, moneyType, payPwd)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);

    }


}
