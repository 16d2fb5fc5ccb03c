/*
 * Tests whether the upper-cased Build.MODEL starts with the prefix checked below.
 */
package com.dallevex.mtp.upgrade.util;

import android.os.Build;

public class OppoChecker {
    /**
     * 判断当前设备是否为OPPO
     */
    public static boolean isOppo() {
        return Build.MODEL.toUpperCase().startsWith("OPPO");
    }
}
