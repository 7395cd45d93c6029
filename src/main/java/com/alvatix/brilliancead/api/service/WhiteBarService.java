/*
 * Forwards credit-balance, credit-line and repayment requests to WhiteBarApi for the user whose id
 * UserManager holds at call time. Each response passes through RxDisposeData.handleResult() to the
 * caller's RxSubscriber. There is no shared state besides the API proxy.
 */
package com.alvatix.brilliancead.api.service;

import com.alvatix.brilliancead.api.WhiteBarApi;
import com.alvatix.brilliancead.model.whitebarmodel.LeftQuotaModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

public class WhiteBarService {
    private WhiteBarApi mWhiteBarApi = RxHttpUtils.getInstance().getService(WhiteBarApi.class);

    public void leftCredit(RxSubscriber<LeftQuotaModel> subscriber) {
        // Sends only the current user id.
        mWhiteBarApi.leftCredit(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void creditLinesNoParam(RxSubscriber<String> subscriber) {
        mWhiteBarApi.creditLinesNoParam(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Always adds the fixed string "1" after the user id; creditLinesNoParam calls a different
     * endpoint with the user id alone.
     */
    public void creditLines(RxSubscriber<String> subscriber) {
        mWhiteBarApi.creditLines(UserManager.getUserId(), "1").compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * The fixed value 2 is always appended after pwd; callers supply only the amount, payType and
     * password.
     */
    public void reimbursement(double money, int payType, String pwd, RxSubscriber<String> subscriber) {
        mWhiteBarApi.reimbursement(UserManager.getUserId(), money, payType, pwd, 2).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Checks a repayment by its orderNo for the current user.
     */
    public void reimbursementState(String orderNo, RxSubscriber<String> subscriber) {
        mWhiteBarApi.reimbursementState(UserManager.getUserId(), orderNo).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
}
