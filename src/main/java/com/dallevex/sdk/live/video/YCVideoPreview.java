package com.dallevex.sdk.live.video;

/**
 * Marks the view the engine shows the camera preview in; it is a SurfaceView or TextureView.
 */
public interface YCVideoPreview {
}
