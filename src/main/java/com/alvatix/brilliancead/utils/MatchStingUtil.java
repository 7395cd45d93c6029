/*
 * Checks whether a string is an 11-digit mobile number, with an optional leading 0, against a
 * fixed prefix pattern.
 */
package com.alvatix.brilliancead.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 匹配字符串
 */
public class MatchStingUtil {
    public static boolean isMobile(String mobiles) {
        // Shorter strings fail before the pattern is compiled, e.g. "1381234567" with 10 digits
        // returns false.
        if (mobiles.length() < 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("^0?(13[0-9]|15[0-9]|16[0-9]|18[0-9]|14[57]|19[0-9]|17[0-8])[0-9]{8}$");
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }
}
