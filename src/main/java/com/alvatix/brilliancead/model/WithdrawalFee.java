/*
 * Asks MyInfoService for the withdrawal fee of one fee type and hands the parsed amount to a
 * callback; the FEE_TYPE constants hold the codes callers pass in.
 */
package com.alvatix.brilliancead.model;

import android.content.Context;

import com.alvatix.brilliancead.api.service.MyInfoService;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

public class WithdrawalFee {
    /**
     * 上交次数，查询提现手续费
     */
    public static int FEE_TYPE_MEMBER_WITHDRAW_WALLET = 3;
    /**
     * 提现广告钱包，查询提现手续费
     */
    public static int FEE_TYPE_MEMBER_COMMISSION_WALLET = 4;
    /**
     * 安全产品券钱包， 查询提现手续费
     */
    public static int FEE_TYPE_MEMBER_VOUCHER_WALLET = 6;
    /**
     * 绩效分成提现 ( 工会-转账)
     */
    public static int FEE_TYPE_MEMBER_TRANSFER = 7;
    /**
     * 广告费提现  ( 业务-优惠率)
     */
    public static int FEE_TYPE_DISCOUNT_RATE = 15;

    public static void withdrawalFee(Context context, int type, IFeeCallBack callBack) {
        // A negative type stops here: no request is sent and the callback never fires.
        if (type < 0) {
            return;
        }
        new MyInfoService().withdrawalFee(UserManager.getUserId(), type, new RxSubscriber<String>(context) {

            @Override
            public void getNext(String poundage) {
                // The reply text is parsed here, e.g. "1.5" becomes 1.5; text that is not a number
                // makes Double.valueOf throw NumberFormatException.
                double fees = Double.valueOf(poundage);
                if (null != callBack) {
                    callBack.onSuccess(fees);
                }
            }

            // A failed request ends here with nothing done, so callBack is not called.
            @Override
            public void getError(String msg) {

            }
        });
    }

    public interface IFeeCallBack {
        void onSuccess(double poundage);
    }

}
