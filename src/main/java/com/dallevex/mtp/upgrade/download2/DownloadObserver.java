/*
 * Turns the download listener callbacks into a few overridable hooks, each with an empty default.
 * Completion is passed on from onCompleted to onComplete to onFinished, and a pause from
 * onDownloadPaused to onPause. Cancel, failure, connection and progress events stop here unless a
 * subclass overrides them.
 */
package com.dallevex.mtp.upgrade.download2;

import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.multithreaddownload.StreamInfoProvider;

/**
 * Watches one download. HYDownLoader keeps one per URL and the download's listener forwards every
 * event to it. Subclasses override what they need: the end of the download arrives as onComplete,
 * which leads to onFinished, and a pause as onPause.
 */
public abstract class DownloadObserver implements StreamInfoProvider {

    @Override
    public void onStart() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected(long total, boolean acceptRanges) {
    }

    @Override
    public void onProgress(long finished, long total, float progress) {
    }

    @Override
    public void onCompleted() {
        onComplete();
    }

    @Override
    public void onDownloadPaused() {
        onPause();
    }

    @Override
    public void onDownloadCanceled() {
    }

    @Override
    public void onFailed(DownloadException e) {
    }

    /**
     * The package is in place: downloaded now, or found already downloaded.
     */
    public void onComplete() {
        // A subclass that overrides onComplete without calling super cuts this chain, and
        // onFinished then never runs for it.
        onFinished();
    }

    public void onPause() {
    }

    public void onFinished() {
    }
}
