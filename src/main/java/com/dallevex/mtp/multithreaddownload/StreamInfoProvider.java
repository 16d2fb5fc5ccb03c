/*
 * Callback contract for one download task. MultiThreadDownloader posts every call through a
 * Handler on the main looper, so implementations may touch the UI directly.
 */
package com.dallevex.mtp.multithreaddownload;

/**
 * Receives the events of one download task, on the main thread, in this order: onStart,
 * onConnecting, onConnected, onProgress (repeated), then one of onCompleted, onDownloadPaused,
 * onDownloadCanceled or onFailed.
 */
public interface StreamInfoProvider {

    void onStart();

    void onConnecting();

    /**
     * total is the full size of the file; acceptRanges tells that the server resumes from an offset.
     */
    void onConnected(long total, boolean acceptRanges);

    /**
     * progress is a percentage, 0 to 100.
     */
    void onProgress(long finished, long total, float progress);

    /**
     * Posted only after the file has its final name and, when an md5 was given, has matched it.
     */
    void onCompleted();

    void onDownloadPaused();

    void onDownloadCanceled();

    /**
     * Carries either the downloader's own message or a wrapped exception that keeps the original
     * as its cause.
     */
    void onFailed(DownloadException e);
}
