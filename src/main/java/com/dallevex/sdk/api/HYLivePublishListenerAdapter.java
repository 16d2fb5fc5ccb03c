/*
 * Gives each callback of IHYLivePublishListener an empty body, so a subclass overrides only the
 * publishing events it needs and drops the others. A publisher reports through it on capture,
 * encoding, upload rate, link state, RTMP status and cloud stream tasks. None of the defaults
 * keeps state, so the calls can arrive in any order.
 */
package com.dallevex.sdk.api;

import java.util.List;
import java.util.Map;

/**
 * Empty IHYLivePublishListener; publishers call it, override the callbacks needed.
 */
public class HYLivePublishListenerAdapter implements IHYLivePublishListener {
    @Override
    public void onBGMPlayEnd() {
    }

    @Override
    public void onSetVpListResult(int code) {
    }

    /**
     * Ignored by default, so a request to reconnect RTMP has no effect unless a subclass acts on
     * it.
     */
    @Override
    public void onRtmpNeedReconnection() {
    }

    @Override
    public void onRtmpPublishStatus(PublishStatus status) {
    }

    @Override
    public void onUploadTestReport(int code) {
    }

    @Override
    public void onAudioPublishReady(int uid) {
    }

    @Override
    public void onAudioPublishStatus(int statusCode) {
    }

    @Override
    public void onAudioUploadRate(int callIndex, int droppedNum) {
    }

    @Override
    public void onEncodedAudioData(int len, long pts, byte[] buffer) {
    }

    @Override
    public void onEncoderException(String info) {
    }

    @Override
    public void onUploadFlow(int flow) {
    }

    /**
     * Empty, so a request for a key frame goes unanswered unless a subclass overrides it.
     */
    @Override
    public void onVideoRequireAnIFrame() {
    }

    @Override
    public void onVideoPublishReady(int uid) {
    }

    @Override
    public void onVideoPublishStatus(int statusCode) {
    }

    @Override
    public void onVideoUploadRate(int callIndex, int droppedNum) {
    }

    /**
     * Encoded video arrives with both pts and a local time in milliseconds, and with isKeyFrame as
     * an int flag. The default drops the frame.
     */
    @Override
    public void onEncodedVideoData(int len, long pts, long localTimestampMs, int isKeyFrame, byte[] buffer) {
    }

    @Override
    public void onVideoBitrateChange(int newBitrate) {
    }

    @Override
    public void onVideoLinkState(int statusCode) {
    }

    @Override
    public void onVideoLinkError() {
    }

    @Override
    public void onVideoLinkInfoNotify(int linkType, int errType) {
    }

    @Override
    public void onEncoderVideoStastic(List<Long> bufferSet, List<Long> encodeSet, List<Long> pktSet) {
    }

    @Override
    public void onEncodeVideoError(int errType, String desc) {
    }

    @Override
    public void onAudioCaptureError(int statusCode) {
    }

    @Override
    public void onAudioCaptureVolume(int volume) {
    }

    @Override
    public void onAudioCaptureRate(int rate) {
    }

    @Override
    public void onReportPublishNetwork(boolean isGood, int value, int duration) {
    }

    @Override
    public void onClarityConfigChange(int newWidth, int newHeight) {
    }

    @Override
    public void onCloudStreamTaskRes(String stream, int code, int globalCode, Map<String, String> resultMap) {
    }

    @Override
    public void onExternalDevicePlug() {
    }
}
