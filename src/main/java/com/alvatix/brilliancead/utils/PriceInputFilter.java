/*
 * Input filter for a price field that rebuilds the text as it would look after the edit. It
 * rejects the edit unless the result is digits with an optional dot and at most two decimals, has
 * no leading zero before another digit, and does not exceed 1000000000.
 */
package com.alvatix.brilliancead.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class PriceInputFilter implements InputFilter {
    private static final int MAXIMUM_VALUE = 1000000000;//最大数值
    private static final int MAXIMUM_FRACTION_LENGTH = 2;// 小数点最多两位
    /**
     * @param source    新输入的字符串
     * @param start     新输入的字符串起始下标
     * @param end       新输入的字符串终点下标（不含）
     * @param spanned   输入之前文本框内容
     * @param dstart    被替换内容的起始下标
     * @param dend      被替换内容的终点下标（不含）
     * @return  输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        // An empty source is a deletion; returning null accepts it unchanged, so removing
        // characters is never blocked here.
        if(source == null || "".equals(source.toString())){
            return null;
        }
        String sourceText = source.toString();
        String destText = spanned.toString();
        // The candidate is the old text with the range dstart..dend replaced by the new
        // characters.
        String temp = destText.substring(0, dstart) + sourceText.substring(start, end) + destText.substring(dend, spanned.length());
        if (!temp.matches("^?\\d+(\\.\\d*)?$")) {
            // Returning the text being replaced leaves the field as it was, which rejects the
            // edit.
            return spanned.subSequence(dstart, dend);
        }
        if (Double.parseDouble(temp) > MAXIMUM_VALUE) {
            return spanned.subSequence(dstart, dend);
        }

        // "0.5" passes, while "05" is rejected.
        if (temp.startsWith("0") && temp.length()>1){
            if (!TextUtils.equals(temp.substring(1,2),".")){//0后第一位不为"."
                return spanned.subSequence(dstart, dend);
            }
        }
        if (temp.contains(".")&&!temp.endsWith(".")) {

            // With "1.23" in the field, typing "4" gives the fraction "234" and is rejected; a
            // trailing dot such as "12." is let through.
            if (temp.split("\\.")[1].length()>MAXIMUM_FRACTION_LENGTH) {
                return spanned.subSequence(dstart, dend);
            }
        }
        return source;
    }
}
