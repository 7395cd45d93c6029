/*
 * Cuts the raw string at each "};", restores the closing brace that the split removed, and keeps
 * the text inside the braces of the resultStatus and result parts. Other parts, such as memo, are
 * dropped. Empty or null input leaves both fields null.
 */
package com.alvatix.brilliancead.alipay;

import android.text.TextUtils;

// The outcome string of an Alipay PayTask ("resultStatus={..};memo={..};result={..}") split into its parts.
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // For example, resultStatus={x};memo={};result={y} splits into resultStatus={x, memo={ and
        // result={y}; the first two get their "}" back below.
        for (String part : rawResult.split("\\};")) {
            if (!part.endsWith("}")) {
                part = part + "}";
            }
            if (part.startsWith("resultStatus={")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result={")) {
                result = valueOf(part, "result");
            }
        }
    }

    /** The text between "key={" and the part's last "}". */
    private static String valueOf(String part, String key) {
        // key.length() + 2 skips the key, the '=' and the '{'. For result={y} that gives index 8,
        // and lastIndexOf('}') is 9, so the value is "y".
        return part.substring(key.length() + 2, part.lastIndexOf('}'));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
