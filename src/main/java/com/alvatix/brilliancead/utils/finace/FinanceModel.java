/*
 * Holds one account snapshot in a static instance that FinanceManager reads. getUserMoney asks
 * FinanceService for the data and, on success, replaces the static instance with the object the
 * service delivers, then notifies the optional callback. getInstance lazily creates an all-zero
 * placeholder when nothing is loaded, and clearFinance drops the snapshot so the next read starts
 * from zeros again.
 */
package com.alvatix.brilliancead.utils.finace;

import android.content.Context;

import com.alvatix.brilliancead.api.service.FinanceService;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

public class FinanceModel {
    /**
     * This class never assigns these fields, so they carry values only in the object delivered to
     * getNext; in a placeholder they stay 0.
     */
    protected double consumerTicket;
    protected double balance;
    protected double discountTicket;
    protected double exchangeLimit;
    protected double exchangeTicket;
    protected double inBuyTicket;
    protected double ecce;
    protected int holdChainNum;
    protected double holdChainWait;
    /**
     * Flags that FinanceManager treats as on only when equal to 1.
     */
    protected int openConsumerTicketRecharge;
    protected int openDiscountTran;
    private static long oldTime;
    private static long INTERVAL_TIME = 10000L;
    private static FinanceModel instance;
    protected int openIsbuyticketTransfer;

    private FinanceModel() {

    }

    public static void getUserMoney(Context mContext, IObtainFinanceCallBack callBack) {
        getUserMoney(mContext, 4, callBack);
    }

    public static void getUserMoney(Context mContext, int indentiType, IObtainFinanceCallBack callBack) {
        // Type 4 selects the user id; every other type sends the shop id together with the same
        // type code.
        long identityId = indentiType == 4 ? UserManager.getUserId() : UserManager.getShopId();
        new FinanceService().userMessage(identityId, indentiType, new RxSubscriber<FinanceModel>(mContext) {
            @Override
            public void getNext(FinanceModel financeBean) {
                // A null payload keeps the previous snapshot, yet success() is still called
                // afterwards.
                if (financeBean != null) {
                    instance = financeBean;
                }

                if (callBack != null) {
                    callBack.success();
                }

            }

            @Override
            public void getError(String e) {

                if (callBack != null) {
                    callBack.fail(e);
                }
            }
        });
    }

    /**
     * Double-checked creation: the new instance has every number at zero until getUserMoney
     * replaces it.
     */
    protected static FinanceModel getInstance() {
        if (instance == null) {
            synchronized (FinanceModel.class) {
                if (instance == null) {
                    instance = new FinanceModel();
                }
            }
        }
        return instance;
    }

    protected static void clearFinance() {
        if (instance != null) {
            instance = null;
        }
    }
}
