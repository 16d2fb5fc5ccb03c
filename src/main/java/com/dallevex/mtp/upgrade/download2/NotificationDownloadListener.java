/*
 * Turns download engine events for one AppDownloadInfo into app-visible state. Each event updates
 * the info's status and progress fields, sends it out as a local broadcast, redraws a custom
 * notification when notify is set, and forwards the event to an optional callback. onStart puts
 * the DownloadService into the foreground, and the pause, complete, cancel and error paths take it
 * out again once the engine reports no running tasks. A failure on Wi-Fi restarts the service for
 * another attempt while AttemptLimiter allows it. Otherwise the failure is shown and passed on.
 * Instances come from create or DownloadCallbackBuilder.
 */
package com.dallevex.mtp.upgrade.download2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.downloader.R;
import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.multithreaddownload.MultiThreadDownloader;
import com.dallevex.mtp.multithreaddownload.StreamInfoProvider;
import com.dallevex.mtp.multithreaddownload.speed.SpeedMonitor;
import com.dallevex.mtp.upgrade.DownloadService;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.download.AttemptLimiter;
import com.dallevex.mtp.upgrade.download.DownloadReporter;
import com.dallevex.mtp.upgrade.download.DownloadUtils;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.factory.NotificationDLViews;
import com.dallevex.mtp.upgrade.factory.NotificationViewFactory;
import com.dallevex.mtp.upgrade.util.HashUtils;
import com.dallevex.mtp.upgrade.util.OppoChecker;
import com.dallevex.mtp.upgrade.util.VivoUtils;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.File;

public class NotificationDownloadListener implements StreamInfoProvider {

    private DownloadService downloadService;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private LocalBroadcastManager broadcastManager;
    private Handler handler;

    private MultiThreadDownloader downloader;
    /**
     * Taken from AppRuntime during field initialisation, which runs before the constructor body,
     * so the constructor can use it for the broadcast and notification managers.
     */
    private Context context = AppRuntime.app.getContext();
    /**
     * velocity.
     */
    private long lastFinishedSize;
    /**
     * Zero means no sample has been taken yet. onConnected resets it so the first progress event
     * after connecting passes the one-second gate at once.
     */
    private long lastUpdateTime;
    /**
     * Passed to the paused and failed notification views and set on the Intent that restarts
     * DownloadService, so a retry runs the same action.
     */
    private String action;

    private AppDownloadInfo downloadInfo;
    private StreamInfoProvider callback;
    /**
     * When false, notificationBuilder is never created. Every use of the builder is therefore
     * reached only through a notify check.
     */
    private boolean notify;
    private boolean autoInstall;


    /**
     * The callback is the task listener that HYDownLoader holds for this URL and may be null. Each
     * callback call below checks for that.
     */
    public static NotificationDownloadListener create(DownloadService service, AppDownloadInfo downloadInfo, String action, boolean notify, boolean autoInstall) {
        return new DownloadCallbackBuilder()
                .setAction(action).setInfo(downloadInfo).setAction(action).setNotify(notify).setAutoInstall(autoInstall)
                .setCallback(HYDownLoader.getInstance().getTaskListener(downloadInfo.getUrl())).setService(service)
                .build();
    }

    /**
     * When notifications are on, the notification id is derived from the URL, and every later
     * notify and cancel for this download uses that id.
     */
    NotificationDownloadListener(AppDownloadInfo downloadInfo, String action,
                                 StreamInfoProvider callback,
                                 boolean showNotify, boolean autoInstall, DownloadService downloadService) {
        this.downloadInfo = downloadInfo;
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.downloader = MultiThreadDownloader.getInstance();
        this.downloadService = downloadService;

        this.callback = callback;
        this.action = action;
        this.notify = showNotify;
        this.autoInstall = autoInstall;
        this.handler = new Handler(Looper.getMainLooper());
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        notificationManager = (NotificationManager) context.getSystemService("notification");
        if (showNotify) {
            downloadInfo.setNotifiId(HashUtils.hashId(downloadInfo.getUrl()));
            // Channels are required from Android O onward. A channel is created under a fixed id,
            // so every listener posts to the same channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("upgrade_channel_id", "升级通知", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(false);//不震动
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{0});
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder = new NotificationCompat.Builder(context, "upgrade_channel_id");
            notificationBuilder.setTicker(this.downloadInfo.getName());
            // Zero defaults turns off the builder's default sound, vibration and lights. This
            // matches the silent channel set up above.
            notificationBuilder.setDefaults(0);//不震动，不蜂鸣
        }
    }

    @Override
    public void onStart() {
        AppRuntime.log.info("DownloadCallBack", "onStart()");
        // Foreground starts before any state change. The service is therefore already foreground
        // while the task runs, and the terminal paths later call stopForegroundIfIdle.
        startForeground();
        this.downloadInfo.setDownloadPerSize("");

        if (notify) {
            NotificationDLViews views = createViews();
            views.showQueuedState(downloadInfo);
            setOngoing(true);
            updateNotification(views);
        }
        if(callback != null){
            callback.onStart();
        }
    }

    @Override
    public void onConnecting() {
        AppRuntime.log.info("DownloadCallBack", "onConnecting()");
        this.downloadInfo.setDownloadPerSize("");
        // Status 1 is the first state that is broadcast. onStart itself sends no broadcast.
        this.downloadInfo.setStatus(1);
        sendBroadcast(downloadInfo);
        if (notify) {
            NotificationDLViews views = createViews();
            views.showPreparingState(downloadInfo);
            setOngoing(true);
            updateNotification(views);
        }
        if(callback != null){
            callback.onConnecting();
        }
    }

    @Override
    public void onConnected(long total, boolean acceptRanges) {
        AppRuntime.log.info("DownloadCallBack", "onConnected()");
        // With lastUpdateTime at zero, tempTime - 0 is far above 1000, so the next onProgress
        // always refreshes speed, broadcast and notification. lastFinishedSize is not reset here.
        lastUpdateTime = 0;
        this.downloadInfo.setDownloadPerSize("");

        if (notify) {
            NotificationDLViews views = createViews();
            views.showWaitingState(downloadInfo);
            setOngoing(true);
            updateNotification(views);
        }
        if(callback != null){
            callback.onConnected(total, acceptRanges);
        }
    }

    @Override
    public void onProgress(long finished, long total, float progress) {

        long tempTime = System.currentTimeMillis();
        // Speed, broadcast and notification work runs only when more than one second has passed
        // since the last refresh. The callback and the reporter below still receive every progress
        // event.
        if (tempTime - lastUpdateTime > 1000) {
            // On the first pass both samples are seeded with the current values. Example: first
            // event at t=10000 with finished=2000 gives calculateSpeed(2000, 2000, 10000, 10000),
            // so both deltas are zero. The next event at t=11200 with finished=502000 measures
            // 500000 bytes over 1200 ms.
            if (lastUpdateTime == 0) {
                lastUpdateTime = tempTime;
            }
            if (lastFinishedSize == 0) {
                lastFinishedSize = finished;
            }
            float oldProgress = this.downloadInfo.getProgress();
            String speed;
            // The URL's SpeedMonitor reading takes priority when it is tracking this URL. The
            // local two-sample calculation is used only otherwise.
            if(SpeedMonitor.getInstance().isMonitoring(this.downloadInfo.getUrl())){
                speed = DownloadUtils.formatSpeed(SpeedMonitor.getInstance().getSpeed(this.downloadInfo.getUrl()));
            }else{
                speed = DownloadUtils.calculateSpeed(lastFinishedSize, finished, lastUpdateTime, tempTime);
            }
            this.downloadInfo.setStatus(2);
            this.downloadInfo.setProgress(progress);
            this.downloadInfo.setDownloadSpeed(speed);
            this.downloadInfo.setDownloadPerSize(DownloadUtils.formatProgress(finished, total));
            this.downloadInfo.setFinished(finished);
            this.downloadInfo.setTotal(total);

            // oldProgress was read before setProgress, so a broadcast goes out only when the
            // percentage changed. The notification below is still redrawn on every throttled pass.
            if (oldProgress != progress) {
                sendBroadcast(downloadInfo);
            }

            if (notify) {
                NotificationDLViews views = createViews();
                views.updateProgress(progress, this.downloadInfo);
                setOngoing(true);
                updateNotification(views);
            }
            lastUpdateTime = tempTime;
            lastFinishedSize = finished;
        }
        if(callback != null){
            callback.onProgress(finished, total, progress);
        }

        // Runs on every progress event, outside the one-second throttle, with the raw finished
        // byte count.
        DownloadReporter.getInstance().reportStart(this.downloadInfo.getUrl(), finished);
    }

    @Override
    public void onDownloadPaused() {
        AppRuntime.log.info("DownloadCallBack", "onDownloadPaused()");
        // The retry budget for this URL is cleared on pause, completion and cancel. A later
        // failure then starts counting attempts from zero.
        AttemptLimiter.reset(downloadInfo.getUrl());
        this.downloadInfo.setStatus(3);
        sendBroadcast(this.downloadInfo);
        if (notify) {
            NotificationDLViews views = createViews();
            views.showPausedState(downloadInfo, this.action);
            setOngoing(false);
            updateNotification(views);
        }
        if(callback != null){
            callback.onDownloadPaused();
        }
        // Called after the callback, so foreground is dropped only once all the other listeners
        // have been told.
        stopForegroundIfIdle();
        DownloadReporter.getInstance().reportPauseOrComplete(this.downloadInfo.getUrl(), this.downloadInfo.getFinished());
    }

    @Override
    public void onCompleted() {
        AppRuntime.log.info("DownloadCallBack", "onCompleted()");
        AttemptLimiter.reset(downloadInfo.getUrl());
        // The size text is forced to total-of-total, whatever the last throttled progress update
        // showed.
        this.downloadInfo.setDownloadPerSize(DownloadUtils.formatProgress(this.downloadInfo.getTotal(), this.downloadInfo.getTotal()));
        this.downloadInfo.setStatus(5);
        this.downloadInfo.setProgress(100);
        sendBroadcast(this.downloadInfo);
        if (notify) {
            NotificationDLViews views = createViews();
            views.showCompletedState(this.downloadInfo);
            // The tap action that installs the file is attached only when the suffix contains
            // ".apk". The builder is reused, so that content intent stays on later posts from this
            // listener.
            if (this.downloadInfo.getFileSuffix() != null
                    && this.downloadInfo.getFileSuffix().contains(".apk")) {
                PendingIntent pendingIntent = DownloadUtils.createInstallPendingIntent(this.downloadInfo);
                notificationBuilder.setContentIntent(pendingIntent);
            }

            setOngoing(false);
            setAutoCancel(true);
            updateNotification(views);
        }
        // Auto-install does not depend on notify, so it also runs for downloads that have no
        // notification.
        if (autoInstall) {
            installApk();
        }

        if(callback != null){
            callback.onCompleted();
        }
        stopForegroundIfIdle();
        // The total size is reported as the final byte count. On pause the last recorded finished
        // count is reported instead.
        DownloadReporter.getInstance().reportPauseOrComplete(this.downloadInfo.getUrl(), this.downloadInfo.getTotal());
    }

    @Override
    public void onDownloadCanceled() {
        AppRuntime.log.info("DownloadCallBack", "onDownloadCanceled()");
        AttemptLimiter.reset(downloadInfo.getUrl());
        this.downloadInfo.setStatus(0);
        this.downloadInfo.setProgress(0);
        this.downloadInfo.setDownloadPerSize("");
        sendBroadcast(this.downloadInfo);
        if (notify) {
            NotificationDLViews views = createViews();
            views.showCancelState(downloadInfo);
            updateNotification(views);
            // The cancel view is posted and then the notification with the same id is removed.
            notificationManager.cancel(downloadInfo.getNotifiId());
        }
        if(callback != null){
            callback.onDownloadCanceled();
        }

        stopForegroundIfIdle();
    }

    @Override
    public void onFailed(DownloadException error) {
        // A retry, which restarts DownloadService with the same action and info, happens only when
        // a network is available, it is Wi-Fi, and AttemptLimiter still allows an attempt. On that
        // path neither the status nor the callback is updated. Every other case goes to
        // handleError.
        AppRuntime.log.info("DownloadCallBack", "onFailed():" + error.getErrorMessage());
        error.printStackTrace();
        if (NetworkUtils.isNetworkAvailable()) {
            if (!NetworkUtils.isWifi() || !AttemptLimiter.allowAttempt(downloadInfo.getUrl())) {
                handleError(error);
            } else {
                startDownloadService();
            }
        } else {
            handleError(error);
        }
    }

    /*
    * 设置通知是否常驻
    * */
    private void setOngoing(boolean ongoing) {
        // When the device check passes, the notification is always made ongoing and
        // auto-cancelling, whatever value is passed in.
        if (OppoChecker.isOppo()) {
            notificationBuilder.setOngoing(true).setAutoCancel(true);
        } else {
            notificationBuilder.setOngoing(ongoing);
        }
    }

    /*
    * 设置通知是否自动取消
    * */
    private void setAutoCancel(boolean autoCalcel) {
        // Uses the same device check and the same fixed settings as setOngoing, so on those
        // devices the argument has no effect either.
        if (OppoChecker.isOppo()) {
            notificationBuilder.setOngoing(true).setAutoCancel(true);
        } else {
            this.notificationBuilder.setAutoCancel(autoCalcel);
        }
    }

    private void handleError(DownloadException e) {
        // Status 4 and the broadcast are sent whether or not notifications are on.
        this.downloadInfo.setStatus(4);
        sendBroadcast(this.downloadInfo);
        if (notify) {
            String message;
            // The error text is matched exactly. A failure while no network is available shows the
            // pause message rather than the failure message.
            if (e.getErrorMessage().equals("file md5 failed")) {
                message = context.getString(R.string.download_md5_failed);
            } else if (!NetworkUtils.isNetworkAvailable()) {
                message = context.getString(R.string.download_pause);
            } else {
                message = context.getString(R.string.download_failed);
            }

            NotificationDLViews views = createViews();
            views.showDownloadingState(message, downloadInfo, this.action);
            setOngoing(false);
            setAutoCancel(true);
            updateNotification(views);
        }
        // A file that fails the md5 check is deleted whether or not notifications are on, and
        // before the callback hears of the failure. The path is built the same way as in
        // installApk.
        if (e.getErrorMessage().equals("file md5 failed")) {
            File file = new File(this.downloadInfo.getDownloadFolderDir(), this.downloadInfo.getName() + this.downloadInfo.getFileSuffix());
            if (file.exists()) {
                file.delete();
            }
        }
        if( callback != null ){
            callback.onFailed(e);
        }
        // Foreground is released after an error just as after a pause, so that a service with no
        // running tasks leaves the foreground.
        stopForegroundIfIdle();
    }

    private void updateNotification(NotificationDLViews views) {
        // On throttled devices the post is delayed 500 ms on the main looper. The views object is
        // captured for the delayed post. The throttle is reset when the status at scheduling time
        // is 5, 4 or 0.
        if (VivoUtils.isVivo() && VivoUtils.isThrottled(downloadInfo.getUrl())) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postNotification(views);
                }
            }, 500);
            int status = downloadInfo.getStatus();
            if (status == 5 || status == 4 || status == 0) {
                VivoUtils.resetThrottle(downloadInfo.getUrl());
            }
        } else {
            postNotification(views);
        }
    }

    /**
     * The same builder is reused for every post. Flags and the content intent set by earlier
     * events, such as auto-cancel and the install intent, carry over to later posts.
     */
    private void postNotification(NotificationDLViews views) {
        Notification notification = notificationBuilder
                .setSmallIcon(views.getAppIconRes())
                .setCustomContentView(views)
                .build();
        notificationManager.notify(downloadInfo.getNotifiId(), notification);
    }

    /**
     * The file path is folder + name + suffix. For example, folder /dl with name app and suffix
     * .apk resolves to /dl/app.apk.
     */
    protected void installApk() {
        File file = new File(this.downloadInfo.getDownloadFolderDir(),
                this.downloadInfo.getName() + this.downloadInfo.getFileSuffix());
        DownloadUtils.installApk(context, file);
    }

    /**
     * 启动下载服务
     */
    private void startDownloadService() {
        // Any exception from startService is caught and only logged. The download's status is then
        // left as it was when the failure arrived.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction(this.action);
            intent.putExtra("extra_app_info", this.downloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppRuntime.log.error("DownloadCallBack", "download start service error");
        }
    }

    /**
     * 设置前台服务
     */
    private void startForeground() {
        // This builds a separate, bare foreground notification. It is posted under id 1 on channel
        // "0", whichever download starts it, and is distinct from the per-URL progress
        // notification.
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "0";
            Notification.Builder notificationBuilder2 = new Notification.Builder(AppRuntime.app.getContext(), NOTIFICATION_CHANNEL_ID);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "升级通知", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(channel);
            notification = notificationBuilder2.build();
        } else {
            notification = new Notification(0, null, System.currentTimeMillis());
        }
        // FLAG_NO_CLEAR keeps the user from swiping the foreground notification away while the
        // service holds it.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        this.downloadService.startForeground(1, notification);
    }


    /**
     * 停止前台服务
     */
    private void stopForegroundIfIdle() {
        Log.i("DownloadCallBack", "stopForegroundIfNeed getDownloadingTaskNumber:" + downloader.getDownloadingTaskNumber());
        // The foreground notification is removed, because the argument is true, only when the
        // engine reports zero running tasks. While other downloads continue, the service stays in
        // the foreground.
        if (downloader.getDownloadingTaskNumber() == 0) {
            this.downloadService.stopForeground(true);
        }
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so only receivers in this process get it.
     * The extra key matches the one used on the service restart Intent.
     */
    private void sendBroadcast(AppDownloadInfo appDownloadInfo) {
        Intent intent = new Intent();
        intent.setAction("com.dallevex.mtp.downloader:action_download_broad_cast");
        intent.putExtra("extra_app_info", appDownloadInfo);
        this.broadcastManager.sendBroadcast(intent);
    }

    /**
     * A views provider registered with HYDownLoader takes priority. Otherwise the default views
     * are built. A new views object is obtained on every call.
     */
    private NotificationDLViews createViews() {
        if (HYDownLoader.getInstance().getViewsProvider() != null) {
            return HYDownLoader.getInstance().getViewsProvider().getViews();
        }
        return NotificationViewFactory.buildDefaultViews();
    }

    /**
     * Fields left unset stay at Java defaults, which are false for the flags and null for the
     * references, and build passes them straight to the constructor.
     */
    public static class DownloadCallbackBuilder {

        private StreamInfoProvider callback;

        private DownloadService service;

        private AppDownloadInfo info;

        private String action;

        private boolean notify;

        private boolean autoInstall;


        public DownloadCallbackBuilder setInfo(AppDownloadInfo info) {
            this.info = info;
            return this;
        }

        public DownloadCallbackBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public DownloadCallbackBuilder setNotify(boolean notify) {
            this.notify = notify;
            return this;
        }

        public DownloadCallbackBuilder setAutoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        public DownloadCallbackBuilder setService(DownloadService service) {
            this.service = service;
            return this;
        }

        public DownloadCallbackBuilder setCallback(StreamInfoProvider callback) {
            this.callback = callback;
            return this;
        }

        public NotificationDownloadListener build() {
            return new NotificationDownloadListener(info, action, callback, notify, autoInstall, service);
        }
    }
}
