/*
 * Measures average download speed per tag. reportStart stores the starting byte count and
 * wall-clock time once. reportPauseOrComplete then turns the bytes gained since that start into
 * kilobytes per whole second, logs the figure with the active downloader's name and forgets the
 * tag. The two maps share keys and are filled and cleared together, and the instance is a lazily
 * built singleton.
 */
package com.dallevex.mtp.upgrade.download;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * app 下载上报，主要用来记录下载速度
 */
public class DownloadReporter {

    /**
     * 记录初始进度
     */
    private HashMap<String, Long> finishedBytes = new HashMap<>();
    /**
     * 记录开始时间
     */
    private HashMap<String, Long> startTimes = new HashMap<>();

    public static final DownloadReporter getInstance() {
        return DownloadReporter.Holder.INSTANCE;
    }

    /**
     * Loaded only on the first getInstance call, so JVM class initialization builds the single
     * instance lazily.
     */
    private static final class Holder {
        private static final DownloadReporter INSTANCE = new DownloadReporter();
    }

    private DownloadReporter() {

    }

    /**
     * 记录开始下载时的起始进度以及时间戳
     *
     * @param finished 起始进度
     * @param tag      url
     */
    public void reportStart(String tag, long finished) {
        // A repeated start for a tag still being measured is ignored, so the first start point is
        // kept until pause or complete clears it.
        if (startTimes.containsKey(tag) && finishedBytes.containsKey(tag)) {
            return;
        }
        AppRuntime.log.debug("DownloadReporter", "onStart,tag:%s,finished:%s", tag, finished);
        finishedBytes.put(tag, finished);
        startTimes.put(tag, System.currentTimeMillis());
    }

    /**
     * 记录暂停或完成时的进度以及时间戳，计算下载速度
     *
     * @param finished 完成或暂停时的进度
     * @param tag      url
     */
    public void reportPauseOrComplete(String tag, long finished) {
        if (StringUtils.isEmpty(tag)) {
            return;
        }
        try {
            long startTime = startTimes.get(tag);
            if (startTime <= 0) {
                return;
            }
            long startProgress = finishedBytes.get(tag);
            long download = finished - startProgress;
            //kb
            long originDownload = (long) (download / 1024);
            AppRuntime.log.verbose(DownloadReporter.class.getSimpleName(), "onPauseOrComplete,finished:%s,start:%s", finished, startProgress);

            long costTime = (System.currentTimeMillis() - startTime) / 1000; // second
            AppRuntime.log.verbose(DownloadReporter.class.getSimpleName(), "onPauseOrComplete,cost time:%s", costTime);

            // Integer division drops partial units: 5,242,880 bytes over 10,500 ms gives 5120 KB
            // over 10 s, logged as 512.00. Under 1 KB or under one second logs nothing.
            if (originDownload > 0 && costTime > 0) {
                float f = (float) originDownload / costTime; // kb/s
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String speed = decimalFormat.format(f);
                AppRuntime.log.debug(DownloadReporter.class.getSimpleName(), "onPauseOrComplete tag:%s, type:%s, speed:%skb/s", tag, HYDownLoader.getInstance().getDownloader().toString(), speed);
            }
        } catch (Exception e) {
            AppRuntime.log.logException("DownloadReporter", e);
        }
        // Runs even after an exception, so the next start for this tag is recorded afresh.
        removeTag(tag);
    }

    private void removeTag(String tag) {
        finishedBytes.remove(tag);
        startTimes.remove(tag);
    }
}
