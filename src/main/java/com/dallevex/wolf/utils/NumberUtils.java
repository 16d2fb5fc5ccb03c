/*
 * Formats counts for display and parses strings to numbers, giving 0 for null, empty or unparsable
 * text.
 */
package com.dallevex.wolf.utils;

import android.text.TextUtils;

public class NumberUtils {
    /**
     * 格式化人数
     */
    public static String formatCount(long count) {
        // 不超过五位显示完整数字，
        // 否则以万为单位保留一位小数，如 x.xw
        if (count <= 99999) {
            return String.valueOf(count);
        } else {
            // Counts above 99999 are shown in units of ten thousand, cut (not rounded) to one
            // decimal. 123456 gives 12.3456 with dotLength 4, so the substring "12.3" plus w is
            // returned. 100000 gives 10.0 with dotLength 1, which prints as "10.0w".
            double dv = count/10000.0;
            String value = String.valueOf(dv);
            int dotIndex = value.indexOf(".");
            int length = value.length();
            int dotLength = length - (dotIndex + 1);
            if (dotLength == 1){
                return dv + "w";
            }

            return value.substring(0, length - dotLength + 1) + "w";
        }
    }

    /**
     * A number outside the long range also throws NumberFormatException and gives 0.
     */
    public static long parseLong(String s){
        try {

            if (!TextUtils.isEmpty(s)){
                return Long.parseLong(s);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int parseInt(String s){
        try {
            if (!TextUtils.isEmpty(s)){
                return Integer.parseInt(s);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static double parseDouble(String s) {
        try {
            if (!TextUtils.isEmpty(s)){
                return Double.parseDouble(s);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
