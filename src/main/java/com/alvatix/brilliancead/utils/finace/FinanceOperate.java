/*
 * Defines integer codes for account operations and turns a code into its display label.
 */
package com.alvatix.brilliancead.utils.finace;

public class FinanceOperate {
    /** 转账  */
    public static final int TRANSFER = 201;
    /**  充值  */
    public static final int RECHARGE = 202;
    /**  提现  */
    public static final int CASH_WITHDRAWAL = 203;
    /**  入户  */
    public static final int INTO_ACCOUNT = 204;
    /**  代持  */
    public static final int ASSIST_HOLD = 205;
    /**  兑换  */
    public static final int EXCHANGE = 206;
    /**  更多  */
    public static final int MORE = 999;

    /**
     * Returns the label for a known code, for example 202 gives "充值"; any other code, including a
     * FinanceType code such as 101, yields an empty string.
     */
    public static String getOperationStr(int operation) {
        String str = "";
        if (operation == FinanceOperate.TRANSFER) {
            str = "转账";
        } else if (operation == FinanceOperate.RECHARGE) {
            str = "充值";
        } else if (operation == FinanceOperate.CASH_WITHDRAWAL) {
            str = "提现";
        } else if (operation == FinanceOperate.INTO_ACCOUNT) {
            str = "入户";
        } else if (operation == FinanceOperate.ASSIST_HOLD) {
            str = "代持";
        } else if (operation == FinanceOperate.EXCHANGE) {
            str = "兑换";
        } else if (operation == FinanceOperate.MORE) {
            str = "更多";
        }

        return str;
    }
}
