/*
 * Passes each download event on to an optional StreamInfoProvider, and skips it when that provider
 * is null. For completion and pause it also runs the DownloadObserver handling, after the delegate
 * has been told. The other events reach only the delegate.
 */
package com.dallevex.mtp.upgrade.download2;

import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.multithreaddownload.StreamInfoProvider;

public abstract class DownloadListener extends DownloadObserver {

    /**
     * May be null. Every forwarding method checks it before use, so a listener without a delegate
     * still works for the superclass hooks.
     */
    private StreamInfoProvider delegate;

    public DownloadListener(StreamInfoProvider delegate){
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        if(delegate != null){
            delegate.onStart();
        }
    }

    @Override
    public void onConnecting() {
        if(delegate != null){
            delegate.onConnecting();
        }
    }

    @Override
    public void onConnected(long total, boolean acceptRanges) {
        if(delegate != null){
            delegate.onConnected(total, acceptRanges);
        }
    }

    @Override
    public void onProgress(long finished, long total, float progress) {
        if(delegate != null){
            delegate.onProgress(finished, total, progress);
        }
    }

    @Override
    public void onCompleted() {
        if(delegate != null){
            delegate.onCompleted();
        }
        // The delegate is notified before the superclass, so its completion handling always runs
        // first.
        super.onCompleted();
    }

    @Override
    public void onDownloadPaused() {
        if(delegate != null){
            delegate.onDownloadPaused();
        }
        super.onDownloadPaused();
    }

    @Override
    public void onDownloadCanceled() {
        if(delegate != null){
            delegate.onDownloadCanceled();
        }
    }

    @Override
    public void onFailed(DownloadException e) {
        if(delegate != null){
            delegate.onFailed(e);
        }
    }
}
