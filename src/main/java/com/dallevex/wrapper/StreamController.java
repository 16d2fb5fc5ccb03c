/*
 * Gives live-stream controllers shared plumbing. registerListener attaches to the StreamManager
 * singleton a listener that routes its five stream callbacks to five abstract hooks, and
 * unregisterListener detaches it. readDynamicConfig turns string settings from HYMedia into typed
 * fields, each with a fallback when the setting is absent or unexpected, and subclasses read some
 * of them through protected getters. Two helpers sort error codes into retryable and reconnect
 * cases.
 */
package com.dallevex.wrapper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.Vector;

public abstract class StreamController {
    /** 互动sdk管理 */
    private StreamManager interactiveSdk = null;
    /** 流变更通知监听 */
    private StreamManager.StreamListener sdkListener = null;
    /** 默认互动sdk类型 */
    private INTERACTIVE_SDK_TYPE sdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
    /** 强制互动sdk类型 */
    private boolean forceSdkType = true;
    /** 强制使用OPUS编码*/
    private boolean forceOpusCodec = false;
    /** 强制音频码率*/
    private int forceAudioCodeRate = 0;
    /**
     * Like the fields above, this default holds only until readDynamicConfig runs, which sets it
     * true solely for the exact text "1".
     */
    private boolean forceAppRtmpUrl = false;
    /** 是否检查推流切换 */
    private boolean checkSwitchPublish = true;
    /** 是否使用StreamManager */
    private boolean checkUseStreamManager = false;
    /** 是否使用直播HLS */
    private boolean checkUseLiveHls = false;
    /**
     * Stream type set by subclasses through setStreamType; nothing in this class reads it besides
     * the getter.
     */
    private int streamType = 0;
    /** 直播类型 */
    public enum LiveType {
        /** 视频 */
        LIVE_TYPE_VIDEO_LIVE(0),

        /** 音频 */
        LIVE_TYPE_AUDIO_LIVE(1),

        /** 回放 */
        LIVE_TYPE_PLAYBACK_LIVE(2),

        /*** 语音房模式 */
        LIVE_TYPE_MULTIAUDIO_LIVE(3),

        /*** 纯1v1语音房模式 */
        LIVE_TYPE_ONETOONEAUDIO_LIVE(4);

        /**
         * Numeric code for each live type; the codes follow declaration order, 0 to 4.
         */
        int value;

        LiveType(int value) {
            this.value = value;
        }
    }

    enum LIVE_MODE_TYPE {
        /** 普通 */
        DEFAULT_LIVE(0),
        LIVEPLAY_LIVE(1);

        int value;

        LIVE_MODE_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0, 1 and 2. readDynamicConfig maps the text "0" to SDK_HY and anything else to SDK_SW,
     * so SDK_UNDEFINE is never chosen there.
     */
    enum INTERACTIVE_SDK_TYPE {
        SDK_HY(0),
        SDK_SW(1),
        SDK_UNDEFINE(2);

        int value;

        INTERACTIVE_SDK_TYPE(int value) {
            this.value = value;
        }
    }

    ;

    protected void registerListener() {
        // Keeps the singleton and the listener in fields so unregisterListener can remove this
        // exact listener later. Calling this twice adds a second listener, and only the newer one
        // can then be removed.
        interactiveSdk = StreamManager.getInstance();
        sdkListener = new StreamManager.StreamListener() {
            @Override
            public void onStreamArrive(String s, long delay) {
                // The stream name is dropped; only the delay reaches the hook.
                onStreamTimeSync(delay);
            }

            @Override
            public void onStreamInfoListReady(String streamInfos) {
                onStreamStatus(streamInfos);
            }

            @Override
            public void onStreamError(String s, int resCode) {
                onStreamStatusWithCode(s, resCode);
            }

            @Override
            public void onStreamLeave(String s, long delay) {
                onStreamDelay(delay);
            }

            @Override
            public void onUpStreamChanged(int i, String s, Vector<String> vector) {
                // An upstream change is reported to subclasses through onInteractiveError with all
                // three values.
                onInteractiveError(i, s, vector);
            }

        };
        interactiveSdk.addStreamListener(sdkListener); //add listener
    }


    protected void unregisterListener() {
        // Does nothing when registerListener has not run, since interactiveSdk is still null.
        if(interactiveSdk != null) {
            interactiveSdk.removeStreamListener(sdkListener);
        }
    }


    protected void readDynamicConfig() {
        String defaultInteractiveSDK =  HYMedia.getInstance().getSdkConfig("defaultInteractiveSDK");
        String forceInteractiveSDK = HYMedia.getInstance().getSdkConfig("forceInteractiveSDK");
        String sForceOpusCodec = HYMedia.getInstance().getSdkConfig("forceOpusCodec");
        String sforceAudioCodeRate = HYMedia.getInstance().getSdkConfig("forceAudioCodeRate");
        String sforceAppRtmpUrl = HYMedia.getInstance().getSdkConfig("forceAppRtmpUrl");
        String sCheckSwitchPublish = HYMedia.getInstance().getSdkConfig("checkSwitchPublish");
        String sCheckUseStreamManager = HYMedia.getInstance().getSdkConfig("checkUseStreamManager");
        String sCheckUseLiveHls = HYMedia.getInstance().getSdkConfig("checkUseLiveHls");

        // Only "1" and "0" are recognised; null or any other text, such as "2", falls back to
        // SDK_SW, the same as "1".
        if (defaultInteractiveSDK != null && HYMedia.getInstance().getSdkConfig("defaultInteractiveSDK").equals("1")) {
            sdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
        } else if (defaultInteractiveSDK != null && HYMedia.getInstance().getSdkConfig("defaultInteractiveSDK").equals("0")) {
            sdkType = INTERACTIVE_SDK_TYPE.SDK_HY;
        } else {
            sdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
        }
        if (forceInteractiveSDK != null && forceInteractiveSDK.equals("1")) {
            forceSdkType = true;
        } else {
            forceSdkType = false;
        }

        if (sForceOpusCodec!= null && sForceOpusCodec.equals("1")) {
            forceOpusCodec = true;
        } else {
            forceOpusCodec = false;
        }
        // Parsed as a decimal int: "64000" gives 64000, while "64k" throws and leaves 0, which is
        // also used when the setting is absent.
        if (sforceAudioCodeRate != null) {
            try {
                forceAudioCodeRate = Integer.parseInt(sforceAudioCodeRate);
            } catch (Exception e) {
                forceAudioCodeRate = 0;
                YCLog.info("StreamController","forceAudioCodeRate trans to int failed!");
            }
        } else {
            forceAudioCodeRate = 0;
        }

        if (sforceAppRtmpUrl != null && sforceAppRtmpUrl.equals("1")) {
            forceAppRtmpUrl = true;
        } else {
            forceAppRtmpUrl = false;
        }

        // Unlike the other flags, this one defaults to true: only the exact text "0" turns it off.
        if (sCheckSwitchPublish != null && sCheckSwitchPublish.equals("0")) {
            checkSwitchPublish = false;
        } else {
            checkSwitchPublish = true;
        }

        if (sCheckUseStreamManager != null && sCheckUseStreamManager.equals("1")) {
            checkUseStreamManager = true;
        } else {
            checkUseStreamManager = false;
        }

        if (sCheckUseLiveHls != null && sCheckUseLiveHls.equals("1")) {
            checkUseLiveHls = true;
        } else {
            checkUseLiveHls = false;
        }

        YCLog.info("StreamController", "readDynamicConfig mDefaultSdkType:" + sdkType
                + " mForceSdkType:" + forceSdkType
                + " mForceOpusCodec:" + forceOpusCodec
                + " mForceAudioCodeRate:" + forceAudioCodeRate
                + " mForceAppRtmpUrl:" + forceAppRtmpUrl
                + " mCheckSwitchPublish:" + checkSwitchPublish
                + " mCheckUseStreamManager:" + checkUseStreamManager
                + " mCheckUseLiveHls:" + checkUseLiveHls);
    }


    protected boolean isMultiAudioLiveType(LiveType liveType) {
        // True only for the multi-audio and one-to-one audio types (codes 3 and 4); a null live
        // type gives false.
        if(liveType == LiveType.LIVE_TYPE_MULTIAUDIO_LIVE || liveType == LiveType.LIVE_TYPE_ONETOONEAUDIO_LIVE) {
            return true;
        }
        return false;
    }

    protected StreamManager getInteractiveSdk() {
        return interactiveSdk;
    }

    protected void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return streamType;
    }

    protected boolean isForceOpusCodec() {
        return forceOpusCodec;
    }

    protected int getForceAudioCodeRate() {
        return forceAudioCodeRate;
    }

    protected boolean isForceAppRtmpUrl() {
        return forceAppRtmpUrl;
    }


    abstract protected void onInteractiveError(int i, String s, Vector<String> vector);

    abstract protected void onStreamTimeSync(long delay);

    abstract protected void onStreamStatus(String streamInfos);

    abstract protected void onStreamStatusWithCode(String s, int resCode);

    abstract protected void onStreamDelay(long delay) ;



    protected boolean isRetryableError(int errorCode) {
        // Codes -1, 5, 20 and 21 count as not retryable; any other code, including 0, counts as
        // retryable.
        if(errorCode == -1 || errorCode == 5 || errorCode == 20 || errorCode == 21) {
            return false;
        }
        return true;
    }

    protected boolean isReconnectError(int errorCode) {
        // Only 5 counts here, so code 5 is reported as a reconnect error while isRetryableError
        // returns false for it.
        if(errorCode == 5) {
            return true;
        }
        return false;
    }
}
