/*
 * Static helpers for the feedback feature: JSON parsing, app version lookup with caching,
 * per-appId user and config values read from TaskManager, host selection by test flag, zipping log
 * files, MD5 and hex encoding, upload eligibility checks, and dumping system properties to a file.
 * Most per-app getters go through TaskManager.getInstance(appId).getConfig(), so they throw until
 * setConfig has been called for that appId. Failures in the I/O helpers are logged or printed and
 * become null, empty strings or partial output rather than exceptions.
 */
package com.dallevex.mtp.feedback.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.api.DeviceInfoApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FeedbackUtil {

    /**
     * One Gson instance is reused for all parsing.
     */
    private static final Gson GSON = new Gson();

    /**
     * Version caches: an empty name or a code of -1 means the value has not been loaded yet.
     */
    private static String cachedVersionName = "";
    private static int cachedVersionCode = -1;

    public static <T> T fromJson(String json, Type t) {
        T obj;
        try {
            // Any parse failure, such as malformed JSON or a type mismatch, is logged with the raw
            // input and yields null, so callers must check for null.
            obj = GSON.fromJson(json, t);
        } catch (Exception e) {
            AppRuntime.log.warn("FeedbackManager", "parseFail:" + json);
            obj = null;
        }
        return obj;
    }

    public static String getVersionCode() {
        // Only a successful lookup is cached. If the package lookup throws, "1" is returned and
        // the next call tries again.
        if (cachedVersionCode != -1) {
            return cachedVersionCode + "";
        }

        String packageName = AppRuntime.context.get().getPackageName();
        int code;
        try {
            code = AppRuntime.context.get().getPackageManager().getPackageInfo(packageName, 0)
                    .versionCode;
            cachedVersionCode = code;
        } catch (Exception e) {
            e.printStackTrace();
            code = 1;
        }
        return code + "";
    }

    public static String getVersionName() {
        // Only a non-empty cached name ends the lookup early. After a failed lookup the empty
        // cache is returned, and the next call retries.
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }

        try {
            String packageName = AppRuntime.context.get().getPackageName();
            cachedVersionName = AppRuntime.context.get().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedVersionName;
    }

    private static long generateId() {
        String deviceId = NetworkService.getService(DeviceInfoApi.class).getDeviceId();
        long id;
        if (TextUtils.isEmpty(deviceId)) {
            // With no device id, r = nextInt() lies within int range, far below hashRange. So r %
            // hashRange is r itself, and id becomes hashRange + r.
            id = hashRange + new Random().nextInt() % hashRange;
        } else {
            id = deviceId.hashCode();
        }
        // Raises values below hashRange by hashRange. Any int hash code is below it, so a device
        // id hash h always ends as hashRange + h, and a negative random r ends as 2 * hashRange +
        // r.
        if (id < hashRange) {
            id += hashRange;
        }

        return id;
    }

    private static long hashRange = 1599511627775L;

    public static String getUid(String appId) {
        long id;
        // A uid of 0 means none is configured. The id is then generated on every call and never
        // stored, so with no device id each call can return a different value.
        long uid = TaskManager.getInstance(appId).getConfig().getUid();
        if (uid == 0) {
            id = generateId();
            return id + "";
        }
        return uid + "";
    }

    public static String getDeviceId(String appId) {
        String deviceId = NetworkService.getService(DeviceInfoApi.class).getDeviceId();
        // Falls back to the configured device id only when the device service returns null or an
        // empty string.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = TaskManager.getInstance(appId).getConfig().getDeviceId();
        }
        return deviceId;
    }

    public static String getUserId(String appId) {
        // These user-info getters read fields of the configured user info, so they throw when the
        // config is missing and otherwise return whatever that object holds.
        return TaskManager.getInstance(appId).getConfig().getUserInfo().userId;
    }

    public static String getToken(String appId) {
        return TaskManager.getInstance(appId).getConfig().getUserInfo().token;
    }

    public static String getAppId(String appId) {
        return TaskManager.getInstance(appId).getConfig().getUserInfo().appId;
    }

    public static String getChannel(String appId) {
        return TaskManager.getInstance(appId).getConfig().getUserInfo().channel;
    }

    public static String getRegion(String appId) {
        return TaskManager.getInstance(appId).getConfig().getUserInfo().region;
    }

    public static String getSource(String appId) {
        return TaskManager.getInstance(appId).getConfig().getUserInfo().source;
    }

    /**
     * 根据收集日志的环境返回日志上传的 host
     */
    public static String getLogUploadHost(String appId) {
        String logUploadHost;
        boolean isTest = TaskManager.getInstance(appId).getConfig().isTest();
        // The test flag picks one of two fixed hosts; getLogUploadServer below makes the same
        // choice for the upload server.
        if (isTest) {
            logUploadHost = "https://logapp.overseas.example";
        } else {
            logUploadHost = "https://logapp.domestic.example";
        }
        return logUploadHost;
    }

    public static String getLogUploadServer(String appId) {
        String logUploadServer;
        boolean isTest = TaskManager.getInstance(appId).getConfig().isTest();
        if (isTest) {
            logUploadServer = "https://logupload.overseas.example";
        } else {
            logUploadServer = "https://logupload.domestic.example";
        }
        return logUploadServer;
    }

    public static File zipFiles(Collection<File> resFileList, String zipFilePath) {
        // Null or empty input, or a null path, returns null before any file is touched.
        if (resFileList == null || resFileList.size() <= 0 || zipFilePath == null) {
            return null;
        }

        ZipOutputStream zipOutputSteam = null;
        FileOutputStream fileOutputStream = null;
        File file = null;
        InputStream inputStream = null;
        try {
            AppRuntime.log.debug("feedback", "zipPath = " + zipFilePath);
            file = new File(zipFilePath);

            // An existing file at the path is removed first so the archive starts empty. If it
            // cannot be deleted or recreated, null is returned.
            if (file.exists()) {
                if (!file.delete()) {
                    AppRuntime.log.warn("can not delete a exists file : " + zipFilePath);
                    return null;
                }

            }

            if (!file.createNewFile()) {
                AppRuntime.log.warn("can not create a new zip file : " + zipFilePath);
                return null;
            }
            fileOutputStream = new FileOutputStream(zipFilePath);
            zipOutputSteam = new ZipOutputStream(fileOutputStream);


            // Null and missing files are skipped silently. Each entry is named by the file name
            // alone, so two files with the same name in different directories clash: the second
            // putNextEntry throws, the error is logged, and that file is left out.
            for (File resFile : resFileList) {
                if (resFile == null) {
                    continue;
                }
                if (!resFile.exists()) {
                    continue;
                }

                try {
                    inputStream = new FileInputStream(resFile);
                    zipOutputSteam.putNextEntry(new ZipEntry(resFile.getName()));
                    int len;
                    byte[] buffer = new byte[32768];
                    while ((len = inputStream.read(buffer)) > 0) {
                        zipOutputSteam.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    // A failure on one file is logged and the loop moves on, so the returned
                    // archive may hold fewer entries than the input.
                    AppRuntime.log.error("feedback", "compress logs file error msg=" + e.toString());
                } finally {
                    // inputStream holds the stream opened in this iteration, so each file's stream
                    // is closed before the next one opens.
                    closeQuietly(inputStream);
                }
            }

            // Closes the last open entry before finishing. close then finishes the archive by
            // writing its central directory.
            zipOutputSteam.closeEntry();
            zipOutputSteam.close();
        } catch (Exception e) {
            // Errors outside the per-file loop, such as failing to open the output stream, return
            // null.
            AppRuntime.log.error("feedback", "compress logs file error = " + e.getMessage());
            return null;
        }

        return file;
    }

    private static void closeQuietly(Closeable... closeables) {
        // A null array or null elements are ignored, and close failures are swallowed, so one bad
        // stream does not stop the others from closing.
        if (closeables == null) {
            return;
        }

        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
        }
    }

    public static String toHex(byte[] bytes) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces a three-digit hex value whose leading 1 is then dropped,
                // which keeps leading zeros. Byte 0x0a gives 266, then "10a", then "0a". Byte -1
                // masks to 255, then "1ff", then "ff". A null array yields "".
                sb.append(Integer.toString(((int) bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return sb.toString();
    }


    public static String md5Of(File file) {

        String md5 = "";
        FileInputStream fis = null;
        DigestInputStream dis = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            fis = new FileInputStream(file);

            dis = new DigestInputStream(fis, md);


            byte[] buffer = new byte[256 * 1024];
            // Reading through the DigestInputStream feeds every byte into the digest, so the loop
            // needs no body. read returns -1 at end of file.
            while (dis.read(buffer) > 0) {
                // 读完整个文件以更新摘要
            }

            md5 = toHex(dis.getMessageDigest().digest());

        } catch (IOException | NoSuchAlgorithmException e) {
        } finally {
            // After an I/O or missing-algorithm error, md5 stays "", so callers get an empty
            // string instead of an exception. The digest stream is closed first, then the file
            // stream directly.
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

    public static long parseLongOr(String num, int dft) {
        // Null or empty input returns dft. Text that Long.valueOf rejects also returns dft, such
        // as "12a" or a number beyond the long range.
        if (TextUtils.isEmpty(num)) {
            return dft;
        }
        long value;
        try {
            value = Long.valueOf(num);
        } catch (Exception e) {
            value = dft;
        }
        return value;
    }

    public static boolean isUploadable(CollectLogPushMsg.Detail request) {
        if (request == null) {
            return false;
        }
        // The deadline is compared with currentTimeMillis, so it is read as epoch milliseconds.
        // The check is inclusive: a request is still valid at exactly its deadline.
        boolean isDeadlineValid = System.currentTimeMillis() <= request.getLogDeadlineTime();

        boolean isAndroid = request.isAndroidDevice();

        boolean isVersionMatched;
        // A missing app version matches every version. Otherwise the running version name must
        // equal it ignoring case, so "2.1.0-Beta" matches "2.1.0-beta".
        if (TextUtils.isEmpty(request.getAppVersion())) {
            isVersionMatched = true;
        } else {
            isVersionMatched = getVersionName().equalsIgnoreCase(request.getAppVersion());
        }

        return isDeadlineValid && isAndroid && isVersionMatched;
    }

    public static String dumpBuildProp(Context context) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        // Returns "" when external storage gives no directory, when the directory cannot be
        // created, or when an old dump cannot be deleted.
        File dir = context.getExternalFilesDir("build");
        if (dir == null) {
            return "";
        }
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return "";
            }
        }

        File file = new File(dir + "/build.prop");
        if (file.exists()) {
            if (!file.delete()) {
                return "";
            }
        }

        try {
            // Runs getprop with stderr merged into stdout, so any error text lands in the same
            // file as the properties.
            ProcessBuilder processBuilder = new ProcessBuilder("/system/bin/getprop");
            processBuilder.redirectErrorStream(true);

            Process process = processBuilder.start();
            inputStream = process.getInputStream();
            fileOutputStream = new FileOutputStream(file);

            int len = 0;
            byte[] buf = new byte[32 * 1024];
            // Copies the process output until end of stream. The process is not waited on, and its
            // exit status is not checked.
            while ((len = inputStream.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, len);
            }
        } catch (Exception e) {
            // A failure while starting or copying is printed and the path is still returned, so
            // the file may be missing or incomplete.
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return file.getAbsolutePath();
    }
}
