/*
 * Connects the detector to persistent storage and upload. Each ANR is turned into an ANRInfo,
 * saved to a ReportStore, sent as a summary post and then uploaded in detail. On startReporting,
 * saved reports whose files still exist are uploaded again, and those with no files left are
 * deleted. The store and the uploadsPaused flag are static and shared by both the Java path and
 * the native path. While uploads are paused, a successful upload deletes the files but keeps the
 * store record. recordAnr clears the pause.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.yy.sdk.crashreport.CrashHandler;
import com.yy.sdk.crashreport.CrashLogger;
import com.yy.sdk.crashreport.CrashReportUtils;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportStore;
import com.yy.sdk.crashreport.ReportUploader;
import com.yy.sdk.crashreport.priority.PriorityHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ANRReporter {
    private final ANRDetector detector;
    private WeakReference<ANRDetector.AnrListener> listenerRef;
    /**
     * The most recent report from either the Java path or the native path.
     */
    public static ANRInfo lastReport;
    /**
     * Assigned only in the constructor, so the static methods below need an ANRReporter to have
     * been created first. Each new instance replaces the store.
     */
    private static ReportStore<ANRInfo> database;
    private static boolean uploadsPaused;

    public ANRReporter(Context context, long samplingIntervalMs) {
        String RAF_NAME = "ANRDB_" + CrashReportUtils.getStoreSuffix();
        database = new ReportStore<ANRInfo>(context, RAF_NAME);
        // Runs on the detector's timer thread. It forwards to the referenced listener, if there is
        // one, before building and uploading the report.
        ANRDetector.AnrListener inner = new ANRDetector.AnrListener() {
            @Override
            public void onAnr(Context context, ActivityManager.ProcessErrorStateInfo errorStateInfo) {
                if (listenerRef != null) {
                    ANRDetector.AnrListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onAnr(context, errorStateInfo);
                    }
                }

                reportAnr(context, errorStateInfo);
            }
        };
        this.detector = new ANRDetector(context, inner, samplingIntervalMs);
    }

    public void startReporting() {
        CrashLogger.debug("ANRReport", "start detect anr!");
        // upload previously saved ANRs
        List<ANRInfo> anrReports = database.getAll();
        for (ANRInfo report : anrReports) {
            if (report == null) {
                continue;
            }
            CrashLogger.info("ANRReport", "upload saved anr:" + report.crashId);
            // Bit 1 means at least one fileList path still exists, and bit 2 means the dump file
            // exists. Example: flags 3 triggers both uploads, while 0 drops the record.
            int existingFlags = existingFileFlags(report);
            if (existingFlags != 0) {
                if ((existingFlags & 1) != 0) {
                    uploadAnr(report);
                }
                if ((existingFlags & 2) != 0) {
                    uploadDumpFile(report);
                }
            } else {
                database.deleteById(report.crashId);
            }
        }
        // start waiting for a new ANR
        CrashLogger.debug("ANRReport", "mANRDetector start");
        startDetector();
    }

    /**
     * Counts as success only when isOk is true and the code is 200 or 201. Example: isOk with code
     * 500 deletes nothing, so the record is retried on the next startReporting.
     */
    private static void uploadAnr(ANRInfo info) {
        CrashLogger.info("ANRReport", "report uploadANR");
        final ANRInfo anrInfo = info;
        ReportUploader.reportAnr(anrInfo, new ReportUploader.UploadCallback() {
            @Override
            public void onResult(final String id, final boolean isOk, final int code, final String ret) {
                boolean realOK = isOk && (code == 201 || code == 200);
                CrashLogger.info("ANRReport",
                        String.format(
                            "ANR details upload result: {id:%s | isOk:%s | [code:%s, ret:%s]} -> realOK:%s",
                            anrInfo.crashId, isOk, code, ret, realOK)
                );
                if (realOK) {
                    anrInfo.clearFiles(anrInfo.fileList);
                    if (!uploadsPaused) {
                        database.delete(anrInfo);
                    }
                }
            }
        });
    }

    private void reportAnr(Context context, ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        PriorityHelper.setPriority(context, 0);
        final ANRInfo anrInfo = ANRInfo.generateANRInfo(errorStateInfo);
        CrashLogger.info("ANRReport", "reportANR, id:" + (anrInfo != null ? anrInfo.crashId : "NULL"));
        if (anrInfo == null) {
            return;
        }
        // Saving before any upload lets a later startReporting retry a report that never uploaded.
        database.save(anrInfo);
        lastReport = anrInfo;
        // Pausing here means the upload callbacks below keep the store record, so it stays
        // available for the later dump upload.
        pauseUploads();

        CrashHandler.generateAnrNativeDump(CrashReportUtils.getDumpDir());
        // upload the report.
        ReportUploader.postAnr(anrInfo, new ReportUploader.UploadCallback() {
            @Override
            public void onResult(final String id, final boolean isOk, final int code, final String ret) {
                CrashLogger.info("ANRReport",
                        String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}",
                        anrInfo.crashId, isOk, code, ret)
                );
            }
        });
        uploadAnr(anrInfo);
    }

    /**
     * Follows the same flow as reportAnr for a native-captured trace, without the priority call.
     */
    public static void reportNativeAnr(String path) {
        final ANRInfo anrInfo = ANRInfo.generateANRInfo(path);
        CrashLogger.info("ANRReport", "reportANR from native capture, id:" + (anrInfo != null ? anrInfo.crashId : "NULL"));
        if (anrInfo == null) {
            return;
        }
        database.save(anrInfo);
        lastReport = anrInfo;
        pauseUploads();
        CrashHandler.generateAnrNativeDump(CrashReportUtils.getDumpDir());
        // upload the report.
        ReportUploader.postAnr(anrInfo, new ReportUploader.UploadCallback() {
            @Override
            public void onResult(final String id, final boolean isOk, final int code, final String ret) {
                CrashLogger.info("ANRReport",
                        String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}",
                        anrInfo.crashId, isOk, code, ret)
                );
            }
        });
        uploadAnr(anrInfo);
    }

    /**
     * Uploads only the dump file, with no overwrite; the callback in uploadReport does the
     * cleanup.
     */
    private static void uploadDumpFile(ANRInfo info) {
        List<String> fileList = new ArrayList<String>();
        fileList.add(info.anrDumpFile);
        uploadReport(info, fileList, "3", false);
    }

    public static void recordAnr(ANRInfo anrInfo) {
        // Clearing the pause before saving lets the next successful upload delete the store
        // record.
        uploadsPaused = false;
        database.save(anrInfo);
        uploadDumpFile(anrInfo);
    }

    public static void pauseUploads() {
        uploadsPaused = true;
    }

    /**
     * The zip built for this stage is deleted whatever the result. Cleanup here requires code 201
     * exactly, unlike uploadAnr, which also accepts 200, and only the given files are cleared.
     */
    private static void uploadReport(final ReportInfo report, final List<String> files, final String stage, final boolean overwrite) {
        ReportUploader.reportAnrFiles(report, stage, files, new ReportUploader.UploadCallback() {
                    @Override
                    public void onResult(String id, boolean isSuccess, int code, String ret) {
                        CrashLogger.debug("ANRReport", String.format(
                                "report upload ANR report[id = %s] %s [stage = %s, status code = %s, ret = %s]",
                                report.crashId,
                                isSuccess ? "success" : "failed",
                                stage,
                                code,
                                ret)
                        );

                        String path = ReportUploader.getZipPath(report.crashId, stage);
                        if (!TextUtils.isEmpty(path)) {
                            new File(path).delete();
                        }

                        if (isSuccess && code == 201) {
                            report.clearFiles(files);
                            if (!uploadsPaused) {
                                database.delete(report);
                            }
                        }
                    }
        }, overwrite);
    }

    /***
     * Checks which files needed for the ANR report still exist
     *
     * @param info {@code ANRInfo} to check.
     * @return Union of FLAG_FILE_EXISTS and FLAG_DUMP_EXISTS that represent which files are exists.
     */
    private static int existingFileFlags(ANRInfo info) {
        final int FLAG_FILE_EXISTS = 1, FLAG_DUMP_EXISTS = 2;
        int flags = 0;
        for (String path : info.fileList) {
            if (path != null) {
                File anrFile = new File(path);
                if (anrFile.exists()) {
                    flags |= FLAG_FILE_EXISTS;
                }
            }
        }
        if (info.anrDumpFile != null) {
            File dump = new File(info.anrDumpFile);
            if (dump.exists()) {
                flags |= FLAG_DUMP_EXISTS;
            }
        }
        return flags;
    }

    private void startDetector() {
        this.detector.start();
    }
}
