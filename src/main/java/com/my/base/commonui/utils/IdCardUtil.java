/*
 * isValidatedAllIdCard trims and upper-cases the input, then picks a rule by length. An 18-digit
 * number must pass the pattern, region, birth date and check character, in that order; a 15-digit
 * number must pass the pattern, region and a birth date read as 19yy. Any other length, or null,
 * gives false.
 */
package com.my.base.commonui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks mainland China resident ID numbers: 18-digit ones (region, birth date and the ISO 7064
 * MOD 11-2 check character) and the older 15-digit ones (region and birth date).
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidatedAllIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        if (id.length() == 18) {
            // The pattern runs first, so isRegion and checkCode only ever see digits; characters 6
            // to 13 hold the birth date.
            return id.matches("\\d{17}[0-9X]") && isRegion(id) && isBirthday(id.substring(6, 14))
                    && checkCode(id) == id.charAt(17);
        }
        if (id.length() == 15) {
            // The 15-digit form holds a two-digit year at 6 to 11, so "19" is put in front,
            // turning yyMMdd into 19yyMMdd.
            return id.matches("\\d{15}") && isRegion(id) && isBirthday("19" + id.substring(6, 12));
        }
        return false;
    }

    private static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // e.g. a weighted sum of 189 leaves 189 % 11 = 2, which selects 'X'.
        return CHECK_CODES[sum % 11];
    }

    /** The first two digits are a province code, 11 to 82. */
    private static boolean isRegion(String id) {
        int province = Integer.parseInt(id.substring(0, 2));
        return province >= 11 && province <= 82;
    }

    /** yyyyMMdd that is a real date, not after today. */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing, so a month day that doesn't exist, such as the 30th of February, is
        // rejected instead of rolling into the next month.
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            // A birth date in the future fails.
            return !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
