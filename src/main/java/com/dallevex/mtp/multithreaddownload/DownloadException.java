/*
 * Checked failure that reaches StreamInfoProvider.onFailed; the downloader either raises it itself
 * or wraps another exception's message and cause in it.
 */
package com.dallevex.mtp.multithreaddownload;

public class DownloadException extends Exception {

    private final String errorMessage;

    public DownloadException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public DownloadException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the same text that was passed to the superclass, so it equals getMessage().
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
