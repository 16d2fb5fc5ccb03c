/*
 * Collects the helpers the upgrade flow uses around an APK download. They format speed and
 * progress text, check that a downloaded archive exists and parses as a package, and set up the
 * shared multi-thread downloader once. They also build pending intents that route notification
 * actions to DownloadService, launch the installer, run a cached system-property check and build
 * an AppDownloadInfo from the update response. Apart from that cached result and the shared
 * formatters the methods keep no state, and several read the global context from AppRuntime.
 */
package com.dallevex.mtp.upgrade.download;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.multithreaddownload.DownloadConfig;
import com.dallevex.mtp.multithreaddownload.MultiThreadDownloader;
import com.dallevex.mtp.upgrade.DownloadService;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * 下载、安装升级包相关的工具方法
 */
public class DownloadUtils {

    private static final DecimalFormat ONE_DECIMAL = new DecimalFormat("0.0");
    private static final DecimalFormat TWO_DECIMAL = new DecimalFormat("0.00");

    /**
     * 把一个float值为Kb/s的下载速度格式化
     */
    public static String formatSpeed(float speednum) {
        // Input is Kb/s, and at 1024 or more it switches units: 1536 becomes "1.50Mb/s" while 512
        // becomes "512.0Kb/s".
        if (speednum < 1024) {
            return ONE_DECIMAL.format(speednum) + "Kb/s";
        } else {
            speednum = speednum / 1024;
            return TWO_DECIMAL.format(speednum) + "Mb/s";
        }
    }

    /**
     * 计算下载速度，以kb/s为单位
     */
    public static String calculateSpeed(long previousBytes, long currentBytes, long previousTime, long currentTime) {
        String speed = "0Kb/s";
        // Counters or clocks that went backwards give "0Kb/s" rather than a negative speed.
        if (previousBytes > currentBytes || previousTime > currentTime) {
            return speed;
        }
        // For example, 524,288 bytes over 500 ms is 512 KB over 0.5 s, or 1024 Kb/s, shown as
        // "1.00Mb/s".
        float increaseKb = (float) (currentBytes - previousBytes) / 1024f;
        float increaseTime = (float) (currentTime - previousTime) / 1000f;
        if (increaseKb != 0 && increaseTime != 0) {
            float speedFloat = increaseKb / increaseTime;
            if (speedFloat < 1024) {
                speed = ONE_DECIMAL.format(speedFloat) + "Kb/s";
            } else {
                speedFloat = speedFloat / 1024f;
                speed = TWO_DECIMAL.format(speedFloat) + "Mb/s";
            }
        }
        return speed;
    }

    public static String formatProgress(long current, long total) {
        // Both values are bytes shown in mebibytes: 1,572,864 of 10,485,760 gives "1.5M/10.0M".
        float currentM = (float) current / (1024 * 1024);
        float totalM = (float) total / (1024 * 1024);
        return ONE_DECIMAL.format(currentM) + "M/" + ONE_DECIMAL.format(totalM) + "M";
    }


    /**
     * Opens the system installer for the file. A null file does nothing, and any failure, such as
     * a file outside the provider's configured paths, is logged rather than thrown.
     */
    public static void installApk(Context context, File file) {
        if (file == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            AppRuntime.log.debug("DownloadUtils", "HYUpgrade: file.exists-%s, file.canRead-%s, file.path-%s",
                    String.valueOf(file.exists()), String.valueOf(file.canRead()),
                    file.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                String authority = context.getPackageName() + ".upgrade.fileProvider";
                // Logged before the lookup so the provider's roots are visible when getUriForFile
                // rejects the file.
                logAuthorityPaths(context, authority);
                Uri apkUri = FileProvider.getUriForFile(context, authority, file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // FLAG_ACTIVITY_NEW_TASK, set on both branches, lets this start from a non-Activity
            // context such as a service.
            context.startActivity(intent);
        } catch (Throwable t) {
            AppRuntime.log.debug("DownloadUtils", "install app exception", t);
        }
    }

    /**
     * 打印FileProvider中该authority对应的根路径
     */
    public static void logAuthorityPaths(Context context, String authority) {
        try {
            // Reads the provider's path roots through reflection on its private getPathStrategy
            // method and mRoots field. Any reflection failure is logged and leaves nothing
            // printed.
            Method getPathStrategy = FileProvider.class.getDeclaredMethod(
                    "getPathStrategy", Context.class, String.class);
            getPathStrategy.setAccessible(true);
            Object invoke = getPathStrategy.invoke(FileProvider.class, context, authority);

            Field mRoots = invoke.getClass().getDeclaredField("mRoots");
            mRoots.setAccessible(true);
            Map<String, File> root = (Map<String, File>) mRoots.get(invoke);
            if (root != null) {
                for (String key : root.keySet()) {
                    AppRuntime.log.info(DownloadUtils.class.getName(),
                            "printAuthorityPath: " + key + " : " + root.get(key).toString());
                }
            }
        } catch (Throwable e) {
            AppRuntime.log.logException("DownloadUtils", e);
        }
    }

    /**
     * A file counts as valid when PackageManager can parse it as a package archive; a null result
     * or any exception means invalid.
     */
    public static boolean isArchiveValid(Context context, String archiveFilePath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The expected file is savePath/apkName.apk, and a missing path or a directory fails before
     * the parse check.
     */
    public static boolean isApkDownloaded(Context context, String savePath, String apkName) {
        File archiveFile = new File(savePath, apkName + ".apk");
        if (!archiveFile.exists() || !archiveFile.isFile()) {
            return false;
        }
        return DownloadUtils.isArchiveValid(context, archiveFile.getAbsolutePath());
    }

    /**
     * Initializes the shared downloader only once, with an execution queue of 10 and a pool size
     * of 1; later calls leave the existing configuration alone.
     */
    public static void ensureDownloaderStarted(Context context) {
        MultiThreadDownloader downloader = MultiThreadDownloader.getInstance();
        if (!downloader.isInitialized()) {
            DownloadConfig downloadConfig = new DownloadConfig();
            downloadConfig.setExecutionQueueSize(10);
            downloadConfig.setPoolSize(1);
            MultiThreadDownloader.getInstance().init(context, downloadConfig);
        }
    }

    public static boolean isApkDownloaded(Context context, AppDownloadInfo appDownloadInfo) {
        return DownloadUtils.isApkDownloaded(context, appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName());
    }

    /**
     * Each action intent targets DownloadService with the notification id as request code and
     * FLAG_UPDATE_CURRENT. A new intent with the same id and action therefore replaces the earlier
     * one's extras, while other actions stay separate. Pause carries only the URL as its tag; the
     * others carry the whole info.
     */
    public static PendingIntent createPausePendingIntent(AppDownloadInfo info) {
        Intent serviceIntent = new Intent(AppRuntime.context.get(), DownloadService.class);
        serviceIntent.setAction("com.dallevex.mtp.downloader:action_pause");
        serviceIntent.putExtra("extra_tag", info.getUrl());
        return PendingIntent.getService(AppRuntime.context.get(), info.getNotifiId(), serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createActionPendingIntent(AppDownloadInfo info, String action) {
        Intent serviceIntent = new Intent(AppRuntime.context.get(), DownloadService.class);
        serviceIntent.setAction(action);
        serviceIntent.putExtra("extra_app_info", info);
        return PendingIntent.getService(AppRuntime.context.get(), info.getNotifiId(), serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createInstallPendingIntent(AppDownloadInfo info) {
        Intent serviceIntent = new Intent(AppRuntime.context.get(), DownloadService.class);
        serviceIntent.setAction("com.dallevex.mtp.downloader:action_install_app");
        serviceIntent.putExtra("extra_app_info", info);
        return PendingIntent.getService(AppRuntime.context.get(), info.getNotifiId(), serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Cache for isMiui: once miuiChecked is set, later calls reuse miuiResult instead of running
     * the shell command again.
     */
    private static boolean miuiResult = false;
    private static boolean miuiChecked = false;
    private static String MIUI_VERSION_PROP = "ro.miui.ui.version.name";

    /**
     * 判断是否是小米系统
     */
    public static boolean isMiui() {
        if (miuiChecked) {
            return miuiResult;
        }

        // An empty or missing property, including a failed read that returns null, gives false.
        miuiResult = !TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_PROP));
        miuiChecked = true;

        return miuiResult;
    }

    /**
     * Runs the getprop command with the key and returns the first line of its output, or null on
     * any failure. The finally block closes the reader on every path.
     */
    private static String getSystemProperty(String propertyKey) {
        String propertyValue = null;
        BufferedReader bufferedReader = null;

        try {
            Process process = Runtime.getRuntime().exec("getprop " + propertyKey);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            propertyValue = bufferedReader.readLine();
            bufferedReader.close();
            return propertyValue;
        } catch (final IOException ex) {
            AppRuntime.log.debug("DownloadUtils", "Unable to read sysprop " + propertyKey, ex);
            return null;
        } catch (final Exception ex) {
            AppRuntime.log.logException("DownloadUtils", ex);
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (final IOException ex) {
                    AppRuntime.log.debug("DownloadUtils", "Exception while closing InputStream", ex);
                }
            }
        }
    }


    /**
     * Fills a default save folder first and then checks the response, so the path is set on
     * appUpgradeInfo even when null is returned.
     */
    public static AppDownloadInfo buildDownloadInfo(AppUpgradeInfo appUpgradeInfo) {
        String ext = ".apk";
        GetAppUpdateInfoRsp appUpdateInfoRsp = appUpgradeInfo.getUpdateRsp();
        String defaultName = appUpgradeInfo.getName();
        if (TextUtils.isEmpty(appUpgradeInfo.getPath())) {
            File externalFilesDir = AppRuntime.context.get()
                    .getExternalFilesDir(null);
            if (externalFilesDir != null) {
                appUpgradeInfo.setPath(externalFilesDir.getPath() + "/apk");
            } else {
                appUpgradeInfo.setPath(AppRuntime.context.get().getFilesDir().getPath() + "/apk");
            }
        }

        // Needs a response, at least one download URL and a new version string; otherwise null is
        // returned.
        if (appUpdateInfoRsp == null || appUpdateInfoRsp.vDownloadUrl == null ||
                appUpdateInfoRsp.vDownloadUrl.isEmpty() || TextUtils.isEmpty(appUpdateInfoRsp.sNewVersion)) {
            AppRuntime.log.error("DownloadUtils", "AppDownloadInfo Parameter is incomplete");
            return null;
        }

        AppDownloadInfo downloadInfo = new AppDownloadInfo(
                    defaultName + appUpdateInfoRsp.sNewVersion + "." + appUpdateInfoRsp.iBuildNo,
                    ext,
                    appUpdateInfoRsp.vDownloadUrl.get(0),
                    appUpgradeInfo.getPath()
            );
        downloadInfo.setFileMd5(appUpdateInfoRsp.sFileMd5);
        downloadInfo.setRuleId(appUpgradeInfo.getUpdateRsp().iRuleId);
        AppRuntime.log.debug("DownloadUtils", "upgrade appInfo dir:%s, name:%s",
                downloadInfo.getDownloadFolderDir(), downloadInfo.getName());
        return  downloadInfo;
    }

}
