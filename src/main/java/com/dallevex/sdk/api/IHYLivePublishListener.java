/*
 * A callback contract that a publisher implements to receive publishing events: RTMP connection
 * status, audio and video readiness and upload rates, encoded frames, encoder and capture errors,
 * and network and clarity changes.
 */
package com.dallevex.sdk.api;

import java.util.List;
import java.util.Map;

/**
 * 发送数据监听
 */
public interface IHYLivePublishListener {

    void onBGMPlayEnd();

    /**
     * These values are delivered through onRtmpPublishStatus and cover connection outcomes,
     * network quality changes and the first audio and video acknowledgements.
     */
    enum PublishStatus {
        kConnectSuccess,
        kBadUrl,
        kConnectError,
        kInvalidStream,
        kWaitTimeout,
        kSendError,
        kNetStateGood,
        kNetStateBad,
        kFirstVideoACK,
        kFirstAudioACK
    }

    /**
     * Unlike the player listener's version, this callback carries only a result code and no list
     * of failed nodes.
     */
    void onSetVpListResult(int code);

    void onRtmpNeedReconnection();

    void onRtmpPublishStatus(PublishStatus status);

    void onUploadTestReport(int code);

    void onAudioPublishReady(int uid);

    void onAudioPublishStatus(int statusCode);

    void onAudioUploadRate(int callIndex, int droppedNum);

    void onEncodedAudioData(int len, long pts, byte[] buffer);

    void onEncoderException(String info);

    void onUploadFlow(int flow);

    void onVideoRequireAnIFrame();

    void onVideoPublishReady(int uid);

    void onVideoPublishStatus(int statusCode);

    void onVideoUploadRate(int callIndex, int droppedNum);

    /**
     * isKeyFrame arrives as an int rather than a boolean, and both pts and a separate local
     * timestamp in milliseconds come with each frame.
     */
    void onEncodedVideoData(int len, long pts, long localTimestampMs, int isKeyFrame, byte[] buffer);

    void onVideoBitrateChange(int newBitrate);

    void onVideoLinkState(int statusCode);

    void onVideoLinkError();

    void onVideoLinkInfoNotify(int linkType, int errType);

    void onEncoderVideoStastic(List<Long> bufferSet, List<Long> encodeSet, List<Long> pktSet);

    void onEncodeVideoError(int errType, String desc);

    void onAudioCaptureError(int statusCode);

    void onAudioCaptureVolume(int volume);

    void onAudioCaptureRate(int rate);

    void onReportPublishNetwork(boolean isGood, int value, int duration);

    void onClarityConfigChange(int newWidth, int newHeight);

    /**
     * Per-stream task results come with both a code and a global code, plus a string map of extra
     * results.
     */
    void onCloudStreamTaskRes(String stream, int code, int globalCode, Map<String, String> resultMap);

    void onExternalDevicePlug();
}
