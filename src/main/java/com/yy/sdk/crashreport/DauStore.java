/*
 * Keeps the time of the last daily-active report in private shared preferences and compares it
 * with the current time in whole days.
 */
package com.yy.sdk.crashreport;

import android.content.Context;

/**
 * Remembers when the daily-active report was last delivered: one report a calendar day.
 */
class DauStore {

    private static final String PREFS = "crashreport_dau";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    static boolean shouldReport(Context context) {
        long last = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("report_time", 0);
        // Days are counted since the epoch in UTC. A missing value reads as 0, day 0, so the first
        // run always reports. Times of 23:59 and 00:01 UTC fall on different days, so the second
        // one reports again.
        return last / DAY != System.currentTimeMillis() / DAY;
    }

    static void saveReportTime(Context context, long time) {
        // apply writes to disk in the background, but shouldReport in this process sees the new
        // value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong("report_time", time).apply();
    }
}
