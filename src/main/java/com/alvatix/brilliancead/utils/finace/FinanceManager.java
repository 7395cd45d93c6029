/*
 * Static helpers over the one shared FinanceModel snapshot: callers read balances by FinanceType
 * code, read feature flags, and trigger a refresh or a reset. Each getter reads
 * FinanceModel.getInstance() at call time. Before the request sent by updateFinance has delivered
 * data, or after clearUserFinance, the values therefore come from a freshly created model whose
 * numbers are all zero.
 */
package com.alvatix.brilliancead.utils.finace;

import android.content.Context;

public class FinanceManager {

    private FinanceManager(){}



    /**
     * Maps a FinanceType code to the matching field of the current snapshot; a code with no case,
     * such as 999, leaves num at 0.00.
     */
    public static double getMoneyNumByType(int type) {
        double num = 0.00;
        switch (type) {
            case FinanceType.RED_ENVELOPES:
                num = FinanceModel.getInstance().consumerTicket;

                break;
            case FinanceType.WALLET:
                num = FinanceModel.getInstance().balance;

                break;
            case FinanceType.CASH_COUPON:
                num = FinanceModel.getInstance().discountTicket;

                break;
            case FinanceType.INTEGRAL:
                num = FinanceModel.getInstance().exchangeLimit;

                break;
            case FinanceType.DIVIDEND_CHAIN:
                // holdChainNum is an int and is widened to double here.
                num = FinanceModel.getInstance().holdChainNum;

                break;
            case FinanceType.TDXP:
                num = FinanceModel.getInstance().exchangeTicket;

                break;
            case FinanceType.ELECTRONIC_COUPONS:
                num = FinanceModel.getInstance().inBuyTicket;

                break;
            case FinanceType.ECCE:
                num = FinanceModel.getInstance().ecce;

                break;
        }
        return num;
    }






    public static double getHoldChainWait() {
        double num = FinanceModel.getInstance().holdChainWait;
        return num;
    }
    /**
     * Only a flag value of exactly 1 counts as open; 0 or any other value reads as closed, and
     * isOpenRedRecharge follows the same rule.
     */
    public static boolean isDisTransferOpen() {
        return FinanceModel.getInstance().openDiscountTran == 1 ? true : false;
    }

    public static int isHold() {
        return FinanceModel.getInstance().openIsbuyticketTransfer;
    }


    /**
     * 请求会员账户信息
     */
    public static void updateFinance(Context context) {
        // Passes no callback, so the caller is not told when data arrives or the request fails;
        // the overload uses identity type 4, so the lookup is by user id.
        FinanceModel.getUserMoney(context, null);
    }

    public static boolean isOpenRedRecharge() {
        boolean isOpen = FinanceModel.getInstance().openConsumerTicketRecharge == 1 ? true : false;
        return isOpen;
    }

    public static void clearUserFinance() {
        FinanceModel.clearFinance();
    }

}
