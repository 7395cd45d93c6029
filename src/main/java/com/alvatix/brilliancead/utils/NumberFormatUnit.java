/*
 * formatBigNum parses the text as a BigDecimal, picks the unit from its absolute value, and
 * shorten divides by that unit. Negative counts follow the same thresholds and keep their sign.
 */
package com.alvatix.brilliancead.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shortens big counts with the Chinese units 万 (10^4) and 亿 (10^8).
 */
public class NumberFormatUnit {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);
    private static final BigDecimal HUNDRED_MILLION = new BigDecimal(100000000);

    /**
     * "9999" stays "9999", "12345" gives "1.23万", "250000000" gives "2.5亿" (two decimals at
     * most, cut not rounded). Text that is not a number comes back unchanged.
     */
    public static String formatBigNum(String num) {
        if (TextUtils.isEmpty(num)) {
            // Empty or null input is shown as "0".
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        BigDecimal abs = value.abs();
        if (abs.compareTo(TEN_THOUSAND) < 0) {
            // stripTrailingZeros turns 120.50 into 120.5, and toPlainString keeps 120 from
            // printing as "1.2E+2".
            return value.stripTrailingZeros().toPlainString();
        }
        if (abs.compareTo(HUNDRED_MILLION) < 0) {
            return shorten(value, TEN_THOUSAND) + "万";
        }
        return shorten(value, HUNDRED_MILLION) + "亿";
    }

    private static String shorten(BigDecimal value, BigDecimal unit) {
        // RoundingMode.DOWN cuts toward zero: 19999 / 10000 = 1.9999, cut to 1.99, so the result
        // is "1.99万".
        return value.divide(unit, 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }
}
