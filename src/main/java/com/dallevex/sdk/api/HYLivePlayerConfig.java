package com.dallevex.sdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds playback settings with defaults in plain fields, each exposed through a getter and a
 * setter that store values as given, with no checks and no copies. Nothing here is derived or
 * computed, so a value only matters where other code reads it. toString lists most fields but
 * leaves out subSid, gameid, recorderCacheDir, max_record_seconds and jsonConfig.
 */
public class HYLivePlayerConfig {
    private HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;   // 拉流类型, 0:flv  1:  TS
    private HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE; // 软硬解配置，0（软解优先）, 1（硬编优先）2（硬解硬渲）
    private long anchorUid = 0; // 主播 uid，流名计算需要
    private long subSid = 0; // 子房间 id，流名计算需要
    private int coderate = 0; // 请求码率，0: 原始码率
    private int clientType = HYConstant.ClientTypeKey.HY_ANDROID_YY; // 客户端类型
    private int lineId = 3; // 线路id: 0:私有云主线路,3:内网稳定线路，5:直播拉流深渝线
    /**
     * The audio and video minimums both default to 4000 and are set independently.
     */
    private int audioMinBuffer = 4000; // 音频的最小buffer 长度
    private int videoMinBuffer = 4000; // 视频的最小buffer 长度

    private int mLoginModel = 0; // 小于10 是游戏主播， 大于10 是唱吧的, 默认是非唱吧的

    /**
     * The list starts empty, not null, and getIpList hands out this same list, so adding to the
     * returned list changes the config.
     */
    private List<String> ipList = new ArrayList<>(); // 拉流 ip list.

    /**
     * Free-form string pairs, empty by default and handed to callers by getMap in the same way as
     * ipList.
     */
    private Map<String, String> map = new HashMap<>();

    private boolean enableVideoRender = true; // 是否使用内部的渲染，默认是使用的。 如果是用户自己渲染，那么就把这个置为false, 自己监听 onRenderVideo事件进行回调

    private boolean audioDecodedCallback = false; // 是否返回音频解码数据
    private boolean videoDecodedCallback = false; // 是否返回视频解码数据

    private boolean autoSubscribe = true; //是否自动订阅，不订阅就不会接视频，返回onPlay会触发onvideoData回调
    private boolean isResetDecoderIfSizeChanged = false; //视频分辨率改变是否重置解码器
    private boolean isEnableDecoderLowDelayMode = false; //是否使用解码低延迟模式
    private boolean autoBitrate = false; //是否自动调整码率

    private boolean isUsingReUrl = false; // 是否使用recorderUrl
    private boolean resolutionSwitched = false; // 是否在分辨切换信道
    private boolean firstJoin = false; // 是否是第一次进信道

    private String recorderCacheDir = ""; // 录制目录保存地址
    /**
     * The default limit is 100; setMaxRecordSeconds accepts any int, including 0 or negatives.
     */
    private int max_record_seconds = 100;

    /**
     * Both flags stay false until set, and toString prints them, so they show up wherever the
     * config is logged.
     */
    private boolean isUseNewStreamManagement = false;
    private boolean isCarryNewwStreamPackage = false;

    private int gameid = 0;

    /**
     * Both start at 0 and are stored exactly as given; nothing here checks that the end comes
     * after the start.
     */
    private long streamPackageStartTime = 0;
    private long streamPackageEndTime = 0;

    /**
     * Two separate timestamps, both 0 until set; the class never fills them itself.
     */
    private long startPlayTime = 0;
    private long wrapperStartPlayTime = 0;

    /**
     * Starts as an empty string rather than null, though setJsonConfig will still store a null
     * passed to it.
     */
    private String jsonConfig = "";

    public HYConstant.STREAM_MODE_TYPE getStreamType() {
        return streamType;
    }

    /**
     * A null passed here is stored and printed by toString as null.
     */
    public void setStreamType(HYConstant.STREAM_MODE_TYPE streamType) {
        this.streamType = streamType;
    }

    public HYConstant.CODEC_MIME_TYPE getCodecType() {
        return codecType;
    }

    public void setCodecType(HYConstant.CODEC_MIME_TYPE codecType) {
        this.codecType = codecType;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public long getSubSid() {
        return subSid;
    }

    /**
     * Stored with no range check, so negative ids are accepted and 0 stays the default.
     */
    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public void setLoginModel(int iModel) {
        mLoginModel = iModel;
    }

    public void setRecorderCacheDir(String dir) {
        this.recorderCacheDir = dir;
    }

    public void setMaxRecordSeconds(int seconds) {
        this.max_record_seconds = seconds;
    }

    public String getRecorderCacheDir() {
        return this.recorderCacheDir;
    }

    public int getMaxRecordSeconds() {
        return this.max_record_seconds;
    }

    public int getLoginModel() {
        return mLoginModel;
    }

    public int getCoderate() {
        return coderate;
    }

    public void setCoderate(int coderate) {
        this.coderate = coderate;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getVideoMinBuffer() {
        return videoMinBuffer;
    }

    public void setVideoMinBuffer(int videoMinBuffer) {
        this.videoMinBuffer = videoMinBuffer;
    }

    public int getAudioMinBuffer() {
        return audioMinBuffer;
    }

    public void setAudioMinBuffer(int audioMinBuffer) {
        this.audioMinBuffer = audioMinBuffer;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getIpList() {
        return ipList;
    }

    /**
     * Replaces the list reference; passing null makes getIpList return null and toString print
     * "null".
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Replaces the map reference in the same way as setIpList, null included.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public boolean isEnableVideoRender() {
        return enableVideoRender;
    }

    public void setEnableVideoRender(boolean enableVideoRender) {
        this.enableVideoRender = enableVideoRender;
    }

    public void setAudioDecodedCallback(boolean value) {
        this.audioDecodedCallback = value;
    }

    public boolean isAudioDecodedCallback() {
        return audioDecodedCallback;
    }

    public void setVideoDecodedCallback(boolean value) {
        this.videoDecodedCallback = value;
    }

    public boolean isVideoDecodedCallback() {
        return videoDecodedCallback;
    }

    public void setAutoSubscribe(boolean enable) {
        this.autoSubscribe = enable;
    }

    public boolean isAutoSubscribe() {
        return autoSubscribe;
    }

    public void setResetDecoderIfSizeChanged(boolean enable) {
        this.isResetDecoderIfSizeChanged = enable;
    }

    /**
     * The getter is spelled isReSetDecoderIfSizeChanged while the setter is
     * setResetDecoderIfSizeChanged; both use the same field.
     */
    public boolean isReSetDecoderIfSizeChanged() {
        return isResetDecoderIfSizeChanged;
    }

    public void setEnableDecoderLowDelayMode(boolean enable) {
        this.isEnableDecoderLowDelayMode = enable;
    }

    public boolean isEnableDecoderLowDelayMode() {
        return isEnableDecoderLowDelayMode;
    }

    public void setAutoBitrate(boolean enable) {
        this.autoBitrate = enable;
    }

    public boolean getAutoBitrate() {
        return autoBitrate;
    }


    public void setIsUsingReUrl(boolean isUsingReUrl) {
        this.isUsingReUrl = isUsingReUrl;
    }

    /**
     * This getter starts with a capital I, unlike the other accessors, and reads the field that
     * setIsUsingReUrl writes.
     */
    public boolean IsUsingReUrl() {
        return isUsingReUrl;
    }

    public void setResolutionSwitched(boolean resolutionSwitched) {
        this.resolutionSwitched = resolutionSwitched;
    }

    /**
     * Has the same name as its field and no get or is prefix; it returns whatever
     * setResolutionSwitched last stored.
     */
    public boolean resolutionSwitched() {
        return resolutionSwitched;
    }

    public void setFirstJoin(boolean firstJoin) {
        this.firstJoin = firstJoin;
    }

    /**
     * Named like resolutionSwitched, it returns the value setFirstJoin last stored.
     */
    public boolean firstJoin() {
        return firstJoin;
    }

    public void setUseNewStreamManagement(boolean flag) {
        this.isUseNewStreamManagement = flag;
    }

    public boolean isUseNewStreamManagement() {
        return isUseNewStreamManagement;
    }

    public void setCarryNewwStreamPackage(boolean flag) {
        this.isCarryNewwStreamPackage = flag;
    }

    public boolean isCarryNewwStreamPackage() {
        return isCarryNewwStreamPackage;
    }

    public void setStreamPackageStartTime(long time) {
        this.streamPackageStartTime = time;
    }

    public long getStreamPackageStartTime() {
        return this.streamPackageStartTime;
    }

    public void setStreamPackageEndTime(long time) {
        this.streamPackageEndTime = time;
    }

    public long getStreamPackageEndTime() {
        return this.streamPackageEndTime;
    }

    public void setStartPlayTime(long time) {
        this.startPlayTime = time;
    }

    public long getStartPlayTime() {
        return this.startPlayTime;
    }

    public void setWrapperStartPlayTime(long time) {
        this.wrapperStartPlayTime = time;
    }

    public long getWrapperStartPlayTime() {
        return this.wrapperStartPlayTime;
    }

    public void setGameId(int gameid) {
        this.gameid = gameid;
    }

    /**
     * Package-private, so only classes in com.dallevex.sdk.api can read the game id back.
     */
    int getGameId() {
        return this.gameid;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public String getJsonConfig() {
        return this.jsonConfig;
    }


    @Override
    public String toString() {
        // Builds one line by string concatenation; ipList and map are printed through their own
        // toString, and the enums through theirs.
        return "HYLivePlayerConfig{" +
                "streamType=" + streamType +
                ", codecType=" + codecType +
                ", anchorUid=" + anchorUid +
                ", coderate=" + coderate +
                ", clientType=" + clientType +
                ", lineId=" + lineId +
                ", audioMinBuffer=" + audioMinBuffer +
                ", videoMinBuffer=" + videoMinBuffer +
                ", mLoginModel=" + mLoginModel +
                ", ipList=" + ipList +
                ", map=" + map +
                ", enableVideoRender=" + enableVideoRender +
                ", audiodecodedCallback=" + audioDecodedCallback +
                ", videodecodedCallback=" + videoDecodedCallback +
                ", autoSubscribe=" + autoSubscribe +
                ", isResetDecoderIfSizeChanged=" + isResetDecoderIfSizeChanged +
                ", isEnableDecoderLowDelayMode=" + isEnableDecoderLowDelayMode +
                ", autoBitrate=" + autoBitrate +
                ", isUsingReUrl=" + isUsingReUrl +
                ", resolutionSwitched=" + resolutionSwitched +
                ", firstJoin=" + firstJoin +
                ", isUseNewStreamManagement=" + isUseNewStreamManagement +
                ", isCarryNewwStreamPackage=" + isCarryNewwStreamPackage +
                ", streamPackageStartTime=" + streamPackageStartTime +
                ", streamPackageEndTime=" + streamPackageEndTime +
                ", startPlayTime=" + startPlayTime +
                ", wrapperStartPlayTime=" + wrapperStartPlayTime +
                '}';
    }
}
