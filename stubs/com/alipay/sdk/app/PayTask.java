// Stand-in for the Alipay SDK's PayTask (billing): answers unpaid ("6001") unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> resultForTest;

    public PayTask(Activity activity) {
    }

    /** The payment outcome in the SDK's form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Answers at once, with no network call or payment screen; the SDK's pay blocks while the
        // Alipay flow runs.
        Map<String, String> answer = resultForTest;
        if (answer == null) {
            return format("6001", "用户中途取消", "");
        }
        return format(answer.get("resultStatus"), answer.get("memo"), answer.get("result"));
    }

    /** Only a test calls this: the answer later pay calls give (keys resultStatus, memo, result); null restores unpaid. */
    public static void setResultForTest(Map<String, String> result) {
        resultForTest = result;
    }

    private static String format(String resultStatus, String memo, String result) {
        return "resultStatus={" + nonNull(resultStatus) + "};memo={" + nonNull(memo)
                + "};result={" + nonNull(result) + "}";
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
