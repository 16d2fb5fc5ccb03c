/*
 * Plain options object whose public fields a caller sets before creating a player. The defaults
 * turn hardware decoding on for both AVC and HEVC, leave audio mode off and use a SurfaceView.
 */
package com.dallevex.sdk.api;

/**
 * Creation options of an HYLivePlayer.
 */
public class HYPlayerInitParam {
    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO,
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO
    }

    public boolean enableAudioMode = false;
    public boolean enableHardwareDecoder = true;
    public boolean enableHevcHardwareDecoder = true;
    public LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;

    @Override
    public String toString() {
        return "HYPlayerInitParam{enableAudioMode=" + enableAudioMode + ", enableHardwareDecoder=" + enableHardwareDecoder
                + ", enableHevcHardwareDecoder=" + enableHevcHardwareDecoder + ", audioMode=" + audioMode + ", viewType=" + viewType + '}';
    }
}
