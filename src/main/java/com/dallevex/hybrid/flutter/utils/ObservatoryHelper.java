/*
 * Reference count kept under the class lock; only the transitions from 0 to 1 and from 1 to 0 are
 * logged.
 */
package com.dallevex.hybrid.flutter.utils;

import com.dallevex.hybrid.flutter.HYFLog;

/**
 * Counts the pages that want the Dart observatory (the VM's debug service, run by the engine);
 * it is wanted while at least one page is shown.
 */
public class ObservatoryHelper {

    private static int sUsers;

    public static synchronized void start() {
        // Post-increment: the first caller sees 0 and logs, after which the count is 1.
        if (sUsers++ == 0) {
            HYFLog.debug("ObservatoryHelper", "observatory wanted");
        }
    }

    public static synchronized void stop() {
        // An extra stop at zero does nothing instead of going negative, so start, stop, stop
        // leaves 0.
        if (sUsers > 0 && --sUsers == 0) {
            HYFLog.debug("ObservatoryHelper", "observatory no longer wanted");
        }
    }
}
