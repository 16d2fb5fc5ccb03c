/*
 * Assembles ANR reports. Each report gets a random crashId and the activity history, and
 * optionally the user log files. Files written into the dump directory are named after the crashId
 * and appended to fileList. Each piece that is written adds a dash tag to the "anrFile" extra
 * info, so the server side can see which pieces are present. There are two entry points: one takes
 * a system error-state entry and also writes its long message, and one takes a trace path from
 * native capture. clearFiles deletes the collected files after a successful upload.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;
import android.text.TextUtils;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.CrashLogger;
import com.yy.sdk.crashreport.CrashReport;
import com.yy.sdk.crashreport.CrashReportUtils;
import com.yy.sdk.crashreport.ReportInfo;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ANRInfo extends ReportInfo {
    public static String ANRBlock = "ANRBlock";
    private static final String TAG = "ANRInfo";
    /**
     * Static, so one setter call affects every report built afterwards.
     */
    private static boolean sUploadWithUserLogs = true;

    /**
     * Not set here; ANRReporter reads it to upload a separate dump.
     */
    public String anrDumpFile;

    public static void setANRUploadWithUserLog(boolean value) {
        sUploadWithUserLogs = value;
    }

    public static ANRInfo generateANRInfo(ActivityManager.ProcessErrorStateInfo info) {
        CrashLogger.debug(TAG, "generateANRInfo");

        ANRInfo crashInfo = new ANRInfo();
        crashInfo.crashId = UUID.randomUUID().toString();
        crashInfo.history = ActivityHistory.INSTANCE.getHistory();

        List<String> list = CrashReport.getLogFiles();
        // User logs are attached only when the flag is on and the list is non-empty.
        if (sUploadWithUserLogs && list != null && list.size() > 0) {
            crashInfo.fileList.addAll(list);
        }

        StringBuilder anrFiles = new StringBuilder();

        // Each helper returns null on failure, so a missing piece drops both its path and its tag.
        // Example: if all four are written, anrFile is
        // "-mainthreadstackfile-errorstatelogfile-trace.txt-allthread".
        String anrFilePath = generateANRFile(crashInfo.crashId);
        if (!TextUtils.isEmpty(anrFilePath)) {
            crashInfo.fileList.add(anrFilePath);
            anrFiles.append("-mainthreadstackfile");
        }

        // If longMsg is null, the write throws and the helper returns null, so this file and its
        // tag are skipped.
        String anrLogPath = generateErrorStateLogFile(crashInfo.crashId, info);
        if (!TextUtils.isEmpty(anrLogPath)) {
            crashInfo.fileList.add(anrLogPath);
            anrFiles.append("-errorstatelogfile");
        }

        // Returns either a path or null, never an empty string.
        String lastANRFilePath = getLastAnrFile();
        if (!TextUtils.isEmpty(lastANRFilePath)) {
            crashInfo.fileList.add(lastANRFilePath);
            anrFiles.append("-trace.txt");
        }

        String allThreadFilePath = generateAllThreadFile(crashInfo.crashId);
        if (!TextUtils.isEmpty(allThreadFilePath)) {
            crashInfo.fileList.add(allThreadFilePath);
            anrFiles.append("-allthread");
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("anrFile", anrFiles.toString());
        CrashReportUtils.putExtraInfo(params);

        crashInfo.crashType = "ANR_CRASH";
        crashInfo.nyyData = CrashReportUtils.buildNyyData(crashInfo, System.currentTimeMillis(), info.shortMsg, 0, crashInfo.history);
        return crashInfo;
    }

    /**
     * The native variant falls back to the sampled main-thread file only when no trace path is
     * given. It writes no error-state log and uses the fixed message "anr test".
     */
    public static ANRInfo generateANRInfo(String tracePath) {
        CrashLogger.debug(TAG, "generateANRInfo trace path:" + tracePath);

        ANRInfo crashInfo = new ANRInfo();
        crashInfo.crashId = UUID.randomUUID().toString();
        crashInfo.history = ActivityHistory.INSTANCE.getHistory();

        List<String> list = CrashReport.getLogFiles();
        if (sUploadWithUserLogs && list != null && list.size() > 0) {
            crashInfo.fileList.addAll(list);
        }

        StringBuilder anrFiles = new StringBuilder();

        if (TextUtils.isEmpty(tracePath)) {
            tracePath = generateANRFile(crashInfo.crashId);
        }

        if (!TextUtils.isEmpty(tracePath)) {
            crashInfo.fileList.add(tracePath);
            anrFiles.append("-mainthreadstackfile");
        }

        String lastANRFilePath = getLastAnrFile();
        if (!TextUtils.isEmpty(lastANRFilePath)) {
            crashInfo.fileList.add(lastANRFilePath);
            anrFiles.append("-trace.txt");
        }

        String allThreadFilePath = generateAllThreadFile(crashInfo.crashId);
        if (!TextUtils.isEmpty(allThreadFilePath)) {
            crashInfo.fileList.add(allThreadFilePath);
            anrFiles.append("-allthread");
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("anrFile", anrFiles.toString());
        CrashReportUtils.putExtraInfo(params);

        crashInfo.crashType = "ANR_CRASH";
        crashInfo.nyyData = CrashReportUtils.buildNyyData(crashInfo, System.currentTimeMillis(), "anr test", 0, crashInfo.history);
        return crashInfo;
    }

    /**
     * Overwrites <crashId>_allthread.txt in the dump directory. For each thread it writes a blank
     * line, the thread's toString, another blank line, then one frame per line. The order of
     * threads follows the map returned by Thread.getAllStackTraces.
     */
    private static String generateAllThreadFile(String crashId) {
        CrashLogger.debug(TAG, "generateAllThreadFile");

        String suffix = "_allthread.txt";
        StringBuilder logPath = new StringBuilder();
        logPath.append(crashId == null ? "" : crashId).append(suffix);
        String uriPath = CrashReportUtils.getDumpDir() + File.separator + logPath;

        File logFile = new File(uriPath);
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            PrintWriter printWriter = new PrintWriter(new FileOutputStream(logFile), true);
            Iterator i = Thread.getAllStackTraces().entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();
                Thread thread = (Thread) entry.getKey();
                StackTraceElement[] traces = (StackTraceElement[]) entry.getValue();
                printWriter.println();
                printWriter.println(thread.toString());
                printWriter.println();

                for (StackTraceElement trace : traces) {
                    printWriter.println(trace.toString());
                }
            }
            printWriter.flush();
            printWriter.close();
            return uriPath;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes the main-thread samples taken in the last 10 seconds, with both ends excluded. The
     * list is written through ArrayList.toString, so the blocks appear inside brackets and are
     * separated by ", ". With a 2000 ms sampling interval this is about five blocks.
     */
    private static String generateANRFile(String crashId) {
        CrashLogger.debug(TAG, "generateANRFile");

        String suffix = "_traces.txt";
        StringBuilder logPath = new StringBuilder();
        logPath.append(crashId == null ? "" : crashId).append(suffix);
        String uriPath = CrashReportUtils.getDumpDir() + File.separator + logPath;

        File logFile = new File(uriPath);
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            FileOutputStream outputStream = new FileOutputStream(logFile);
            outputStream.write(AnrMonitor.getInstance().getTraces(System.currentTimeMillis() - 10000,
                    System.currentTimeMillis()).toString().getBytes());
            outputStream.close();
            return uriPath;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes the entry's longMsg as the whole content of <crashId>.log in the dump directory.
     */
    private static String generateErrorStateLogFile(String crashId, ActivityManager.ProcessErrorStateInfo info) {
        String suffix = ".log";
        StringBuilder logPath = new StringBuilder();
        logPath.append(crashId);
        logPath.append(suffix);

        String uriPath = CrashReportUtils.getDumpDir() + File.separator + logPath;

        File logFile = new File(uriPath);
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            FileOutputStream outputStream = new FileOutputStream(logFile);
            outputStream.write(info.longMsg.getBytes());
            outputStream.close();
            return uriPath;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the most recently modified non-directory in /data/anr whose name contains "trace".
     * If none match, it returns the default traces.txt path without checking that it exists. If
     * the directory cannot be listed, listFiles returns null, the length access throws, and the
     * method returns null.
     */
    private static String getLastAnrFile() {
        try {
            String result = "/data/anr/traces.txt";
            long lastModify = -1;

            File file = new File("/data/anr");
            File[] files = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname.isDirectory()) {
                        return false;
                    }
                    if (pathname.getName().contains("trace")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            for (int i = 0; i < files.length; i++) {
                // The strict comparison keeps the first listed file when two have the same
                // timestamp.
                if (files[i].lastModified() > lastModify) {
                    lastModify = files[i].lastModified();
                    result = files[i].getAbsolutePath();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void clearFiles(List<String> files) {
        for (String name : files) {
            if (name != null && !name.equals("traces.txt")) {
                File file = new File(name);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
