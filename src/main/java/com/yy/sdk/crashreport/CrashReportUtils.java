/*
 * Holds the app context and id set by init and derives shared values from them. These are the
 * report and dump folders under the app's files folder, a per-process store suffix and the JSON
 * that describes each report. describe puts the report fields, process name, app version, device
 * model and OS release into one object, then adds every extra key collected through putExtraInfo.
 * init must run first, because the folder, suffix and data methods all read the stored context.
 */
package com.yy.sdk.crashreport;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * What every report shares: the app id, the folders the reports and dumps are written to, and the
 * JSON data ("nyy data") that describes the report, the device and the app.
 */
public class CrashReportUtils {

    private static Context appContext;
    private static String appId = "";
    /**
     * Grows for the life of the process: keys are never removed, and a later value for a key
     * replaces the earlier one in every following report.
     */
    private static final Map<String, String> extraInfo = new HashMap<>();

    static void init(Context context, String id) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getReportDir() {
        return dir("report");
    }

    public static String getDumpDir() {
        return dir("dump");
    }

    private static String dir(String name) {
        // Example: getReportDir gives <files>/crashreport/report. mkdirs runs on every call and
        // its result is ignored, so an existing folder is fine.
        File dir = new File(appContext.getFilesDir(), "crashreport" + File.separator + name);
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Stores of different processes must not share a file.
     */
    public static String getStoreSuffix() {
        // Example: a process named com.app:push with app id 42 gives "com.app_push_42".
        return getCmdLine().replace(':', '_') + "_" + appId;
    }

    public static String getCmdLine() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // Reads byte by byte and stops at the first NUL, at end of file (read returns -1) or
            // after 256 bytes. The NUL ends the process name, and a longer name is cut at 256
            // bytes.
            while (length < buffer.length && (read = in.read()) > 0) {
                buffer[length++] = (byte) read;
            }
            if (length > 0) {
                return new String(buffer, 0, length);
            }
        } catch (Exception e) {
            // falls back to the package name
        }
        // Reached when the file can't be read or its first byte is NUL.
        return appContext.getPackageName();
    }

    public static synchronized void putExtraInfo(HashMap<String, String> extra) {
        extraInfo.putAll(extra);
    }

    public static String getStackTraceString(Exception e) {
        return Log.getStackTraceString(e);
    }

    /**
     * The daily-active report: who runs the app, without any crash.
     */
    public static String getDauData() {
        // With no report, the data gets an empty crash id, message and history, the type DAU and
        // level 0.
        return describe(null, System.currentTimeMillis(), "", 0, "").toString();
    }

    /**
     * Synchronized like putExtraInfo, so building data here never iterates the extra map while
     * putExtraInfo is adding to it.
     */
    public static synchronized String buildNyyData(ReportInfo info, long time, String message, int level, String history) {
        return describe(info, time, message, level, history).toString();
    }

    private static JSONObject describe(ReportInfo info, long time, String message, int level, String history) {
        JSONObject data = new JSONObject();
        try {
            data.put("appId", appId);
            data.put("crashId", info == null ? "" : info.crashId);
            data.put("crashType", info == null ? "DAU" : info.crashType);
            data.put("crashTime", time);
            data.put("message", message);
            data.put("level", level);
            data.put("history", history);
            data.put("process", getCmdLine());
            // If any put throws, such as this package lookup, the rest of the try is skipped. The
            // object is still returned, without model, OS release or extras.
            data.put("appVersion", appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName);
            data.put("model", Build.MODEL);
            data.put("sysVersion", Build.VERSION.RELEASE);
            // Extras are put last, so an extra key with the same name as a built-in field replaces
            // that field.
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            CrashLogger.error("CrashReportUtils", "build report data failed", e);
        }
        return data;
    }
}
