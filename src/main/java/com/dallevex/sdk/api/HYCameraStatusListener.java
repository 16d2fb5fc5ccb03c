/*
 * Callbacks for the camera preview from creation through start, failure or stop, plus the start
 * and stop of video recording.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.video.YCVideoPreview;

/**
 * Camera preview events of the engine.
 */
public interface HYCameraStatusListener {
    enum FailReason {
        NO_PERMISSION,
        OPEN_ERROR
    }

    void onPreviewCreated(YCVideoPreview preview);

    void onPreviewStartSuccess();

    void onPreviewStartFailed();

    void onPreviewStopped();

    /**
     * The reason tells a missing permission apart from an open error, and what carries the detail
     * text.
     */
    void onOpenCameraFailed(FailReason reason, String what);

    void onVideoRecordStarted();

    void onVideoRecordStopped();
}
