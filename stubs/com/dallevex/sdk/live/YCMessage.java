/*
 * Message payloads with public mutable fields and only default constructors, so each field reads
 * as zero, false or null until it is assigned.
 */
package com.dallevex.sdk.live;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native media engine's messages (see HYMedia): messages the media engine
 * posts to the handlers registered with HYMedia.addMsgHandler; the message's what is the code
 * named on each type and obj is the instance.
 */
public class YCMessage {

    /** 1250 */
    public static class NetworkStatus {
        public boolean isBad;
    }

    /** 800 */
    public static class LoginVerifyRes {
        public int resCode;
    }

    /** 602 */
    public static class AudioHeadsetPlug {
        public int isPlugin;
    }

    /** 603 */
    public static class AudioBluetoothConnect {
        public int isConnect;
    }

    /** 601 */
    public static class AudioUsbOtgPlug {
        public int isPlugin;
    }

    /** 901 */
    public static class AudioUsbOtgReconnetResult {
        public int result;
    }

    /** 301 */
    public static class MediaSdkReadyInfo {
        public long sid;
        public long subSid;
        public int state;
    }

    /** 306; the outcome of the last engine init is kept in succ. */
    public static class MediaSdkInitResult {
        /**
         * Because this field is static, one value is shared by every instance rather than held per
         * message, and it stays false until something assigns it.
         */
        public static boolean succ;
    }

    /** 214 */
    public static class NoAvailableVP {
        public int appid;
        public long uid;
        public long sid;
        public int vpType;
    }

    /** 805 */
    public static class HYStreamServerTimeSync {
        public long localTime;
        public long serverTime;
    }

    /** 403 */
    public static class PlaybackAudioRecord {
        public int channelCount;
        public long sampleRate;
        public byte[] data;
    }

    /** 101 */
    public static class VideoLinkInfo {
        public long streamID;
        public int state;
        public int ip;
        public int port;
    }

    /** 201 */
    public static class AudioLinkInfo {
        public long streamId;
        public int state;
        public int ip;
    }

    /** 503 */
    public static class SetVpListResult {
        public long streamId;
        public String streamName;
        public int type;
        public int status;
    }

    /** 113; type 0 is video and type 1 audio, status 1 means publishing. */
    public static class VideoPublishStatus {
        public long streamId;
        public int type;
        public int status;
    }

    /** 217; status is an ordinal of IHYLivePublishListener.PublishStatus. */
    public static class RtmpPublishStatus {
        public long streamId;
        public String streamName;
        public int type;
        public int status;
    }

    /** 215; type 0 is video and type 1 audio. */
    public static class PublishReady {
        public long streamId;
        public String streamName;
        public int type;
        public int status;
    }

    /** 122 */
    public static class DynamicBitrate {
        public long streamId;
        public int bitrate;
    }

    /** 1106 */
    public static class ReportPublishNetwork {
        public long streamId;
        public boolean isRtmp;
        public int blockTime;
        public int lossRate;
    }

    /** 607 */
    public static class EncodedVideoData {
        public long streamId;
        public int frameType;
        public long pts;
        public long dts;
        public int encodeType;
        public byte[] data;
    }

    /** 608 */
    public static class EncodedAudioData {
        public long streamId;
        public int encodeType;
        public long pts;
        public byte[] data;
    }

    /** 609 */
    public static class EncoderException {
        public long streamId;
        public String description;
    }

    /** 610 */
    public static class VideoRequireAnIFrame {
        public long streamId;
    }

    /** 611 */
    public static class EncodedVideoError {
        public long streamId;
        public int errorCode;
        public String description;
    }

    /** 612 */
    public static class EncoderVideoStastic {
        public long streamId;
        public List<Long> pts;
        public List<Long> starttime;
        public List<Long> endtime;
    }

    /** 803 */
    public static class CloudStreamTaskRes {
        public String streamName;
        public int version;
        public int resCode;
        public Map<String, String> resJson;
    }

    /** 219 */
    public static class UploadTestReport {
        public int result;
    }

    /** 218 */
    public static class RtmpReconnection {
        public long streamId;
    }

    /** 305 */
    public static class AppUplinkFlowInfo {
        public long streamId;
        public int flow;
    }

    /** 1200 */
    public static class VideoUploadRate {
        public long streamId;
        public int frameRate;
        public int bitRate;
    }

    /** 1201 */
    public static class AudioUploadRate {
        public long streamId;
        public int frameRate;
        public int bitRate;
    }

    /** 208 */
    public static class AudioCaptureErrorInfo {
        public int errorType;
    }

    /** 1202 */
    public static class AudioCaptureRate {
        public long streamId;
        public int frameRate;
    }

    /** 212; volume of the captured mic audio, 0 to 100. */
    public static class AudioCaptureVolumeInfo {
        public int volume;
    }

    public static class SwitchStreamResult {
        public enum ErrorCode {
            SUCCESS(0),
            FAILED(1);

            private final int value;

            ErrorCode(int value) {
                this.value = value;
            }

            /**
             * Returns 0 for SUCCESS and 1 for FAILED, the values given to the constants.
             */
            public int toInt() {
                return value;
            }
        }
    }

    public static class StreamStatInfo {
        public long uid;
        public int bitrate;
    }
}
