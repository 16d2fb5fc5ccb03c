/*
 * Adapts the MultiThreadDownloader singleton to the abstract Downloader contract. Every call
 * forwards to that singleton under the same URL key, and most also log a debug line. init must run
 * before any other method, because it is the only place the downloader field is set.
 */
package com.dallevex.mtp.upgrade.download2;

import android.content.Context;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.multithreaddownload.DownloadTask;
import com.dallevex.mtp.multithreaddownload.MultiThreadDownloader;
import com.dallevex.mtp.multithreaddownload.StreamInfoProvider;

public class DefaultDownloader extends Downloader {

    private MultiThreadDownloader downloader;


    @Override
    public void init(Context context) {
        // The instance is fetched here rather than at field initialisation, so any call made
        // before init throws a NullPointerException on the null field.
        downloader = MultiThreadDownloader.getInstance();
        downloader.init(context);
    }

    @Override
    public boolean isActive(String url) {
        // A URL counts as active while it is running or while it is still queued, so a task
        // waiting for a free slot is also reported as active.
        return downloader.isDownloading(url) || downloader.isPending(url);
    }

    @Override
    public boolean isDownloading(String url) {
        return downloader.isDownloading(url);
    }

    @Override
    public void setGlobalSpeedLimit(long maxSpeed) {
        AppRuntime.log.debug("MultiThreadDownloader", "setGlobalSpeedLimit,max speed:" + maxSpeed);
        downloader.setGlobalSpeedLimit(maxSpeed);
    }

    @Override
    public void stopGlobalSpeedLimit() {
        AppRuntime.log.debug("MultiThreadDownloader", "stopGlobalSpeedLimit");
        downloader.stopGlobalSpeedLimit();
    }

    @Override
    public void setTaskSpeedLimit(String url, long maxSpeed) {
        AppRuntime.log.debug("MultiThreadDownloader", "setTaskSpeedLimit,url:" + url + ",max speed:" + maxSpeed);
        downloader.setTaskSpeedLimit(url, maxSpeed);
    }

    @Override
    public void stopTaskSpeedLimit(String url) {
        AppRuntime.log.debug("MultiThreadDownloader", "stopTaskSpeedLimit,url:" + url);
        downloader.stopTaskSpeedLimit(url);
    }

    @Override
    public void download(DownloadTask task, String url, StreamInfoProvider listener) {
        AppRuntime.log.debug("MultiThreadDownloader", "download,tag:" + url);
        downloader.download(task, url, listener);
    }

    @Override
    public void pauseTask(String url) {
        AppRuntime.log.debug("MultiThreadDownloader", "pause:" + url);
        downloader.pause(url);
    }

    @Override
    public void pauseAll() {
        AppRuntime.log.debug("MultiThreadDownloader", "pauseAll");
        downloader.pauseAll();
    }

    @Override
    public void cancelTask(String url) {
        AppRuntime.log.debug("MultiThreadDownloader", "cancel");
        downloader.cancel(url);
    }

    @Override
    public void cancelAll() {
        AppRuntime.log.debug("MultiThreadDownloader", "cancelAll");
        downloader.cancelAll();
    }
}
