/*
 * Defines the download engine contract, in which a URL string identifies each task for status
 * queries, speed limits, pausing and cancelling. init takes a Context and comes first in the call
 * order of the implementation shown.
 */
package com.dallevex.mtp.upgrade.download2;

import android.content.Context;

import com.dallevex.mtp.multithreaddownload.DownloadTask;
import com.dallevex.mtp.multithreaddownload.StreamInfoProvider;

public abstract class Downloader {

    public abstract void init(Context context);

    public abstract boolean isActive(String url);

    public abstract boolean isDownloading(String url);

    public abstract void setGlobalSpeedLimit(long maxSpeed);

    public abstract void stopGlobalSpeedLimit();

    public abstract void setTaskSpeedLimit(String url, long maxSpeed);

    public abstract void stopTaskSpeedLimit(String url);

    /**
     * The tag argument is the task key. The implementation shown names it url and uses it as the
     * identifier for every other call.
     */
    public abstract void download(DownloadTask task, String tag, StreamInfoProvider listener);

    public abstract void pauseTask(String url);

    public abstract void pauseAll();

    public abstract void cancelTask(String url);

    public abstract void cancelAll();

}
