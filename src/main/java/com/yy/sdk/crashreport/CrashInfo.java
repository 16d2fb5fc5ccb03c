/*
 * Builds a report for an error the app caught itself. It has a fresh random id, the type
 * CUSTOM_ERROR, the current activity history and its JSON data.
 */
package com.yy.sdk.crashreport;

import java.util.HashMap;
import java.util.UUID;

public class CrashInfo extends ReportInfo {

    /**
     * A report of an error the app caught itself: module, fingerprint and tags go with the data.
     */
    public static CrashInfo generateCustomCrash(String module, String fingerprint, String tags) {
        CrashInfo crashInfo = new CrashInfo();
        crashInfo.crashId = UUID.randomUUID().toString();
        crashInfo.crashType = "CUSTOM_ERROR";
        crashInfo.history = ActivityHistory.INSTANCE.getHistory();
        HashMap<String, String> extra = new HashMap<>();
        extra.put("module", module);
        extra.put("fingerprint", fingerprint);
        extra.put("tags", tags);
        // putExtraInfo merges into a map shared by every report built later, so these three keys
        // also appear in later reports and in the daily-active data until the next custom error
        // overwrites them.
        CrashReportUtils.putExtraInfo(extra);
        // The module doubles as the report's message, and the level is 0.
        crashInfo.nyyData = CrashReportUtils.buildNyyData(crashInfo, System.currentTimeMillis(), module, 0, crashInfo.history);
        return crashInfo;
    }
}
