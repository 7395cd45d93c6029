package com.my.base.commonui.utils;

/**
 * Lenient number conversion: numbers are converted, text is parsed, and null or unreadable input gives 0.
 */
public class TypeCastUtil {

    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // Non-number input is narrowed from long, so text beyond int range wraps: "4294967297"
        // gives 1.
        return (int) toLong(value);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return 0;
        }
        String text = value.toString().trim();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            // Decimal or exponent text is parsed as double here, then truncated toward zero: "3.9"
            // gives 3 and "1e3" gives 1000.
            return (long) toDouble(text);
        }
    }
}
