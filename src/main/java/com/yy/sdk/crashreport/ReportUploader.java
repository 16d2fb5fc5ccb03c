/*
 * Sends crash, ANR, custom-error and daily-active reports to three fixed endpoints as multipart
 * form posts built with OkHttp. buildParams wraps each report's JSON string into appId, sign and
 * data fields, which may be encrypted. Report methods either post those fields alone or first zip
 * the listed files on the calling thread in uploadReport and attach the archive. All network work
 * runs on one of two single-thread executors created by init, so posts on the same executor run in
 * the order they were queued. Every outcome, failures with code -3 included, reaches the caller
 * only through UploadCallback, and init must run before the other methods because the executors
 * and app context are set there.
 */
package com.yy.sdk.crashreport;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dallevex.mtp.encrypt.EncryptUtils;
import com.yy.sdk.crashreport.anr.ANRInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ReportUploader {

    public interface UploadCallback {

        /**
         * Called on the executor thread once per queued post. isRequestSuccessful is passed as
         * true even when the request throws, so a failure shows only as code -3, with the
         * exception message in content.
         */
        void onResult(String reportUrl, boolean isRequestSuccessful, int code, String content);
    }

    /**
     * Fallback contents for report files that are not on disk, keyed by bare file name.
     * uploadReport zips the string's bytes in place of the missing file.
     */
    static volatile HashMap<String, String> dumpContents;

    /**
     * Runs zip uploads and reportCrashWithCallback posts, one at a time.
     */
    private static Executor uploadExecutor;
    /**
     * Runs the posts that carry no file (DAU, crash and ANR records). Because it is a separate
     * thread, these posts don't wait behind archive uploads on uploadExecutor.
     */
    private static Executor postExecutor;
    private static Handler handler;
    private static OkHttpClient okHttpClient;
    private static Context appContext;
    static String crashReportUrl = "https://crash-rep.service.example/crash/reporting";
    static String anrReportUrl = "https://anr-rep.service.example/anr/reporting";
    static String dauReportUrl = "https://crash-dau.service.example/dau/reporting";
    /**
     * Size cap in bytes for the non-dmp files in one zip: 1024 * 50 * 1024 = 52,428,800 bytes,
     * i.e. 50 MiB, compared against the File.length() sum of the files added so far.
     */
    public static long maxZipSize = 1024 * 50 * 1024;

    // 获取上报地址
    private static String getCrashReportUrl() {
        return crashReportUrl;
    }

    private static String getAnrReportUrl() {
        return anrReportUrl;
    }

    private static String getDauReportUrl() {
        return dauReportUrl;
    }

    /**
     * Sets the app context, creates both executors and a looper thread, then may start a DAU
     * report. Only the first call has any effect, so later calls keep the first context.
     */
    public static void init(Context context) {
        // 不支持sdk多次初始化
        if (uploadExecutor != null) {
            return;
        }

        appContext = context;
        uploadExecutor = Executors.newSingleThreadExecutor();
        postExecutor = Executors.newSingleThreadExecutor();
        // Starts a dedicated looper thread named REUP whose looper backs handler.
        HandlerThread handlerThread = new HandlerThread("REUP");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // Runs last so that appContext and postExecutor, which reportDau needs, are already set.
        reportDauIfNeeded();
    }

    /**
     * Queues work on the upload thread. Before init, uploadExecutor is null and this throws
     * NullPointerException.
     */
    public static void execute(Runnable runnable) {
        uploadExecutor.execute(runnable);
    }

    /**
     * When DauStore says a report is due, a separate thread builds the DAU params (possibly
     * encrypting them) and queues the post, away from the init caller. Any throwable from the
     * check is logged and dropped.
     */
    private static void reportDauIfNeeded() {
        try {
            if (DauStore.shouldReport(appContext)) {
                new Thread() {
                    @Override
                    public void run() {
                        reportDau();
                    }
                }.start();
            }
        } catch (Throwable e) {
            CrashLogger.debug("CrashReport", "report dau failed");
        }
    }

    /**
     * Example: reportId "r1" and stage "2" give <reportDir>/r1_2.zip, so each stage of one report
     * gets its own archive.
     */
    public static String getZipPath(String reportId, String stage) {
        return CrashReportUtils.getReportDir() + File.separator + reportId + "_" + stage
            + ".zip";
    }

    /**
     * Returns true as soon as the post is queued. The report time is saved only when the server
     * answers HTTP 200; any other outcome leaves the stored time unchanged.
     */
    public static boolean reportDau() {
        Map<String, String> params = buildParams(CrashReportUtils.getDauData());
        return postMultipart(postExecutor, getDauReportUrl(), params, null,
            new UploadCallback() {
                @Override
                public void onResult(String reportUrl, boolean isRequestSuccessful, int code, String content) {
                    CrashLogger.debug("CrashReport", "dau, success: " + isRequestSuccessful + ", code: " + code);
                    if (isRequestSuccessful && HttpURLConnection.HTTP_OK == code) {
                        DauStore.saveReportTime(appContext, System.currentTimeMillis());
                    }
                }
            });
    }

    /**
     * Posts the crash record with stage "1" and the current time merged into its JSON. A non-empty
     * filePath travels as the plain errorInfo form field, not as an attached file, and report2Test
     * switches appId to its debug form.
     */
    public static boolean reportCrash(CrashInfo crashInfo, String filePath, UploadCallback callback, boolean report2Test) {
        Map<String, String> map = new HashMap<>();
        map.put("stage", "1");

        map.put("ctime", String.valueOf(System.currentTimeMillis()));
        String nyyData = crashInfo.nyyData;
        String data = appendParams(nyyData, map);

        Map<String, String> params = buildParams(data);

        if (report2Test) {
            forceDebugAppId(params);
        }

        if ((filePath != null) && (filePath.length() > 0)) {
            params.put("errorInfo", filePath);
        }

        return postMultipart(postExecutor, getCrashReportUrl(), params, null,
            callback);
    }

    /**
     * Overwrites the appId that buildParams set with the result of appendDebugSuffix.
     */
    private static void forceDebugAppId(Map<String, String> params) {
        if (params != null) {
            String origAppId = CrashReportUtils.getAppId();
            String appId = appendDebugSuffix(origAppId);
            CrashLogger
                .debug("CrashUploader", String.format("forceReport2Debug, forReport to debug! %s -> %s", origAppId, appId));
            params.put("appId", appId);
        }
    }

    /**
     * Posts the ANR record's data on postExecutor with no files and returns true once the post is
     * queued.
     */
    public static boolean postAnr(ANRInfo anrInfo, UploadCallback callback) {
        Map<String, String> params = buildParams(anrInfo.nyyData);
        return postMultipart(postExecutor, getAnrReportUrl(), params, null,
            callback);
    }

    /**
     * Merges stage and ctime the same way reportCrash does. The listed files are then zipped to
     * the per-stage path from getZipPath and uploaded to reportUrl on uploadExecutor.
     */
    public static boolean reportFilesTo(ReportInfo reportInfo, String stage, List<String> fileList, UploadCallback callback, boolean report2Test, String reportUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("stage", stage);
        map.put("ctime", String.valueOf(System.currentTimeMillis()));

        String nyyData = reportInfo.nyyData;
        String data = appendParams(nyyData, map);

        Map<String, String> params = buildParams(data);

        if (report2Test) {
            forceDebugAppId(params);
        }

        return uploadReport(reportUrl, params, fileList, getZipPath(reportInfo.crashId, stage), callback);
    }

    public static boolean reportCrashFiles(ReportInfo reportInfo, String stage, List<String> fileList, UploadCallback callback, boolean report2Test) {
        return reportFilesTo(reportInfo, stage, fileList, callback, report2Test, getCrashReportUrl());
    }

    public static boolean reportAnrFiles(ReportInfo reportInfo, String stage, List<String> fileList, UploadCallback callback, boolean report2Test) {
        return reportFilesTo(reportInfo, stage, fileList, callback, report2Test, getAnrReportUrl());
    }

    /**
     * Zips the ANR's own fileList to <reportDir>/<crashId>.zip, with no stage suffix, and uploads
     * it with the ANR data.
     */
    public static boolean reportAnr(ANRInfo reportInfo, UploadCallback callback) {
        return zipAndPost(reportInfo, getAnrReportUrl(), callback);
    }

    /**
     * Unlike reportCrash, this sends the JSON without stage or ctime and attaches filePath as the
     * files part on uploadExecutor. The boolean result of postMultipart is dropped.
     */
    public static void reportCrashWithCallback(CrashInfo crashInfo, String filePath,

        UploadCallback callback) {
        Map<String, String> params = buildParams(crashInfo.nyyData);
        postMultipart(uploadExecutor, getCrashReportUrl(), params, filePath, callback);
    }

    /**
     * Zips on the calling thread, then queues the post. If zipping throws, it calls back with code
     * -3 and returns false.
     */
    private static boolean uploadReport(String reportUrl, Map<String, String> params, final List<String> fileList, String path, UploadCallback callback) {
        CrashLogger.error("CrashUploader", "uploadReport | url = " + reportUrl);
        List<String> actualFileList;
        try {
            int totalSize = 0;
            actualFileList = new ArrayList<>();

            // Null and empty names are dropped. If none remain, only the form fields are posted.
            if ((null != fileList) && (fileList.size() > 0)) {
                for (String f : fileList) {
                    if ((null != f) && (f.length() > 0)) {
                        actualFileList.add(f);
                    }
                }
            }
            if (actualFileList.size() > 0) {
                String zipFileName = path;
                ZipOutputStream zipOut = new ZipOutputStream(
                    new FileOutputStream(zipFileName));

                for (String f : actualFileList) {
                    File file;
                    InputStream inputStream = null;
                    try {
                        CrashLogger.error("CrashUploader", "uploadReport file = " + f);

                        file = new File(f);
                        if (file.exists()) {
                            inputStream = new FileInputStream(file);
                        } else {
                            // A path missing from disk can still be zipped from dumpContents,
                            // looked up by its bare name.
                            DebugLog.log("CrashUploader", "try use stream to upload, key=" + file.getName());
                            if (dumpContents != null && dumpContents.containsKey(file.getName())) {
                                DebugLog.log("CrashUploader", "find dump content stream");
                                inputStream = new ByteArrayInputStream(dumpContents.get(file.getName()).getBytes());
                            }
                        }
                    } catch (Exception e) {
                        CrashLogger
                            .error("CrashUploader", "uploadReport error opening file: " + f);
                        CrashLogger.error("CrashUploader", CrashReportUtils.getStackTraceString(e));
                        continue;
                    }
                    // Reached when neither the file nor a dumpContents entry exists, so this entry
                    // is skipped.
                    if (inputStream == null) {
                        CrashLogger.error("CrashUploader", "uploadReport file not exist : " + f);
                        continue;
                    }

                    // dmp files are always added, other files only while the total size stays within maxZipSize
                    if (f != null && f.endsWith("dmp")) {
                        // always added
                    } else if ((totalSize + file.length()) > maxZipSize) {
                        // Example: with 50,000,000 bytes already added, a 3,000,000-byte log gives
                        // 53,000,000 > 52,428,800 and is skipped. A later, smaller file can still
                        // fit.
                        inputStream.close();
                        continue;
                    }

                    // For an entry read from dumpContents the file is missing, so File.length() is
                    // 0 and the entry adds nothing to the total.
                    totalSize += file.length();

                    // Entries use bare file names, so two paths with the same name give a
                    // duplicate entry name. ZipOutputStream rejects that with a ZipException,
                    // which lands in the outer catch.
                    ZipEntry zipEntry = new ZipEntry(file.getName());
                    zipOut.putNextEntry(zipEntry);
                    byte[] bytes = new byte[10240];
                    int bytesRead;

                    while ((bytesRead = inputStream.read(bytes)) != -1) {
                        zipOut.write(bytes, 0, bytesRead);
                    }

                    inputStream.close();
                    zipOut.closeEntry();
                }

                zipOut.finish();
                zipOut.close();

                // encryptFile replaces the zip in place, so zipFileName still names the file to
                // send.
                if (CrashReport.encryptEnabled) {
                    encryptFile(zipFileName);
                }

                CrashLogger
                    .error("CrashUploader", "post file size = " + Integer.toString(totalSize));
                return postMultipart(uploadExecutor, reportUrl, params, zipFileName, callback);
            } else {
                CrashLogger.error("CrashUploader", "post file null");
                return postMultipart(uploadExecutor, reportUrl, params, null, callback);
            }

        } catch (Exception localThrowable) {
            CrashLogger.error("CrashUploader", "uploadReport ERROR:", localThrowable);

            if (callback != null) {
                callback.onResult(reportUrl, true, -3, localThrowable.getMessage());
            }
        }

        return false;
    }

    /**
     * Writes an encrypted copy next to the zip as <name>.encrypt, deletes the zip and renames the
     * copy to the zip's name, so callers keep the same path. If creating the copy throws
     * IOException, the method returns and the zip stays unencrypted. An existing .encrypt file is
     * reused, since createNewFile then just returns false.
     */
    public static void encryptFile(String zipFileName) {

        Log.d("CrashUploader", "genEncryptedFile: " + zipFileName);
        String encryptedFileName = zipFileName + ".encrypt";

        File file;

        try {
            File encryptedFile = new File(encryptedFileName);
            encryptedFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Log.d("CrashUploader", "genEncryptedFile: " + encryptedFileName);
        EncryptUtils.encryptFile(null, null, zipFileName, encryptedFileName);
        Log.d("CrashUploader", "gen end");

        file = new File(zipFileName);
        file.delete();
        File f = new File(encryptedFileName);
        f.renameTo(new File(zipFileName));
    }

    /**
     * Puts each params entry into the parsed JSON as a string, replacing any existing key.
     * Example: {"a":1} with stage=1 gives {"a":1,"stage":"1"}. If jsonStr doesn't parse, it is
     * returned unchanged without the params.
     */
    public static String appendParams(String jsonStr, Map<String, String> params) {
        String result = jsonStr;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            for (Iterator keyIterator = params.keySet().iterator(); keyIterator.hasNext();) {
                String key = (String) keyIterator.next();
                jsonObject.put(key, params.get(key));
            }

            result = jsonObject.toString();
        } catch (Exception e) {

        }
        return result;
    }

    private static boolean zipAndPost(ReportInfo reportInfo, String url, UploadCallback callback) {
        Map<String, String> params = buildParams(reportInfo.nyyData);
        String path = CrashReportUtils.getReportDir() + File.separator + reportInfo.crashId + ".zip";
        return uploadReport(url, params, reportInfo.fileList, path, callback);
    }

    /**
     * Every request carries appId, an empty sign and data. With encryption on, data is the
     * encrypted bytes of the string in Base64.DEFAULT form, which inserts line breaks, plus
     * api_version "1"; otherwise data is the raw string.
     */
    public static Map<String, String> buildParams(String crashInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", CrashReportUtils.getAppId());
        params.put("sign", "");
        if (CrashReport.encryptEnabled) {
            params.put("data", Base64.encodeToString(EncryptUtils.encrypt(appContext, null, crashInfo.getBytes()), Base64.DEFAULT));
            params.put("api_version", "1");
        } else {
            params.put("data", crashInfo);
        }
        return params;
    }

    /**
     * Returns true when the url is non-empty and the task is queued, not when the server accepts
     * it. A null or empty url returns false and never calls back.
     */
    public static boolean postMultipart(final Executor executor, final String url, final Map<String, String> params,
        final String filePath, final UploadCallback callback) {
        CrashLogger.debug("CrashUploader", "report post url=" + url);
        boolean result;

        if ((url != null) && (url.length() > 0)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashLogger.debug("CrashUploader", "report post start");
                        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        for (Iterator entryIterator = params.entrySet().iterator(); entryIterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) entryIterator.next();
                            // Each field becomes a form-data part named by its key, with no
                            // content type.
                            multipartBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + (String) entry.getKey() + "\""),
                                RequestBody.create((MediaType) null, (String) entry.getValue()));
                        }

                        if (filePath != null && filePath.length() > 0) {
                            File file = new File(filePath);
                            // The content type is guessed from the file name's extension by the
                            // JDK's file name map, and the part is always named files.
                            MediaType mediaType = MediaType.parse(URLConnection.getFileNameMap().getContentTypeFor(filePath));
                            multipartBuilder
                                .addPart(

                                    Headers.of("Content-Disposition",
                                        "form-data; name=\"files\"; filename=\"" + file.getName() + "\""),
                                    RequestBody.create(mediaType, file));
                        }

                        Request request = new Request.Builder().url(url).post(multipartBuilder.build()).build();
                        Response response = getHttpClient().newCall(request).execute();

                        // The body is read whatever the status, so error responses also reach the
                        // callback with their body text.
                        String responseMsg = response.body().string();
                        int statusCode = response.code();
                        CrashLogger.debug("CrashUploader", "report post end, statusCode=" + statusCode + ", url=" + url);

                        if (null != callback) {
                            callback.onResult(url, true, statusCode, responseMsg);
                        }
                    } catch (Exception e) {
                        if (null != callback) {
                            // Any failure while building, sending or reading the request is
                            // reported as code -3 with the exception message.
                            callback.onResult(url, true, -3, e.getMessage());
                        }
                    }
                }
            });
            result = true;
        } else {
            result = false;
        }
        return result;

    }

    /**
     * Builds the one shared client on first use, with a 3 s connect timeout and a 5 s read
     * timeout. It is synchronized so the two executor threads can't both create a client.
     */
    private synchronized static OkHttpClient getHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(3000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(5000L, TimeUnit.MILLISECONDS);
            okHttpClient = builder.build();
        }

        return okHttpClient;
    }

    /**
     * Example: "abc" becomes "abc_debug" and "abc_debug" becomes "abc_debug_debug".
     * "abc_debug_debug" or an empty id is returned as it is.
     */
    private static String appendDebugSuffix(String appId) {
        if (!TextUtils.isEmpty(appId) && !appId.endsWith("_debug_debug")) {
            return appId + "_debug";
        }
        return appId;
    }
}
