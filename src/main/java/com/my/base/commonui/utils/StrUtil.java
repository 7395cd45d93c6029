/*
 * Hashes text to lower-case hex MD5 and pulls unsigned decimal numbers out of free text; the two
 * helpers share no state.
 */
package com.my.base.commonui.utils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers: MD5 digests for passwords and request signatures, and number extraction.
 */
public class StrUtil {

    /**
     * MD5 of the text in the given charset (the platform default when the charset is null or empty),
     * as 32 lower-case hex digits. Returns null if the digest cannot be made.
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null origin throws here, and an unknown charset name throws in getBytes; both end
            // in the catch and give null.
            byte[] bytes = charsetname == null || charsetname.isEmpty()
                    ? origin.getBytes() : origin.getBytes(charsetname);
            byte[] digest = md.digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first, so leading zeros stay and
                // the result is always 32 characters; for byte -1 the sign-extended shift masked
                // with 0xF gives 15, so "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The numbers in the text, in order, e.g. "满100减10.5" gives ["100", "10.5"]. */
    public static List<String> getStrNumber(String str) {
        List<String> list = new ArrayList<>();
        if (str == null) {
            return list;
        }
        // Signs are not matched and a fraction needs digits after the dot: "-5" gives ["5"], and
        // "v1.2.3" gives ["1.2", "3"].
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(str);
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }
}
