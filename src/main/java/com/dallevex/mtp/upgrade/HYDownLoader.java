/*
 * Process-wide entry point for app-package downloads. It owns the lazily created downloader that
 * DownloadService drives, a URL-keyed map of observers, and an optional provider of notification
 * views. download maps the show-progress and auto-install flags to one of four paths; each first
 * asks DownloadUtils whether the package is already present and, if so, installs it or reports
 * completion directly. Otherwise it registers the observer under the URL and starts
 * DownloadService with the matching action and the info as the extra_app_info extra, and
 * DownloadService's success receiver later removes that observer.
 */
package com.dallevex.mtp.upgrade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.upgrade.download2.DefaultDownloader;
import com.dallevex.mtp.upgrade.download2.Downloader;
import com.dallevex.mtp.upgrade.download2.DownloadObserver;
import com.dallevex.mtp.upgrade.download.DownloadUtils;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.factory.NotificationDLViews;

import java.io.File;
import java.util.HashMap;

/**
 * <p>
 * 组件介绍： 提供下载，下载并安装，静默下载功能
 */
public class HYDownLoader {

    /**
     * Created on first use by getDownloader and shared by DownloadService for every action.
     */
    private Downloader downloader;
    private ViewsProvider viewsProvider;
    /**
     * Observers keyed by download URL; a later put for the same URL replaces the earlier observer,
     * and null or empty URLs are never stored.
     */
    private HashMap<String, DownloadObserver> taskListeners = new HashMap<>();
    private HYDownLoader() {
    }

    /**
     * The holder class defers creating the instance until getInstance first loads it, and class
     * initialization guarantees a single instance.
     */
    private static class SingletonHolder {
        private static final HYDownLoader INSTANCE = new HYDownLoader();
    }

    public Downloader getDownloader() {
        // The first call builds a DefaultDownloader and initializes it with the runtime context;
        // later calls reuse it.
        if (downloader == null) {
            downloader = new DefaultDownloader();
            downloader.init(AppRuntime.contextProvider.getContext());
        }
        return downloader;
    }

    public void setViewsProvider(ViewsProvider viewsProvider) {
        this.viewsProvider = viewsProvider;
    }

    public ViewsProvider getViewsProvider() {
        return viewsProvider;
    }

    public static HYDownLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each of the four flag combinations picks exactly one path; e.g. isShowProgress true and
     * isAutoIntall false goes to downloadNotifyOnly.
     */
    public void download(AppDownloadInfo info, boolean isShowProgress, boolean isAutoIntall, DownloadObserver observer) {
        Context context = AppRuntime.contextProvider.getContext();
        if (isShowProgress && isAutoIntall) {
            downloadAndInstallNotify(context, info, observer);
        } else if (isShowProgress && !isAutoIntall) {
            downloadNotifyOnly(context, info, observer);
        } else if (!isShowProgress && isAutoIntall) {
            downloadAndInstallSilently(context, info, observer);
        } else if (!isShowProgress && !isAutoIntall) {
            downloadSilently(context, info, observer);
        }

    }

    /**
     * Returns null for an empty URL or for one with no registered observer.
     */
    public DownloadObserver getTaskListener(String url){
        if(!TextUtils.isEmpty(url)){
            return taskListeners.get(url);
        }
        return null;
    }

    public void putTaskListener(String url,DownloadObserver observer){
        if(!TextUtils.isEmpty(url)){
            taskListeners.put(url,observer);
        }
    }

    public void removeTaskListener(String url){
        if(!TextUtils.isEmpty(url)){
            taskListeners.remove(url);
        }
    }

    /**
     * 下载并自动安装，伴随着通知栏加载进度
     */
    private void downloadAndInstallNotify(final Context context, final AppDownloadInfo info, DownloadObserver observer) {
        // When the package is already present it is installed right away without starting the
        // service, and the observer is not notified here.
        boolean isSucceed = DownloadUtils.isApkDownloaded(context, info);
        if (isSucceed) {//已经下载成功
            installApk(context, info);
        } else {//下载并自动安装
            realDownloadNotificationInstall(context, info, observer);
        }
    }

    /**
     * 下载,不安装，伴随着通知栏加载进度
     */
    private void downloadNotifyOnly(final Context context, final AppDownloadInfo info, DownloadObserver observer) {
        boolean isSucceed = DownloadUtils.isApkDownloaded(context, info);
        if (isSucceed) {//已经下载成功
            // An already-downloaded package completes immediately, so the observer must be
            // non-null on this path.
            observer.onComplete();
        } else {//下载
            realDownloadNotificationNoInstall(context, info, observer);
        }

    }

    /**
     * 下载成功，自动安装
     */
    private void downloadAndInstallSilently(final Context context, final AppDownloadInfo info, DownloadObserver observer) {
        boolean isSucceed = DownloadUtils.isApkDownloaded(context, info);
        if (isSucceed) {//已经下载成功
            // Installs first, then reports completion to the observer.
            installApk(context, info);
            observer.onComplete();
        } else {//下载并自动安装
            realDownloadNoNotificationInstall(context, info, observer);
        }
    }

    private void installApk(Context context, AppDownloadInfo info) {
        // Same folder/name+suffix path that DownloadService.buildTask downloads to, e.g. folder
        // "/d", name "app", suffix ".apk" gives /d/app.apk.
        DownloadUtils.installApk(context, new File(info.getDownloadFolderDir(), info.getName() + info.getFileSuffix()));
    }

    /**
     * 下载
     */
    private void downloadSilently(final Context context, final AppDownloadInfo info, DownloadObserver observer) {
        final boolean isSucceed = DownloadUtils.isApkDownloaded(context, info);
        if (isSucceed) {//已经下载成功
            observer.onComplete();
        } else {//下载
            realDownloadNoNotificationNoInstall(context, info, observer);
        }
    }

    /**
     * 实际下载并安装动作
     */
    private void realDownloadNotificationInstall(Context context, AppDownloadInfo info, DownloadObserver observer) {
        try {
            // The observer is registered before the service starts, so it is in the map by the
            // time the service's download runs; DownloadSuccessReceiver removes it on success.
            getInstance().putTaskListener(info.getUrl(),observer);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_download_notification_install");
            intent.putExtra("extra_app_info", info);
            // Any exception from building or starting the service intent is logged and swallowed,
            // so the caller gets no failure signal.
            context.startService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppRuntime.logger.error("HYDownLoader", "realDownloadNotificationInstall excpetion");
        }
    }

    /**
     * 实际下载并安装动作
     */
    private void realDownloadNoNotificationInstall(Context context, AppDownloadInfo info, DownloadObserver observer) {
        try {
            // Same sequence as realDownloadNotificationInstall, differing only in the action,
            // which DownloadService maps to no notification with auto-install.
            getInstance().putTaskListener(info.getUrl(),observer);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_download_no_notification_install");
            intent.putExtra("extra_app_info", info);
            context.startService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppRuntime.logger.error("HYDownLoader", "realDownloadNoNotificationInstall excpetion");
        }
    }

    /**
     * 实际下载动作
     */
    private void realDownloadNotificationNoInstall(Context context, AppDownloadInfo info, DownloadObserver observer) {
        try {
            // This action maps to downloadNotifyNoInstall in the service: notification shown, no
            // auto-install.
            getInstance().putTaskListener(info.getUrl(),observer);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_download_notification_no_install");
            intent.putExtra("extra_app_info", info);
            context.startService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppRuntime.logger.error("HYDownLoader", "realDownloadNotificationNoInstall excpetion");
        }
    }

    /**
     * 实际下载动作
     */
    private void realDownloadNoNotificationNoInstall(Context context, AppDownloadInfo info, DownloadObserver observer) {
        try {
            // This action maps to downloadSilentNoInstall: no notification and no auto-install.
            getInstance().putTaskListener(info.getUrl(),observer);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_download_no_notification_no_install");
            intent.putExtra("extra_app_info", info);
            context.startService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppRuntime.logger.error("HYDownLoader", "realDownloadNoNotificationNoInstall excpetion");
        }
    }

    /**
     * Supplies notification views of a NotificationDLViews subtype; it is set through
     * setViewsProvider and stored raw, so callers choose the type parameter.
     */
    public interface ViewsProvider<T extends NotificationDLViews> {
        T getViews();
    }

    public enum ReportType {
        //下载成功
        DOWNLOAD_SUCCESS,
        //下载失败
        DOWNLOAD_FAIL,
        //安装成功
        INSTALL_SUCCESS,
        //安装失败
        INSTALL_FAIL
    }

}
