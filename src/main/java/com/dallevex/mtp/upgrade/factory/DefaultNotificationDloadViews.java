/*
 * Fills the notification layout remoteviews_download_notification for each download state reported
 * through NotificationStateListener. Every state method rewrites the icon and name, then the speed
 * line, detail line, progress bar and action button, so each state is complete on its own. The
 * action button falls into three groups. Downloading and paused show the resume drawable with an
 * action intent built from info and pkg. Progress, waiting, preparing and queued show the pause
 * drawable with a pause intent, and cancelled and completed hide the button. Status texts are read
 * through AppRuntime.contextHolder, which must hold a context before these methods run.
 */
package com.dallevex.mtp.upgrade.factory;

import android.view.View;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.downloader.R;
import com.dallevex.mtp.upgrade.download.DownloadUtils;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;

//核心在于此，复写NotificationDLView中自定义回调方法
public class DefaultNotificationDloadViews extends NotificationDLViews {
    /**
     * Returned through IconResProvider; the state methods below draw notificationIconRes instead
     * of this field.
     */
    private int appIconRes = R.drawable.mtp_huya_notification_icon;

    @Override public int getAppIconRes() {
        return appIconRes;
    }

    public void setAppIconRes(int appIconRes) {
        this.appIconRes = appIconRes;
    }

    public int getNotificationIconRes() {
        return notificationIconRes;
    }

    public void setNotificationIconRes(int notificationIconRes) {
        this.notificationIconRes = notificationIconRes;
    }

    /**
     * Icon that every state method places in iv_icon. Field initializers run right after the super
     * constructor, so this default is in place before any method can be called despite its
     * position in the class.
     */
    private int notificationIconRes = R.drawable.remoteviews_notification_icon;


    /**
     * packageName tells RemoteViews which package's resources the layout is inflated from.
     */
    public DefaultNotificationDloadViews(String packageName) {
        super(packageName, R.layout.remoteviews_download_notification);
    }

    /**
     * speed is shown as passed in rather than read from info, and the button offers resume, wired
     * to the action intent.
     */
    @Override
    public void showDownloadingState(String speed,AppDownloadInfo info, String pkg) {

        setImageViewResource(R.id.iv_icon, getNotificationIconRes());
        setTextViewText(R.id.tv_name, info.getName());
        setTextViewText(R.id.tv_speed, speed);
        setTextViewText(R.id.tv_detail, info.getDownloadPerSize());
        setProgressBar(R.id.download_progressbar, 100, info.getIntProgress(), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_resume_selector);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.createActionPendingIntent(info,pkg));
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
    }


    @Override
    public void showCancelState(AppDownloadInfo info){
        // Blanks the detail line and leaves the progress bar at whatever value the previous state
        // set.
        setImageViewResource(R.id.iv_icon, getNotificationIconRes());
        setTextViewText(R.id.tv_name, info.getName());
        setTextViewText(R.id.tv_speed, AppRuntime.contextHolder.get().getString(R.string.download_cancel));
        setTextViewText(R.id.tv_detail, "");
        setViewVisibility(R.id.ibtn_download, View.GONE);
    }
    @Override
    public void showCompletedState(AppDownloadInfo info){
        setImageViewResource(R.id.iv_icon, getNotificationIconRes());
        setTextViewText(R.id.tv_name, info.getName());
        setTextViewText(R.id.tv_speed, AppRuntime.contextHolder.get().getString(R.string.download_compeleted));
        setTextViewText(R.id.tv_detail, info.getDownloadPerSize());
        // Forces a full bar whatever progress info reports.
        setProgressBar(R.id.download_progressbar, 100, 100, false);
        setViewVisibility(R.id.ibtn_download, View.GONE);
    }
    @Override
    public void showPausedState(AppDownloadInfo info, String pkg){
        setImageViewResource(R.id.iv_icon, getNotificationIconRes());
        setTextViewText(R.id.tv_name, info.getName());
        setTextViewText(R.id.tv_speed, AppRuntime.contextHolder.get().getString(R.string.download_pause));
        setTextViewText(R.id.tv_detail, info.getDownloadPerSize());
        setProgressBar(R.id.download_progressbar, 100, info.getIntProgress(), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_resume_selector);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.createActionPendingIntent(info,pkg));
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
    }
    @Override
    public void updateProgress(float percent, AppDownloadInfo info){
        setImageViewResource(R.id.iv_icon, getNotificationIconRes());
        setTextViewText(R.id.tv_name, info.getName());
        setTextViewText(R.id.tv_speed, info.getDownloadSpeed());
        setTextViewText(R.id.tv_detail, info.getDownloadPerSize());
        setProgressBar(R.id.download_progressbar, 100, Math.round(percent), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.createPausePendingIntent(info));
    }
    @Override public void showWaitingState(AppDownloadInfo info){
        setImageViewResource(R.id.iv_icon, getNotificationIconRes());
        setTextViewText(R.id.tv_name, info.getName());
        setTextViewText(R.id.tv_speed, AppRuntime.contextHolder.get().getString(R.string.download_waiting));
        setTextViewText(R.id.tv_detail, "");
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
        setProgressBar(R.id.download_progressbar, 100, info.getIntProgress(), false);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.createPausePendingIntent(info));
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
    }

    @Override public void showPreparingState(AppDownloadInfo info){
        setImageViewResource(R.id.iv_icon, getNotificationIconRes());
        setTextViewText(R.id.tv_name, info.getName());
        setTextViewText(R.id.tv_speed, AppRuntime.contextHolder.get().getString(R.string.download_waiting));
        setTextViewText(R.id.tv_detail, "");
        setProgressBar(R.id.download_progressbar, 100, info.getIntProgress(), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.createPausePendingIntent(info));
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
    }

    /**
     * Waiting, preparing and queued all show download_waiting with a pause button. They differ
     * only in the order of calls, which does not change the result.
     */
    @Override public void showQueuedState(AppDownloadInfo info){
        setImageViewResource(R.id.iv_icon, getNotificationIconRes());
        setTextViewText(R.id.tv_name, info.getName());
        setTextViewText(R.id.tv_speed, AppRuntime.contextHolder.get().getString(R.string.download_waiting));
        setTextViewText(R.id.tv_detail, "");
        setProgressBar(R.id.download_progressbar, 100, info.getIntProgress(), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.createPausePendingIntent(info));
    }

}
