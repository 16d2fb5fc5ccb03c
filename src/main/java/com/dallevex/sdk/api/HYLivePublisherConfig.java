/*
 * Holds the settings for one publisher as private fields with defaults, read through getters and
 * changed only where a setter exists. Many fields have getters only, so outside the class they
 * keep their defaults. copy gives an independent instance with every field carried over, and
 * toString prints a subset of the fields. Nothing here validates values, so ranges such as min,
 * current and max bitrate stay consistent only if whoever sets them keeps them so.
 */
package com.dallevex.sdk.api;

/**
 * Settings of one publisher: protocol, sources, video size and rates, audio quality and the
 * switches the engine reads through the config keys of HYLivePublisher.commitConfig.
 */
public class HYLivePublisherConfig {
    /**
     * The defaults give UDP publishing from camera and microphone with hardware AVC encoding and
     * an empty URL.
     */
    private HYConstant.PUBLISH_PROTOCOL type = HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;
    private String url = "";
    private HYConstant.PUBLISH_SOURCE videoSource = HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA;
    private HYConstant.PUBLISH_SOURCE audioSource = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC;
    private HYConstant.VIDEO_ENCODE_TYPE encodeType = HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE;
    /**
     * The default frame is 480 wide and 864 high, so it is taller than wide, at 20 fps.
     */
    private int videoWidth = 480;
    private int videoHight = 864;
    private int videoFPS = 20;
    /**
     * min and max FPS have getters only, so outside this class they stay 15 and 30. setVideoFPS
     * can still store a rate outside that range.
     */
    private int minVideoFPS = 15;
    private int maxVideoFPS = 30;
    /**
     * Bitrates default to 600, 1200 and 2000 for min, current and max. The three setters store
     * values as given, so callers must keep the current rate between min and max.
     */
    private int curCodeRate = 1200;
    private int minCodeRate = 600;
    private int maxCodeRate = 2000;
    /**
     * presetType, videoRecordQualityLevel and audioMode have no setter and stay 0.
     */
    private int presetType = 0;
    private int videoRecordQualityLevel = 0;
    private int audioRecordQualityLevel = 0;
    private int audioMode = 0;
    private int audioCodeRate = 48000;
    /**
     * audioSample has a getter only and stays 44100, while audioCodeRate and audioChannels can be
     * changed.
     */
    private int audioSample = 44100;
    private int audioChannels = 1;
    /**
     * clientType, reportNodeType, contronNetAppId and nodeType have no setters; expectIp is the
     * only field in this group that can be set.
     */
    private int clientType = HYConstant.ClientTypeKey.HY_ANDROID_YY;
    private int expectIp = 0;
    private int reportNodeType = 0;
    private int contronNetAppId = 0;
    private int nodeType = 0;
    /**
     * Of the flags from here down, only enablePureAudioPublish has a setter. For code outside this
     * class the rest keep these defaults: frontCamera true and every other flag false.
     */
    private boolean frontCamera = true;
    private boolean enablePureAudioPublish = false;
    private boolean startPublishIs265 = false;
    private boolean textureExt = false;
    private boolean enableVideoDump = false;
    private boolean autoClarity = false;
    private boolean uploadControl = false;
    private boolean multiLink = false;
    private boolean frameSeqContinuity = false;
    private boolean useWeakNet = false;
    private boolean encodedCallback = false;
    private boolean forwardCDN = false;

    /**
     * Copies every field one by one. All fields are primitives, enums or Strings, so the copy
     * shares nothing mutable with the source. A field added to the class must also be copied here,
     * or copies silently fall back to its default.
     */
    public HYLivePublisherConfig copy() {
        HYLivePublisherConfig config = new HYLivePublisherConfig();
        config.type = type;
        config.url = url;
        config.videoSource = videoSource;
        config.audioSource = audioSource;
        config.encodeType = encodeType;
        config.videoWidth = videoWidth;
        config.videoHight = videoHight;
        config.videoFPS = videoFPS;
        config.minVideoFPS = minVideoFPS;
        config.maxVideoFPS = maxVideoFPS;
        config.curCodeRate = curCodeRate;
        config.minCodeRate = minCodeRate;
        config.maxCodeRate = maxCodeRate;
        config.presetType = presetType;
        config.videoRecordQualityLevel = videoRecordQualityLevel;
        config.audioRecordQualityLevel = audioRecordQualityLevel;
        config.audioMode = audioMode;
        config.audioCodeRate = audioCodeRate;
        config.audioSample = audioSample;
        config.audioChannels = audioChannels;
        config.clientType = clientType;
        config.expectIp = expectIp;
        config.reportNodeType = reportNodeType;
        config.contronNetAppId = contronNetAppId;
        config.nodeType = nodeType;
        config.frontCamera = frontCamera;
        config.enablePureAudioPublish = enablePureAudioPublish;
        config.startPublishIs265 = startPublishIs265;
        config.textureExt = textureExt;
        config.enableVideoDump = enableVideoDump;
        config.autoClarity = autoClarity;
        config.uploadControl = uploadControl;
        config.multiLink = multiLink;
        config.frameSeqContinuity = frameSeqContinuity;
        config.useWeakNet = useWeakNet;
        config.encodedCallback = encodedCallback;
        config.forwardCDN = forwardCDN;
        return config;
    }

    public HYConstant.PUBLISH_PROTOCOL getType() {
        return type;
    }

    public void setType(HYConstant.PUBLISH_PROTOCOL type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HYConstant.PUBLISH_SOURCE getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(HYConstant.PUBLISH_SOURCE videoSource) {
        this.videoSource = videoSource;
    }

    public HYConstant.PUBLISH_SOURCE getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(HYConstant.PUBLISH_SOURCE audioSource) {
        this.audioSource = audioSource;
    }

    public HYConstant.VIDEO_ENCODE_TYPE getEncodeType() {
        return encodeType;
    }

    public void setEncodeType(HYConstant.VIDEO_ENCODE_TYPE encodeType) {
        this.encodeType = encodeType;
    }

    /**
     * Each of the three encode checks compares against one type, so at most one is true. With the
     * default ENCODE_AVC_HARDWARE only isEncodeHard returns true.
     */
    public boolean isEncodeHard() {
        return encodeType == HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE;
    }

    public boolean isEncodeSoft() {
        return encodeType == HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE;
    }

    public boolean isEncodeHevc() {
        return encodeType == HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_HARDWARE;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHight() {
        return videoHight;
    }

    public void setVideoHight(int videoHight) {
        this.videoHight = videoHight;
    }

    public int getVideoFPS() {
        return videoFPS;
    }

    public void setVideoFPS(int videoFPS) {
        this.videoFPS = videoFPS;
    }

    public int getMinVideoFPS() {
        return minVideoFPS;
    }

    public int getMaxVideoFPS() {
        return maxVideoFPS;
    }

    public int getCurCodeRate() {
        return curCodeRate;
    }

    public void setCurCodeRate(int curCodeRate) {
        this.curCodeRate = curCodeRate;
    }

    public int getMinCodeRate() {
        return minCodeRate;
    }

    public void setMinCodeRate(int minCodeRate) {
        this.minCodeRate = minCodeRate;
    }

    public int getMaxCodeRate() {
        return maxCodeRate;
    }

    public void setMaxCodeRate(int maxCodeRate) {
        this.maxCodeRate = maxCodeRate;
    }

    public int getPresetType() {
        return presetType;
    }

    public int getVideoRecordQualityLevel() {
        return videoRecordQualityLevel;
    }

    public int getAudioRecordQualityLevel() {
        return audioRecordQualityLevel;
    }

    public void setAudioRecordQualityLevel(int audioRecordQualityLevel) {
        this.audioRecordQualityLevel = audioRecordQualityLevel;
    }

    public int getAudioMode() {
        return audioMode;
    }

    public int getAudioCodeRate() {
        return audioCodeRate;
    }

    public void setAudioCodeRate(int audioCodeRate) {
        this.audioCodeRate = audioCodeRate;
    }

    public int getAudioSample() {
        return audioSample;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public int getClientType() {
        return clientType;
    }

    public int getExpectIp() {
        return expectIp;
    }

    public void setExpectIp(int expectIp) {
        this.expectIp = expectIp;
    }

    public int getReportNodeType() {
        return reportNodeType;
    }

    /**
     * getmContronNetAppId and getmNodeType carry an m in their names that the fields themselves
     * lack.
     */
    public int getmContronNetAppId() {
        return contronNetAppId;
    }

    public int getmNodeType() {
        return nodeType;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isEnablePureAudioPublish() {
        return enablePureAudioPublish;
    }

    public void setEnablePureAudioPublish(boolean enablePureAudioPublish) {
        this.enablePureAudioPublish = enablePureAudioPublish;
    }

    /**
     * This flag has no setter, so it stays false even when encodeType is set to
     * ENCODE_HEVC_HARDWARE.
     */
    public boolean getStartPublishIs265() {
        return startPublishIs265;
    }

    public boolean isTextureExt() {
        return textureExt;
    }

    public boolean getEnableVideoDump() {
        return enableVideoDump;
    }

    public boolean getAutoClarity() {
        return autoClarity;
    }

    public boolean isUploadControl() {
        return uploadControl;
    }

    public boolean useMultiLink() {
        return multiLink;
    }

    public boolean isFrameSeqContinuity() {
        return frameSeqContinuity;
    }

    public boolean isUseWeakNet() {
        return useWeakNet;
    }

    public boolean isEncodedCallback() {
        return encodedCallback;
    }

    public boolean isForwardCDN() {
        return forwardCDN;
    }

    @Override
    public String toString() {
        // Prints only some fields. With the defaults, the video and rate parts read
        // video=480x864@20 and codeRate=600/1200/2000, giving min, then current, then max.
        return "HYLivePublisherConfig{" +
                "type=" + type +
                ", url=" + url +
                ", videoSource=" + videoSource +
                ", audioSource=" + audioSource +
                ", encodeType=" + encodeType +
                ", video=" + videoWidth + "x" + videoHight + "@" + videoFPS +
                ", codeRate=" + minCodeRate + "/" + curCodeRate + "/" + maxCodeRate +
                ", audioRecordQualityLevel=" + audioRecordQualityLevel +
                ", audioCodeRate=" + audioCodeRate +
                ", audioChannels=" + audioChannels +
                ", enablePureAudioPublish=" + enablePureAudioPublish +
                '}';
    }
}
