/*
 * Sets up the SDK once per process and then forwards the app's calls. init stores the app id and
 * context, passes the three upload URLs through the network configuration, registers the activity
 * history, starts the uploader, hands saved custom errors on and begins ANR watching. The
 * custom-error, log-file and file-upload calls are thin wrappers over CustomErrorReporter,
 * DebugLog and ReportUploader.
 */
package com.yy.sdk.crashreport;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.hyns.SdkConfig;
import com.yy.sdk.crashreport.anr.ANRReporter;
import com.yy.sdk.crashreport.customerror.CustomErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the crash report SDK. init starts the uploader, sends what earlier runs left
 * behind and starts watching for ANRs; errors the app catches go through reportCustomError.
 */
public class CrashReport {

    /**
     * Reports are sent encrypted when set.
     */
    public static boolean encryptEnabled = false;

    /**
     * Read and set under the class lock in init. A second init, even with another app id, returns
     * at once.
     */
    private static boolean initialized;

    public static synchronized void init(Context context, String appId) {
        if (initialized) {
            return;
        }
        initialized = true;
        Context appContext = context.getApplicationContext();
        // This must come first, because the folder and data methods of CrashReportUtils read the
        // context stored here.
        CrashReportUtils.init(appContext, appId);
        // The report servers follow the network SDK's server setting when it is set.
        ReportUploader.crashReportUrl = SdkConfig.resolveUrl(ReportUploader.crashReportUrl);
        ReportUploader.anrReportUrl = SdkConfig.resolveUrl(ReportUploader.anrReportUrl);
        ReportUploader.dauReportUrl = SdkConfig.resolveUrl(ReportUploader.dauReportUrl);
        ((Application) appContext).registerActivityLifecycleCallbacks(ActivityHistory.INSTANCE);
        ReportUploader.init(appContext);
        CustomErrorReporter.uploadSavedErrors(appContext);
        // The main thread is sampled every 2 s for the ANR traces.
        new ANRReporter(appContext, 2000).startReporting();
    }

    public static void reportCustomError(String module, String fingerprint, String tags, List<String> stacks) {
        // Same as the five-argument form, with uploadLog false.
        reportCustomError(module, fingerprint, tags, stacks, false);
    }

    /**
     * Stores the error and uploads it; with uploadLog the logs go with it.
     */
    public static void reportCustomError(String module, String fingerprint, String tags, List<String> stacks, boolean uploadLog) {
        CustomErrorReporter.uploadCustomError(module, fingerprint, tags, stacks, uploadLog, null);
    }

    /**
     * The log files that exist now.
     */
    public static List<String> getLogFiles() {
        List<String> files = new ArrayList<>();
        // Only the SDK's debug log is listed, and only when it exists on disk. The list is empty
        // until a flush has created the file.
        File debugLog = DebugLog.getFile();
        if (debugLog.exists()) {
            files.add(debugLog.getPath());
        }
        return files;
    }

    /**
     * Writes out what is still in memory first.
     */
    public static List<String> collectLogFiles() {
        // Flushing before listing means the debug log is on disk, and so listed, whenever anything
        // was logged.
        DebugLog.flush();
        return getLogFiles();
    }

    public static void reportFiles(CrashInfo crashInfo, List<String> files, String stage, boolean report2Test) {
        // The result is only logged with its response code, and nothing here retries a failed
        // upload.
        ReportUploader.reportCrashFiles(crashInfo, stage, files, new ReportUploader.UploadCallback() {
            @Override
            public void onResult(String reportUrl, boolean isRequestSuccessful, int code, String content) {
                CrashLogger.debug("CrashReport", "report files of " + crashInfo.crashId + ", stage " + stage + ": " + code);
            }
        }, report2Test);
    }
}
