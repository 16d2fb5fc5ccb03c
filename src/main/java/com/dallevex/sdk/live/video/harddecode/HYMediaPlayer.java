/*
 * Groups the player's listener interfaces for video size changes and SEI data; the class itself
 * holds no state.
 */
package com.dallevex.sdk.live.video.harddecode;

/**
 * Callbacks of the engine's video player.
 */
public class HYMediaPlayer {

    public interface OnVideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    /**
     * SEI data can arrive in three forms: with its sizes and SEI type, as raw bytes only, or with
     * a data type in place of the SEI type.
     */
    public interface OnSeiDataListener {
        void onSeiData(byte[] data, int seiType, int payloadType, int payloadSize, int seiLen);

        void onSeiDataEx(byte[] data);

        void onSeiDataAndType(byte[] data, int dataType, int payloadType, int payloadSize, int seiLen);
    }
}
