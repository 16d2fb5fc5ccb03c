/*
 * Android service that runs app-package downloads and controls them in response to start intents.
 * onStartCommand reads an AppDownloadInfo extra, may clear stale files from its download folder,
 * then dispatches on the intent action. Depending on the action it starts a download with a
 * NotificationDownloadListener set for notification and auto-install flags, pauses or cancels
 * tasks, installs a package, or adjusts speed limits, all through the shared downloader held by
 * HYDownLoader. While alive it listens for Wi-Fi network changes to pause all downloads and for
 * local success broadcasts to drop the URL's listener from HYDownLoader; on destroy it unregisters
 * both receivers and pauses everything.
 */
package com.dallevex.mtp.upgrade;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.multithreaddownload.util.DownloadLogger;
import com.dallevex.mtp.multithreaddownload.DownloadTask;
import com.dallevex.mtp.upgrade.download2.NotificationDownloadListener;
import com.dallevex.mtp.upgrade.download.DownloadUtils;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.io.FileFilter;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    /**
     * Returned from onBind; ServiceBinder declares no methods, so binding gives clients no calls
     * into the service.
     */
    private final IBinder binder = new ServiceBinder();
    private WifiChangeReceiver wifiChangeReceiver;
    private DownloadSuccessReceiver downloadSuccessReceiver;

    /**
     * Starts true and is cleared by the first cleanDownloadFolder call, so folder cleanup runs at
     * most once per service instance.
     */
    private boolean cleanupAllowed = true;

    /**
     * The file name is the info's name plus its suffix, e.g. "app" and ".apk" give "app.apk",
     * which is also the name cleanDownloadFolder keeps and installApp opens.
     */
    static DownloadTask buildTask(AppDownloadInfo info) {
        return new DownloadTask.DownloadTaskBuilder()
                .setFileName(info.getName() + info.getFileSuffix())
                .setUrl(info.getUrl())
                .setMd5(info.getFileMd5())
                .setDownloadFolder(new File(info.getDownloadFolderDir()))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadLogger.log(TAG, "onCreate()");

        // Receivers are registered once per service creation and are balanced by the unregister
        // calls in onDestroy.
        registerReceivers();
    }

    private void registerReceivers() {
        wifiChangeReceiver = new WifiChangeReceiver();
        downloadSuccessReceiver = new DownloadSuccessReceiver();
        registerGlobalReceiver(wifiChangeReceiver);
        registerLocalReceiver(downloadSuccessReceiver);

        // Also starts the downloader through DownloadUtils with the application context before any
        // start command is handled.
        DownloadUtils.ensureDownloaderStarted(AppRuntime.contextProvider.getApplication());
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadLogger.log(TAG, "onStartCommand");

        // Without an intent there is no action or extras to act on.
        if (intent == null)
            return Service.START_NOT_STICKY;

        String action = intent.getAction();
        AppDownloadInfo appInfo;
        try {
            // Read before the action check, so any intent carrying app info with a folder triggers
            // cleanup, even one whose action is null or unknown; a cast failure returns before any
            // action is dispatched.
            appInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
            if (appInfo != null && !TextUtils.isEmpty(appInfo.getDownloadFolderDir())) {
                cleanDownloadFolder(appInfo);
            }
        } catch (Exception e) {
            AppRuntime.logger.warn(TAG, "get AppDownloadInfo error:%s", e.toString());
            return Service.START_NOT_STICKY;
        }

        if (action == null) {
            return Service.START_NOT_STICKY;
        }

        // Tag identifying a single task for the pause and cancel actions; the speed-limit cases
        // read the same extra again.
        String tag = intent.getStringExtra("extra_tag");
        switch (action) {
            case "com.dallevex.mtp.downloader:action_download_notification_install":
                Log.i(TAG, "action download notification intall");
                downloadNotifyInstall(appInfo, action);
                break;
            case "com.dallevex.mtp.downloader:action_download_notification_no_install":
                Log.i(TAG, "action download notification no install");
                downloadNotifyNoInstall(appInfo, action);
                break;
            case "com.dallevex.mtp.downloader:action_download_no_notification_install":
                Log.i(TAG, "action download no notification install");
                downloadSilentInstall(appInfo, action);
                break;
            case "com.dallevex.mtp.downloader:action_download_no_notification_no_install":
                Log.i(TAG, "action download no notification no install");
                downloadSilentNoInstall(appInfo, action);
                break;
            // Unlike the four actions above, these call the downloader directly rather than
            // through normalDownload; the boolean arguments to create are notification display and
            // then auto-install, matching the pairs used in downloadNotifyInstall and its
            // siblings.
            case "com.dallevex.mtp.downloader:action_download_multi_thread_notification_no_install":
                if (appInfo != null && !TextUtils.isEmpty(action)) {
                    DownloadTask task = buildTask(appInfo);
                    NotificationDownloadListener observer =
                            NotificationDownloadListener.create(DownloadService.this, appInfo, action, true, false);
                    HYDownLoader.getInstance().getDownloader().download(task, appInfo.getUrl(), observer);
                }
                break;
            case "com.dallevex.mtp.downloader:action_download_multi_thread_no_notification_no_install":
                if (appInfo != null && !TextUtils.isEmpty(action)) {
                    DownloadTask task = buildTask(appInfo);
                    NotificationDownloadListener observer =
                            NotificationDownloadListener.create(DownloadService.this, appInfo, action, false, false);
                    HYDownLoader.getInstance().getDownloader().download(task, appInfo.getUrl(), observer);
                }
                break;
            case "com.dallevex.mtp.downloader:action_pause":
                Log.i(TAG, "action pause");
                pauseTask(tag);
                break;
            case "com.dallevex.mtp.downloader:action_cancel":
                Log.i(TAG, "action cancel");
                cancelTask(tag);
                break;
            case "com.dallevex.mtp.downloader:action_pause_all":
                Log.i(TAG, "action pauseAll");
                pauseAll();
                break;
            case "com.dallevex.mtp.downloader:action_cancel_all":
                Log.i(TAG, "action cancelAll");
                cancelAll();
                break;
            case "com.dallevex.mtp.downloader:action_install_app":
                Log.i(TAG, "action INSTALL_APP");
                installApp(appInfo);
                break;
            case "com.dallevex.mtp.downloader:action_set_global_speed_limit":
                // A missing extra gives 0, which setGlobalSpeedLimit ignores.
                long globalSpeedLimit = intent.getLongExtra("extra_speed_limit", 0L);
                setGlobalSpeedLimit(globalSpeedLimit);
                break;
            case "com.dallevex.mtp.downloader:action_stop_global_speed_limit":
                stopGlobalSpeedLimit();
                break;
            case "com.dallevex.mtp.downloader:action_set_task_speed_limit":
                // Unlike the global limit, a task limit is passed on unchecked, including 0 or
                // negative values.
                long taskSpeedLimit = intent.getLongExtra("extra_speed_limit", 0L);
                setTaskSpeedLimit(intent.getStringExtra("extra_tag"), taskSpeedLimit);
                break;
            case "com.dallevex.mtp.downloader:action_stop_task_speed_limit":
                stopTaskSpeedLimit(intent.getStringExtra("extra_tag"));
                break;
            default:
                break;
        }
        // Every path returns START_NOT_STICKY, so the system does not restart the service after
        // killing it unless new start intents are pending.
        return Service.START_NOT_STICKY;
    }

    /**
     * Deletes leftovers off the calling thread; the flag is cleared synchronously before the
     * thread starts, so repeated commands do not spawn more cleanups.
     */
    public void cleanDownloadFolder(final AppDownloadInfo info) {
        if (!cleanupAllowed) {
            return;
        }

        cleanupAllowed = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File downloadDir = new File(info.getDownloadFolderDir());
                if (!downloadDir.exists()) {
                    // A missing folder is created so later downloads have a target; nothing is
                    // deleted in that case.
                    downloadDir.mkdirs();
                } else {
                    if (!downloadDir.isDirectory()) {
                        return;
                    }
                    String[] list = downloadDir.list();
                    // Cleanup only runs when the folder holds more than two entries; with two or
                    // fewer, every file is kept, stale or not.
                    if (list != null && list.length > 2) {
                        // 删除除当前安装包以外的文件
                        downloadDir.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                if (!pathname.getName().equals(info.getName() + info.getFileSuffix())) {
                                    pathname.delete();
                                }
                                return false;
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.i(TAG, "onTaskRemoved");
        // Removes the foreground notification when the task is removed; downloads are not paused
        // here.
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadLogger.log(TAG, "onDestroy()");

        // Pairs with registerReceivers from onCreate; the same receiver instances are passed back.
        unregisterGlobalReceiver(wifiChangeReceiver);
        unregisterLocalReceiver(downloadSuccessReceiver);

        //暂停所有下载
        pauseAll();
        stopForeground(true);
    }

    private void setGlobalSpeedLimit(long speedLimit) {
        // Non-positive limits are ignored rather than forwarded; stopGlobalSpeedLimit is the way
        // to lift a limit.
        if (speedLimit > 0) {
            HYDownLoader.getInstance().getDownloader().setGlobalSpeedLimit(speedLimit);
        }
    }

    private void stopGlobalSpeedLimit() {
        HYDownLoader.getInstance().getDownloader().stopGlobalSpeedLimit();
    }

    private void setTaskSpeedLimit(String tag, long speedLimit) {
        HYDownLoader.getInstance().getDownloader().setTaskSpeedLimit(tag, speedLimit);
    }

    private void stopTaskSpeedLimit(String tag) {
        HYDownLoader.getInstance().getDownloader().stopTaskSpeedLimit(tag);
    }

    /**
     * Null info does nothing; otherwise the package is expected at folder/name+suffix, the same
     * file buildTask downloads to.
     */
    private void installApp(AppDownloadInfo info) {
        if (info != null) {
            Log.v(TAG, "install: " + info.getName() + info.getFileSuffix());
            DownloadUtils.installApk(AppRuntime.contextProvider.getApplication(),
                    new File(info.getDownloadFolderDir(), info.getName() + info.getFileSuffix()));
        }
    }

    /**
     * 通知栏显示进度，下载完成后无需手动点击弹出安装界面，自动安装
     */
    private void downloadNotifyInstall(AppDownloadInfo info, @NonNull String action) {
        if (info != null && !TextUtils.isEmpty(action)) {
            DownloadTask task = buildTask(info);
            NotificationDownloadListener observer =
                    NotificationDownloadListener.create(DownloadService.this, info, action, true, true);
            normalDownload(info, task, observer);
        }
    }

    /**
     * 通知栏显示进度，下载完成后点击手动弹出安装界面
     */
    private void downloadNotifyNoInstall(AppDownloadInfo info, String action) {
        if (info != null && !TextUtils.isEmpty(action)) {
            DownloadTask task = buildTask(info);
            NotificationDownloadListener observer =
                    NotificationDownloadListener.create(DownloadService.this, info, action, true, false);
            normalDownload(info, task, observer);
        }
    }

    /**
     * 通知栏不显示进度，下载完成后无需手动点击弹出安装界面，自动安装
     */
    private void downloadSilentInstall(AppDownloadInfo info, String action) {
        if (info != null && !TextUtils.isEmpty(action)) {
            DownloadTask task = buildTask(info);
            NotificationDownloadListener observer =
                    NotificationDownloadListener.create(DownloadService.this, info, action, false, true);
            normalDownload(info, task, observer);
        }
    }

    /**
     * 通知栏不显示进度，下载完成后点击手动弹出安装界面
     */
    private void downloadSilentNoInstall(AppDownloadInfo info, String action) {
        if (info != null && !TextUtils.isEmpty(action)) {
            DownloadTask task = buildTask(info);
            NotificationDownloadListener observer =
                    NotificationDownloadListener.create(DownloadService.this, info, action, false, false);
            normalDownload(info, task, observer);
        }
    }

    /**
     * Shared by the four notification/install variants: an empty URL is logged and no download
     * starts; otherwise the task is handed to the shared downloader with its observer.
     */
    private void normalDownload(AppDownloadInfo info, DownloadTask task,
                                NotificationDownloadListener observer) {
        if (StringUtils.isEmpty(info.getUrl())) {
            AppRuntime.logger.error(TAG, "app info url is empty,app name:" + info.getName());
            return;
        }
        AppRuntime.logger.info(TAG,"normalDownload,app url:" + info.getUrl() + ",app name:" + info.getName());
        HYDownLoader.getInstance().getDownloader().download(task, info.getUrl(), observer);
    }

    private void pauseTask(String tag) {
        // An empty or null tag is ignored instead of being passed to the downloader.
        if (!TextUtils.isEmpty(tag)) {
            HYDownLoader.getInstance().getDownloader().pauseTask(tag);
        }
    }

    private void cancelTask(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            HYDownLoader.getInstance().getDownloader().cancelTask(tag);
        }
    }

    private void pauseAll() {
        HYDownLoader.getInstance().getDownloader().pauseAll();
    }

    private void cancelAll() {
        HYDownLoader.getInstance().getDownloader().cancelAll();
    }

    /**
     * Local broadcast only, so only in-process senders of the download broadcast action reach
     * DownloadSuccessReceiver.
     */
    protected void registerLocalReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dallevex.mtp.downloader:action_download_broad_cast");
        LocalBroadcastManager.getInstance(AppRuntime.contextProvider.getApplication()).registerReceiver(receiver, filter);
    }

    protected void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(AppRuntime.contextProvider.getApplication()).unregisterReceiver(receiver);
    }

    /**
     * Registered on the application context for both Wi-Fi actions, though WifiChangeReceiver acts
     * only on NETWORK_STATE_CHANGED_ACTION.
     */
    protected void registerGlobalReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        AppRuntime.contextProvider.getApplication().registerReceiver(receiver, filter);
    }

    protected void unregisterGlobalReceiver(BroadcastReceiver receiver) {
        AppRuntime.contextProvider.getApplication().unregisterReceiver(receiver);
    }

    /**
     * Static and needs no service state: it only clears the URL's listener from the HYDownLoader
     * map once a broadcast reports the download finished.
     */
    private static class DownloadSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            AppDownloadInfo info  = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
            // 状态 5 为下载成功
            if (info != null && info.getStatus() == 5) {
                AppRuntime.logger.verbose("DownloadInfoReceiver", " onReceive: 下载成功");
                // Keyed by the same URL that the realDownload methods in HYDownLoader passed to
                // putTaskListener.
                HYDownLoader.getInstance().removeTaskListener(info.getUrl());
            }
        }
    }

    /**
     * Inner, non-static class so it can call the service's pauseAll.
     */
    private class WifiChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppRuntime.logger.debug(TAG, "wifi change onReceive,action:" + intent.getAction());
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.
                    equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // The extra is checked by type, so a missing or unexpected value is skipped
                // instead of failing the cast.
                if (parcelableExtra instanceof NetworkInfo) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    AppRuntime.logger.debug(TAG, "wifi change onReceive,state:" + state);
                    // Every state except CONNECTED pauses all downloads, so even a connecting
                    // Wi-Fi link pauses them; nothing here resumes them once connected.
                    switch (state) {
                        case CONNECTING:
                        case DISCONNECTING:
                        case DISCONNECTED:
                        case SUSPENDED:
                        case UNKNOWN:
                            AppRuntime.logger.debug(TAG, "wifi change onReceive pause all");
                            pauseAll();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    public class ServiceBinder extends Binder {
    }
}
