/*
 * Number helpers for two-decimal values, nearest-value search, Chinese numerals and sales counts.
 * The decimal helpers build each BigDecimal from String.valueOf(double), so 0.1 is read as exactly
 * 0.1 instead of its binary expansion. They then fix the scale at 2 with a chosen rounding mode
 * and return either text or a double. The other methods are independent and share only the two
 * lookup arrays that formatInteger reads.
 */
package com.alvatix.brilliancead.utils;

import com.my.base.commonui.utils.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MathUtils {
    /**
     * Indexes 0 to 3 give the place within a four-digit group; indexes 4, 8 and 12 are the
     * suffixes appended after a group.
     */
    private static String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
    private static char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九',};

    /**
     * 获取两位小数  不四舍五入
     */
    public static String formatDouble2(double doubleVal) {
        BigDecimal bg = new BigDecimal(String.valueOf(doubleVal));
        // ROUND_DOWN truncates toward zero: 1.239 gives "1.23" and -1.239 gives "-1.23".
        bg = bg.setScale(2, BigDecimal.ROUND_DOWN);
        return bg.toString();
    }

    /**
     * 获取两位小数  多余位数向上进位
     */
    public static String formatDouble3(double doubleVal) {
        BigDecimal bg = new BigDecimal(String.valueOf(doubleVal));
        // UP moves away from zero whenever a digit is dropped: 1.231 gives "1.24".
        bg = bg.setScale(2, RoundingMode.UP);
        return bg.toString();
    }

    /**
     * 获取两位小数并保留结果四舍五入的两位小数  乘法 String
     */
    public static String decimalMultiplyKeepTwoPlaces(double double1, double double2) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(double1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(double2));
        // HALF_UP on the product: 0.125 × 1 gives "0.13" and 1.005 × 2 gives "2.01".
        BigDecimal result = new BigDecimal(bigDecimal1.multiply(bigDecimal2).toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
        return result.toString();
    }

    /**
     * 获取两位小数并保留结果四舍五入的两位小数  乘法 double
     */
    public static double multiplyKeepTwoPlaces(double double1, double double2) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(double1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(double2));
        double result = new BigDecimal(bigDecimal1.multiply(bigDecimal2).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }

    /**
     * Subtracts double2 from double1 and rounds half up to two places, e.g. 5.0 - 1.234 = 3.766
     * gives 3.77.
     */
    public static double decimalReduceKeepTwoPlaces(double double1, double double2) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(double1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(double2));
        double result = new BigDecimal(decimal1.subtract(decimal2).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }

    /**
     * Same subtraction, but the scale stays in the text, so 5 - 2 gives "3.00" rather than 3.0.
     */
    public static  String reduceKeepTwoPlaces(double double1, double double2) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(double1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(double2));
        String result = new BigDecimal(decimal1.subtract(decimal2).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return result;
    }


    /**
     * A除以B
     */
    public static String decimalADivideB(double a, double b) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(a));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(b));
        // Divides at scale 2 with HALF_UP, e.g. 1 / 3 gives "0.33"; a zero divisor makes
        // BigDecimal.divide throw ArithmeticException.
        String result = bigDecimal1.divide(bigDecimal2, 2, RoundingMode.HALF_UP).toString();
        return result;
    }

    /**
     * 给定一个数字，在另外的几个数字中找到差距距离最小的那个数字 返回这个数字的下标
     */
    public static int searchIndex(int[] arr, double targetNum) {
        // Ties keep the earlier index because findMinValueIndex compares with a strict less-than.
        // Example: {10, 20, 30} with target 24 gives distances 14, 4, 6 and returns 1.
        double[] temp = new double[arr.length];
        for (int i = 0; i < arr.length; i++) {
            temp[i] = Math.abs(arr[i] - targetNum);
        }
        // 找出最小值
        return findMinValueIndex(temp);
    }

    /**
     * @param a 给定的数组中找到最小的值并返回其下标
     * @return 返回数组中最小值的下标
     */
    public static int findMinValueIndex(double[] a) {
        // The array needs at least one element, since a[0] is read before the loop.
        double min = a[0];
        int index = 0;
        for (int i = 0; i < a.length; i++) {
            if (a[i] < min) {
                min = a[i];
                index = i;
            }
        }
        return index;
    }

    /**
     * 保留两位小数点
     */
    public static String formatDouble(double value){
        // The pattern always shows two decimals, e.g. 3 gives "3.00" and 2.5 gives "2.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return  df.format(value);
    }

    /**
     * 把保留两位小数点的double转为integer
     */
    public static String formatDoubleToInt(double value){
        String temp = formatDouble(value);
        // Only an all-zero fraction is cut: 3.0 gives "3", while 3.5 stays "3.50".
        if (temp.endsWith(".00")){
            temp = temp.split("\\.")[0];
        }
        return  temp;
    }

    /**
     * 转换成保留2位小数点，不够补零
     * @param data  需要转换的小数
     * @return  返回保留2位小数点的字符串形式
     */
    public static String formatDoubleUp(String data) {
        try {
            if (data == null || TextUtils.isEmpty(data)) {
                return "0.00";
            }
            // Example: "5" becomes "5.00".
            if (!data.contains(".")) {
                //整数处理
                data += ".00";
            } else {
                //无整数或者已保留一位小数
                String[] temp = data.split("\\.");
                String t1 = temp[0];
                String t2 = temp[1];
                // Rounds on the third fraction digit by hand. "3.456" takes 45 and 6 and gives
                // "3.46"; "9.995" carries 100 into the integer part and gives "10.00". Digits
                // after the third are ignored.
                if (t2.length() > 2) {
                    int d1 = Integer.valueOf(t2.substring(0, 2));
                    int d2 = Integer.valueOf(t2.substring(2, 3));
                    if (d2 >= 5) {
                        d1 = d1 + 1;
                        if (d1 == 100) {
                            d1 = 0;
                            int a = Integer.valueOf(t1);
                            a = a + 1;
                            t1 = String.valueOf(a);
                        }
                    }
                    // Keeps two digits after rounding, e.g. d1 = 5 becomes "05".
                    if (d1 < 10) {
                        t2 = "0" + String.valueOf(d1);
                    } else {
                        t2 = String.valueOf(d1);
                    }
                } else if (t2.length() == 1) {
                    t2 += "0";
                }
                data = t1 + "." + t2;
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00";
        }
    }

    /**
     * int转汉字
     */
    public static String formatInteger(int num) {
        // num must be non-negative, since a '-' does not parse as a digit. A run of inner zeros
        // reads as one 零: 105 gives "一百零五" and 15 gives "一十五".
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        boolean groupHasValue = false;
        for (int i = 0; i < len; i++) {
            String m = val[i] + "";
            int n = Integer.valueOf(m);
            boolean isZero = n == 0;
            int pos = (len - 1) - i;
            // pos counts places from the right; pos % 4 picks the in-group unit, so pos 5 gives 十
            // from units[1].
            String unit = units[pos % 4];
            if (!isZero) {
                if (pendingZero) {
                    sb.append(numArray[0]);
                    pendingZero = false;
                }
                sb.append(numArray[n]);
                sb.append(unit);
                groupHasValue = true;
            } else if (sb.length() > 0) {
                // Zeros before any output are dropped, so 0 itself gives an empty string. Later
                // zeros only mark a pending 零, written before the next non-zero digit, so trailing
                // zeros add nothing: 120000 gives "一十二万".
                pendingZero = true;
            }
            // At pos 4 or 8, the suffix is added only if the group held a non-zero digit, so
            // 100000000 gives "一亿" with no 万.
            if (pos > 0 && pos % 4 == 0 && groupHasValue) {
                sb.append(units[pos]);
                groupHasValue = false;
            }
        }

        String result = sb.toString();
        // Only the exact result "一十" (num = 10) is shortened, to "十".
        if (result.length() == 2) {
            String n = result.substring(0, 1);
            String u = result.substring(1, 2);
            if (n.equals("一") && u.equals("十")) {
                result = result.substring(1, 2);
            }
        }
        return result;
    }

    /**
     * 销售量转换
     */
    public static String formatVolume(int volume) {
        String result = "0";
        // Values under 10000, negatives included, are returned as plain digits.
        if (volume < 10000) {
            result = String.valueOf(volume);
        } else {
            int z = volume / 10000;
            int y = volume % 10000;
            // From 100000 up, the text is capped at "10万+".
            if (z >= 10) {
                result = "10万+";
            } else {
                if (y > 0) {
                    String yStr = String.valueOf(y);
                    // Pads the remainder to four digits so it reads as a fraction of 10000: 12345
                    // gives "1.2345万" and 10050 gives "1.0050万".
                    if (yStr.length() == 1) {
                        yStr = "000" + y;
                    } else if (yStr.length() == 2) {
                        yStr = "00" + y;
                    } else if (yStr.length() == 3) {
                        yStr = "0" + y;
                    }
                    result = z + "." + yStr + "万";
                } else {
                    // An exact multiple gets a ">" prefix, e.g. 20000 gives ">2万".
                    result = ">" + z + "万";
                }
            }
        }
        return result;
    }

}
