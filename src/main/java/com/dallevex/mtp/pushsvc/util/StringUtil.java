/*
 * String helpers: an IPv4 shape check, a null-or-empty test, and null-tolerant exception text.
 */
package com.dallevex.mtp.pushsvc.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    private static String removeWhitespace(String ip) {
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(ip);
        String after = m.replaceAll("");
        return after;
    }

    public static boolean isValidIpv4(String ip) {
        String ip_tmp = removeWhitespace(ip);
        if (ip_tmp.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
            String temp[] = ip_tmp.split("\\.");
            // Each of the four octets must parse to less than 255; the regex already limits them
            // to one to three digits, so parseInt cannot overflow.
            if (Integer.parseInt(temp[0]) < 255
                    && Integer.parseInt(temp[1]) < 255
                    && Integer.parseInt(temp[2]) < 255
                    && Integer.parseInt(temp[3]) < 255)
                return true;
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        if (str == null || str.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public static String exceptionToString(Exception e) {
        if(e == null)
            return "";
        String str = e.toString();
        return str == null ? "" : str;
    }
}
