/*
 * Reports app-defined errors as crash records whose stack lines travel in a small zip, and resends
 * records saved from earlier runs. uploadCustomError builds the record and zip on the upload
 * thread, saves the record, then hands it to reportSavedError, which uploads the zip and,
 * separately, any log files. uploadSavedErrors opens the store for the current app id and resends
 * each saved record. A record leaves the store when its zip upload gets HTTP 200 or 201, or when
 * it has neither a zip nor a syslog left. Records are saved only after uploadSavedErrors has
 * created the store, and uploadCustomError needs ReportUploader.init first.
 */
package com.yy.sdk.crashreport.customerror;

import android.content.Context;
import android.text.TextUtils;

import com.yy.sdk.crashreport.CrashHandler;
import com.yy.sdk.crashreport.CrashInfo;
import com.yy.sdk.crashreport.CrashLogger;
import com.yy.sdk.crashreport.CrashReport;
import com.yy.sdk.crashreport.CrashReportUtils;
import com.yy.sdk.crashreport.DebugLog;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportStore;
import com.yy.sdk.crashreport.ReportUploader;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CustomErrorReporter {

    /**
     * Set by uploadSavedErrors and read by the upload callbacks and uploadCustomError. Until it is
     * set, new errors are not saved and successful uploads remove nothing.
     */
    private static volatile ReportStore<CrashInfo> store;

    public static void uploadSavedErrors(Context context) {
        // The store name includes the app id, so each app id keeps its own saved errors.
        String dbId = "CustomErrorDb" + CrashReportUtils.getAppId();
        store = new ReportStore<>(context, dbId);
        List<CrashInfo> savedErrors = store.getAll();

        for (CrashInfo crashInfo : savedErrors) {
            if (crashInfo == null) {
                continue;
            }
            CrashLogger.debug("CustomErrorReport", "upload saved customerror? " + crashInfo.crashId);
            List<String> crashFileList = new ArrayList<String>();
            List<String> syslogFileList = new ArrayList<String>();

            collectFiles(crashInfo, crashFileList, syslogFileList);

            // Only the first saved zip is uploaded. The syslog list, when present, is sent along
            // separately.
            boolean hasCrash = crashFileList != null && !crashFileList.isEmpty();

            if (hasCrash) {
                CrashLogger.debug("CustomErrorReport", "upload saved customerror: " + crashInfo.crashId);
                reportSavedError(crashInfo, crashFileList.get(0), syslogFileList);
            } else if (syslogFileList != null && !syslogFileList.isEmpty()) {
                CrashLogger.debug("CustomErrorReport", "upload log files of saved customerror: " + crashInfo.crashId);
                reportSavedError(crashInfo, null, syslogFileList);
            } else {
                // With neither an existing zip nor an existing syslog there is nothing to send, so
                // the record is dropped.
                store.removeById(crashInfo.crashId);
            }
        }
    }

    /**
     * Example: fileList [a.zip (exists), b.syslog (exists), c.log] gives crash [a.zip] and syslog
     * [b.syslog, c.log]. With no existing .syslog, the syslog list stays empty even if c.log
     * exists.
     */
    private static void collectFiles(ReportInfo crashInfo, List<String> crashFileList, List<String> syslogFileList) {
        int having_syslog = 0;
        for (String file : crashInfo.fileList) {
            if (file == null) {
                continue;
            }
            File f = new File(file);
            String ext = f.getName();
            if (ext.endsWith(".zip")) {
                if (f.exists()) {
                    if (crashFileList == null) {
                        crashFileList = new ArrayList<String>();
                    }
                    crashFileList.add(file);
                }
            } else if (having_syslog == 0 && ext.endsWith(".syslog") && f.exists()) {
                having_syslog = 1;
            }

        }

        if (having_syslog != 0) {
            if (syslogFileList == null) {
                syslogFileList = new ArrayList<String>();
            }
            // Every listed path, missing ones included, is taken as a log file, minus the zips
            // just found.
            syslogFileList.addAll(crashInfo.fileList);
            syslogFileList.removeAll(crashFileList);
        }
    }

    /**
     * The zip upload and the log upload run independently, so logs are queued without waiting for
     * the zip's result. With no zip, only the logs are sent.
     */
    private static void reportSavedError(final CrashInfo crashInfo, final String zipFileName, final List<String> syslogFileList) {
        if (zipFileName != null) {
            ReportUploader.reportCrashWithCallback(crashInfo, zipFileName,
                new ReportUploader.UploadCallback() {
                    @Override
                    public void onResult(String reportUrl, boolean isRequestSuccessful, int code, String content) {
                        CrashLogger
                            .info("CustomErrorReport", String.format("reportCustomError statusCode=%d;result = %s", code, content));
                        // Success deletes the zip and removes the record so it won't be resent. On
                        // any other code both stay for the next uploadSavedErrors.
                        if (isRequestSuccessful && (code == HttpURLConnection.HTTP_CREATED || code == HttpURLConnection.HTTP_OK)) {
                            new File(zipFileName).delete();
                            if (store != null) {
                                store.remove(crashInfo);
                            }
                        }
                    }
                }
            );
        }

        if (syslogFileList != null && !syslogFileList.isEmpty()) {
            // The log files are sent with stage "3".
            CrashReport.reportFiles(crashInfo, syslogFileList, "3", false);
        }
    }

    /**
     * Returns at once; all the work runs on ReportUploader's upload thread.
     */
    public static void uploadCustomError(final String module, final String fingerprint,
        final String tags, final List<String> stacks,
        final boolean uploadLog, final List<String> extraFiles) {

        ReportUploader.execute(new Runnable() {
            @Override
            public void run() {
                CrashInfo crashInfo = CrashInfo.generateCustomCrash(module, fingerprint, tags);
                List<String> fileList = null;
                // With uploadLog false, fileList stays null and reportSavedError skips the log
                // upload.
                if (uploadLog) {
                    fileList = CrashReport.collectLogFiles();
                    if (extraFiles != null) {
                        fileList.addAll(extraFiles);
                    }
                    String crashLog = CrashHandler.generateCrashLog(true);
                    if (crashLog != null) {
                        fileList.add(crashLog);
                    }
                    DebugLog.flush();
                    crashInfo.fileList.addAll(fileList);
                }

                // A fresh random id names both the zip and its single entry, e.g. <id>.zip holding
                // <id>error.txt.
                String crashId = UUID.randomUUID().toString();
                String zipFileName = CrashReportUtils.getReportDir() + File.separator + crashId + ".zip";

                // The saved record lists only the zip, which uploadSavedErrors later looks for.
                crashInfo.fileList = new ArrayList<String>();
                crashInfo.fileList.add(zipFileName);

                // Saved before the zip is written. If writing fails, the record points to a
                // missing zip, and the next uploadSavedErrors drops it.
                if (store != null) {
                    store.add(crashInfo);
                }

                CrashLogger.error("CustomErrorReport", "uploadCustomError file = " + zipFileName);

                ZipOutputStream zipOutputStream = null;
                try {
                    zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFileName));
                    ZipEntry zipEntry = new ZipEntry(crashId + "error.txt");
                    zipOutputStream.putNextEntry(zipEntry);

                    // Each non-empty line is followed by CRLF; null or empty lines are skipped.
                    for (String line : stacks) {
                        if (!TextUtils.isEmpty(line)) {
                            zipOutputStream.write(line.getBytes());
                            zipOutputStream.write("\r\n".getBytes());
                        }
                    }
                    zipOutputStream.closeEntry();
                    zipOutputStream.finish();

                    if (CrashReport.encryptEnabled) {
                        ReportUploader.encryptFile(zipFileName);
                    }

                    CrashLogger.error("CustomErrorReport", "uploadCustomError write zip ok,file = " + zipFileName);
                } catch (Exception e) {
                    CrashLogger.debug("CustomErrorReport", "uploadCustomError:" + e.toString());
                    // A write failure ends the task with no upload and only a debug log.
                    return;
                } finally {
                    if (zipOutputStream != null) {
                        try {
                            // Runs on both the success and failure paths, and close errors are
                            // ignored.
                            zipOutputStream.close();
                        } catch (Exception e) {
                        }
                    }
                }

                // Uploads the zip now rather than waiting for the next uploadSavedErrors.
                reportSavedError(crashInfo, zipFileName, fileList);
            }
        });
    }
}
