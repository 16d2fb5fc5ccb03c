/*
 * Gives each callback of IHYLivePlayerListener an empty body, so a subclass overrides only the
 * player events it needs and drops every other event. A player calls these methods as playback,
 * stream switches, decoding, P2P, CDN, recorder and statistics events happen. The defaults keep no
 * state and return nothing, so neither the order nor the thread of the calls matters to this
 * class.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;

import java.util.List;
import java.util.Map;

/**
 * Empty IHYLivePlayerListener; players call it, override the callbacks needed.
 */
public class HYLivePlayerListenerAdapter implements IHYLivePlayerListener {
    @Override
    public void onSetVpListResult(int code, String failedVpNodes) {
    }

    /**
     * Playback errors are discarded here. An app that has to stop, retry or show a failure must
     * override this, because the adapter passes nothing on.
     */
    @Override
    public void onError(HYLivePlayer player, HYConstant.LivePlayerError error) {
    }

    @Override
    public void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType livePlayerPlayEventType) {
    }

    @Override
    public void onPlayStatus(HYLivePlayer player, int code) {
    }

    @Override
    public void onRenderStamp(HYLivePlayer player, long timeStamp) {
    }

    @Override
    public void onStartAutoStreamSwitch(HYLivePlayer player, int fromBr, int targetBr) {
    }

    /**
     * One call covers both manual and adaptive switches. isAdaptive tells them apart, isSwitch and
     * errorCode give the outcome, and bitrate gives the rate involved. The default ignores all of
     * them.
     */
    @Override
    public void onSwitchStreamResult(HYLivePlayer player, boolean isSwitch, YCMessage.SwitchStreamResult.ErrorCode errorCode, boolean isAdaptive, int bitrate) {
    }

    @Override
    public void onVideoCodeType(int codeType) {
    }

    /**
     * Decoded audio arrives with its format in the same call, so an override should read
     * channelCount, inSampleRate and bitsPerSample on every call rather than assume one format.
     * The default discards the samples.
     */
    @Override
    public void onDecodedAudioData(int channelCount, int inSampleRate, int bitsPerSample, byte[] buffer) {
    }

    @Override
    public void onDecodedVideoData(HYConstant.HYDecodedVideoData videoData) {
    }

    @Override
    public void onVideoLinkInfoNotify(int linkType, int errType) {
    }

    @Override
    public void onVideoMetaInfoNotify(int hasAudio, int hasVideo) {
    }

    @Override
    public void onRecvStructuredMsg(String msg) {
    }

    @Override
    public void onVideoP2PStatInfo(int uid, int vid, int bConnect, long peerip, int isTcp, int isintranet, int protocol, Map<String, Integer> ksdata, Map<String, Integer> ratedata, Map<Integer, Long> exceptData, Map<String, String> fincode) {
    }

    @Override
    public void onVideoSendAbnormality(int uid, long vid, long timestamp, int reason, int appoffset, Map<Byte, Integer> tUstatUpload, Map<Byte, String> vSendAbnormalItems) {
    }

    @Override
    public void onVoiceRenderVolume(long channelId, int volume) {
    }

    @Override
    public void onVideoViewerStat(long channelId, Map<Integer, Integer> uidMap, Map<Long, YCMessage.StreamStatInfo> mediaList, String lossrate, String rtt, int isHardcode, int width, String quality) {
    }

    @Override
    public void onAudioRenderVolume(long channelId, int volume) {
    }

    @Override
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> staticses) {
    }

    @Override
    public void onVideoStageTime(int uid, long timeStamp) {
    }

    @Override
    public void onStatistic(String type, String[] keys, String[] values) {
    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> volumeMap) {
    }

    /**
     * The FLV-over-HTTP status passes data together with an explicit size, and the default uses
     * neither.
     */
    @Override
    public void onFlvOverHttpStatus(int uid, int type, int isVideo, int timestamp, byte[] data, int size) {
    }

    @Override
    public void onTransTimeInfo(int uid, Map<Integer, Integer> delay) {
    }

    @Override
    public void onVideoDecodeSlowNotify(int uid, int count, int totalTime, int totalDropNum, int checkVal) {
    }

    @Override
    public void onVideoFrameLossNotify(int uid, int dropType, int startSplitTime, int endSplitTime, int splitCount, int packageLossScale) {
    }

    @Override
    public void onCdnRate(int nTryNum,int nLineIdx,int nErrCode,int nCDNMetric) {
    }

    @Override
    public void onNoVideoInfo(int uid) {
    }

    @Override
    public void onRecorderStatus(int recordid, int status, int ret, String desc) {
    }

    @Override
    public void onRecorderRecord(int recordid, String path, int state) {
    }
}
