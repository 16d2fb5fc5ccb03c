/*
 * Refreshes the cached splash-screen ad in the background: start() launches this IntentService,
 * onHandleIntent asks AdRepository for the ad list when the network is up, and the first ad with
 * position 0 is compared against the AdData stored under the "splash_ad" key in PaperStore. When
 * it differs or its file is gone, the ad cache directory and the stored record are cleared and
 * FileDownloader fetches the resource into that directory. The download's completion callback
 * stores a new AdData with the file's path under "splash_ad". The "splash_ad" key is the shared
 * state linking isAdChanged, clearSplashCache and the download callback.
 */
package com.dallevex.wolf.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.AdRepository;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.entity.AdData;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.FileUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * 用来更新开屏广告资源的服务
 **/

public class StartupService extends IntentService {

    /**
     * A null context falls back to the application context. On API 26 and later the service is
     * started with startForegroundService, which requires it to call startForeground soon after;
     * createForegroundNotification does that.
     */
    public static void start(Context context) {
        if (context ==null){
            context= WolfApplication.getContext();
        }
        Intent intent=new Intent(context,StartupService.class);
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        }else{
            context.startService(intent);
        }
    }


    /**
     * FileDownloader is set up here with the application context, before downloadSplashAd creates
     * any task.
     */
    public StartupService() {
        super("StartupService");
        //创建下载服务
        FileDownloader.setup(WolfApplication.getContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createForegroundNotification();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Posting the notification on every start command matches each startForegroundService call
        // from start() with a startForeground call, even when the service instance already exists
        // and onCreate does not run again.
        createForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    //创建一个前台服务的通知消息
    private void createForegroundNotification() {
        // Below API 26 nothing is posted, matching the plain startService path in start(). The
        // notification carries only the channel id and is shown with id 1.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("channelId", "channelName", NotificationManager.IMPORTANCE_HIGH);
            if (manager != null)
                manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(WolfApplication.getContext());
            builder.setChannelId("channelId");
            Notification notification = builder.build();
            startForeground(1, notification);
        }
    }



    @Override
    public void onStart(@Nullable Intent intent, int startId) {

        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // With no network nothing is requested and the cache is left untouched. Results are
        // observed on an io scheduler thread, so handleResponse and the download it starts run off
        // this worker thread.
        if (NetUtil.isNetworkConnected(WolfApplication.getContext())){
            AdRepository.getInstance().loadShowAds()
                    .observeOn(Schedulers.io())
                    .subscribe(new  ErrorHandlingObserver() {

                        @Override
                        public void onNext(@NonNull Object o) {
                            // The observer is untyped, so each emitted item is cast to the
                            // response type that loadShowAds emits.
                            handleResponse((Response<List<ShowAds>>) o);
                        }

                        /**
                         * 下载开屏广告数据
                         */

                        public void handleResponse(@NonNull Response<List<ShowAds>> response) {
                            // Only a successful response acts. Only the first ad with position 0
                            // is used; others are skipped and the loop stops after it. If the list
                            // has entries but none at position 0, the cache is kept; only a list
                            // that ListUtils reports empty clears it.
                            if (response.isSuccess()) {
                                List<ShowAds> showAds = response.getData();
                                if (!ListUtils.isEmpty(showAds)) {
                                    for (ShowAds ads : showAds) {
                                        if (ads.position != 0) {
                                            continue;
                                        }
                                        if (isAdChanged(ads)) {
                                            // The old files and record are removed before the
                                            // download starts, so no splash ad is stored until the
                                            // download completes.
                                            clearSplashCache();
                                            downloadSplashAd(ads);
                                        } else {
                                            Logger.debug("和之前下载的广告数据一样，不需要更新");
                                        }
                                        break;
                                    }
                                }else{
                                    clearSplashCache();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 清除之前下载好的开屏广告资源
     */

    private void clearSplashCache() {
        FileUtils.deleteRecursively(FileUtils.getAdCachePath());
        PaperStore.getInstance().remove("splash_ad");
    }

    /**
     * 判断预设请求的广告数据是否和之前下载的数据不同
     */
    private boolean isAdChanged(ShowAds ads) {

        // Returns true when nothing is stored, the stored path is empty, the ids differ, or the
        // stored file is missing. Example: stored id 7 with its file present and new id 7 gives
        // false; if that file is deleted the result is true.
        AdData localAd = (AdData) PaperStore.getInstance().get("splash_ad");

        if (localAd != null && !TextUtils.isEmpty(localAd.getPath())) {
            File file = new File(localAd.getPath());
            return localAd.getId() != ads.getId() || !file.exists();
        }

        return true;
    }

    /**
     * 根据ads里的地址下载开屏广告页面
     */

    private void downloadSplashAd(ShowAds ads) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // setPath with true treats the cache path as a directory, so the file name comes from the
        // download and is read back through task.getFilename().
        FileDownloader.getImpl().create(ads.getResourceUrl())
                .setPath(FileUtils.getAdCachePath(), true)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        float total = totalBytes;
                        // Percent is computed in float: 512 of 2048 bytes gives 25, logged as
                        // "25%". A totalBytes of 0 gives a non-finite float rather than an
                        // exception.
                        float progress = soFarBytes / total * 100;
                        Logger.debug("current download progress:" + decimalFormat.format(progress) + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);

                        String fileName = task.getFilename();

                        File file = new File(FileUtils.getAdCachePath() + File.separator + fileName);
                        // The record is stored only if the file is found, so otherwise no
                        // "splash_ad" entry exists and isAdChanged requests the ad again on the
                        // next run.
                        if (file.exists()) {
                            AdData localAd = new AdData(ads);
                            localAd.setPath(file.getAbsolutePath());
                            PaperStore.getInstance().put("splash_ad", localAd);
                        }
                        Logger.debug("download completed");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable throwable) {
                        super.error(task, throwable);
                        // A failed download is only logged; since the cache was cleared
                        // beforehand, the next run finds no stored ad and downloads again.
                        Logger.debug("download error："+ Arrays.toString(throwable.getStackTrace()));
                    }


                }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
