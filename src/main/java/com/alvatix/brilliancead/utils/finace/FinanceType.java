/*
 * Defines integer codes 101 to 108 for the account types that FinanceManager.getMoneyNumByType
 * reads, and maps each code to a display label.
 */
package com.alvatix.brilliancead.utils.finace;

public class FinanceType {
    /** 消费券  */
    public static final int RED_ENVELOPES = 101;
    /**  钱包  */
    public static final int WALLET = 102;
    /**  代金券  */
    public static final int CASH_COUPON = 103;
    /**  礼品券  */
    public static final int INTEGRAL = 104;
    /**  ECCE  */
    public static final int ECCE = 108;
    /**  分红股  */
    public static final int DIVIDEND_CHAIN = 105;
    /**  TDXP  */
    public static final int TDXP = 106;
    /**  兑换券  */
    public static final int ELECTRONIC_COUPONS = 107;

    /**
     * Unknown codes return an empty string. The label for RED_ENVELOPES is "红包", not the text in
     * that constant's own comment.
     */
    public static String getFinanceTypeStr(int type) {
        String str = "";
        switch (type) {
            case FinanceType.RED_ENVELOPES:
                str = "红包";
                break;
            case FinanceType.WALLET:
                str = "钱包";

                break;
            case FinanceType.CASH_COUPON:
                str = "代金券";

                break;
            case FinanceType.INTEGRAL:
                str = "礼品券";

                break;
            case FinanceType.DIVIDEND_CHAIN:
                str = "分红股";

                break;
            case FinanceType.TDXP:
                str = "TDXP";

                break;
            case FinanceType.ELECTRONIC_COUPONS:
                str = "兑换券";

                break;
            case FinanceType.ECCE:
                str = "ECCE";

                break;
        }
        return str;
    }
}
