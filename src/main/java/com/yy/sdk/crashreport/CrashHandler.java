/*
 * Writes thread stack dumps to files in two cases. A crash log goes to the report folder under a
 * random UUID name, and the most recent ANR's dump goes into a given folder under that report's
 * crash id. Both go through writeStacks, which reports success as a boolean. Only when the write
 * succeeds does the ANR path attach the file to the ANR info and record that info again.
 */
package com.yy.sdk.crashreport;

import com.yy.sdk.crashreport.anr.ANRInfo;
import com.yy.sdk.crashreport.anr.ANRReporter;

import java.io.File;
import java.io.PrintWriter;
import java.util.Map;
import java.util.UUID;

/**
 * Writes the state of the process at a crash or ANR: the stack of every thread.
 */
public class CrashHandler {

    /**
     * Returns the path of the log, or null when it could not be written.
     */
    public static String generateCrashLog(boolean allThreads) {
        // A fresh UUID for each call keeps two logs from overwriting each other, and getReportDir
        // creates the folder first.
        File file = new File(CrashReportUtils.getReportDir(), UUID.randomUUID() + ".syslog");
        return writeStacks(file, allThreads) ? file.getPath() : null;
    }

    /**
     * Dumps the threads for the last ANR and hands the dump to ANRReporter as its stage "3" file.
     */
    public static void generateAnrNativeDump(String dumpDir) {
        ANRInfo anrInfo = ANRReporter.lastReport;
        // With no pending ANR report there is no id to name the dump after, so nothing is written.
        if (anrInfo == null) {
            return;
        }
        File file = new File(dumpDir, anrInfo.crashId + ".dmp");
        if (writeStacks(file, true)) {
            anrInfo.anrDumpFile = file.getPath();
            ANRReporter.recordAnr(anrInfo);
        }
    }

    /**
     * Example header: "\"main\" tid=1 RUNNABLE", followed by one indented "at" line per frame and
     * a blank line. With allThreads false only the calling thread is written. Any exception, such
     * as a missing folder, is logged and returns false.
     */
    private static boolean writeStacks(File file, boolean allThreads) {
        try (PrintWriter writer = new PrintWriter(file)) {
            Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
            for (Map.Entry<Thread, StackTraceElement[]> entry : stacks.entrySet()) {
                Thread thread = entry.getKey();
                if (!allThreads && thread != Thread.currentThread()) {
                    continue;
                }
                writer.println("\"" + thread.getName() + "\" tid=" + thread.getId() + " " + thread.getState());
                for (StackTraceElement element : entry.getValue()) {
                    writer.println("    at " + element);
                }
                writer.println();
            }
            return true;
        } catch (Exception e) {
            CrashLogger.error("CrashHandler", "write " + file + " failed", e);
            return false;
        }
    }
}
