/*
 * Receives a log upload's progress as finished and total byte counts, along with completion,
 * error, text-message and oversize callbacks.
 */
package com.dallevex.mtp.feedback.api;

/**
 * Told how a log upload goes; MainThreadNotifier calls it on the main thread.
 */
public interface UploadProgressListener {
    void onProgress(long finished, long total);

    void onComplete();

    void onMessage(String message);

    void onError(int errorCode, String errorMessage);

    /**
     * The logs came to more bytes than may be uploaded; the newest of them that fit are sent.
     */
    void onTimeout(long totalSize);
}
