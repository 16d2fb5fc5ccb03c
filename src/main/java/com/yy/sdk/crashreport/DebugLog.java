/*
 * Echoes each message to logcat and appends a timestamped line to an in-memory buffer. flush
 * appends the buffer to one file in the report folder and then empties it.
 */
package com.yy.sdk.crashreport;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;

/**
 * The crash SDK's own trace: kept in memory and written next to the reports by flush, so that it
 * is uploaded with the next report's logs.
 */
public class DebugLog {

    private static final StringBuilder buffer = new StringBuilder();

    public static synchronized void log(String tag, String msg) {
        Log.d(tag, msg);
        // Example line: "<millis> Tag: msg".
        buffer.append(System.currentTimeMillis()).append(' ').append(tag).append(": ").append(msg).append('\n');
    }

    public static synchronized void flush() {
        if (buffer.length() == 0) {
            return;
        }
        // The file is opened in append mode, so each flush adds to it rather than replacing it.
        try (FileWriter writer = new FileWriter(getFile(), true)) {
            writer.write(buffer.toString());
            // The buffer is cleared only after the write succeeds, so a failed write keeps the
            // lines for the next flush.
            buffer.setLength(0);
        } catch (Exception e) {
            Log.e("DebugLog", "flush failed", e);
        }
    }

    static File getFile() {
        return new File(CrashReportUtils.getReportDir(), "crashreport_debug.log");
    }
}
