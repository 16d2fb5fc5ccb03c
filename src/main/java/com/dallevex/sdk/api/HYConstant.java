/*
 * Groups the SDK's public enums, numeric keys and plain parameter holders in one place. Several
 * enums carry an explicit integer code in value that can differ from their ordinal. The cloud-mix
 * and cloud-stream types are mutable field holders that callers fill before passing them on.
 */
package com.dallevex.sdk.api;

import java.util.Map;

/**
 * Constants, enums and plain value types shared by the publisher, the player and the engine.
 */
public class HYConstant {

    public enum PUBLISH_PROTOCOL {
        UNKNOWN_PUBLISH,
        UDP_PUBLISH,
        RTMP_PUBLISH
    }

    public enum PUBLISH_SOURCE {
        /**
         * getValue returns these explicit codes, not the ordinal. Video sources use 0 to 2 and
         * audio sources 10 to 12, so AUDIO_SOURCE_MIC has ordinal 3 but value 10. Code that needs
         * the numeric source code must use getValue, never ordinal().
         */
        VIDEO_SOURCE_CAMERA(0),
        VIDEO_SOURCE_YUV(1),
        VIDEO_SOURCE_ENCODED(2),
        AUDIO_SOURCE_MIC(10),
        AUDIO_SOURCE_PCM(11),
        AUDIO_SOURCE_ENCODED(12);

        private final int value;

        PUBLISH_SOURCE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VIDEO_ENCODE_TYPE {
        ENCODE_AVC_HARDWARE,
        ENCODE_AVC_SOFTWARE,
        ENCODE_HEVC_HARDWARE
    }

    public enum CODEC_MIME_TYPE {
        CODEC_MIME_NONE,
        CODEC_MIME_H264,
        CODEC_MIME_H265
    }

    /** Ordinals are the line stream types the stream manager hands out. */
    public enum STREAM_MODE_TYPE {
        /**
         * Reordering these constants changes the ordinal each one maps to, so a new type must go
         * at the end.
         */
        FLV_STREAM,
        TS_STREAM,
        HY_PRIVATE
    }

    public enum LINK_MIC_TYPE {
        LINK_MIC_STANDARD,
        LINK_MIC_RESERVED
    }

    public enum VIDEO_COLOR_FORMAT {
        /**
         * I420, NV21 and RGBA carry codes 0, 1 and 2. Because getValue does not use the ordinal,
         * adding a format in the middle leaves the other codes unchanged.
         */
        VIDEO_COLOR_FORMAT_I420(0),
        VIDEO_COLOR_FORMAT_NV21(1),
        VIDEO_COLOR_FORMAT_RGBA(2);

        private final int value;

        VIDEO_COLOR_FORMAT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VIDEO_FRAME_TYPE {
        VIDEO_FRAME_P(0),
        VIDEO_FRAME_I(1);

        private final int value;

        VIDEO_FRAME_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AUDIO_ENCODE_TYPE {
        AUDIO_ENCODE_AAC(0),
        AUDIO_ENCODE_OPUS(1);

        private final int value;

        AUDIO_ENCODE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HYAudioSourceType {
        AudioSourceTypeMic(0),
        AudioSourceTypeMix(1);

        private final int value;

        HYAudioSourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CloudMixType {
        template(0),
        smooth(1);

        private final int value;

        CloudMixType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ResourceType {
        image(0);

        private final int value;

        ResourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HyStructuredMessageType {
        HyStructuredMessageText(0);

        private final int value;

        HyStructuredMessageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RtmpFlowControlPolicy {
        FlowControlDefault(0);

        private final int value;

        RtmpFlowControlPolicy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AudioLoudspeakerStatusStrategy {
        AudioLoudspeakerOff(0),
        AudioLoudspeakerOn(1);

        private final int value;

        AudioLoudspeakerStatusStrategy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HardDecoderStaffMode {
        SIMPLIFIED,
        GPURENDER
    }

    public enum RunEnvType {
        domesticOfficial,
        domesticDebug
    }

    public enum ScaleMode {
        AspectFit,
        AspectFill
    }

    public enum PlayerViewType {
        SurfaceView,
        TextureView
    }

    public enum LivePlayerPlayEventType {
        STREAM_LINK_CONNECTED,
        STREAM_LINK_DISCONNECTED,
        STREAM_LINK_SERVER_REJECT,
        VIDEO_STREAM_ARRIVE,
        VIDEO_STREAM_START,
        VIDEO_STREAM_STOP,
        VIDEO_RENDER_START,
        VIDEO_RENDER_STOP,
        AUDIO_STREAM_ARRIVE
    }

    public enum LivePlayerError {
        PLAY_ERROR_NONE,
        PLAY_ERROR_NO_STREAM
    }

    public static class ClientTypeKey {
        public static final int HY_ANDROID_YY = 2;
    }

    /** Keys of the upload-test parameters. */
    public static class NetWorkTestConfig {
        /**
         * Each nested class exists only to carry its key in the static constant value; the five
         * keys run from 1 to 5.
         */
        public static class BandWidthValue {
            public static final int value = 1;
        }

        public static class NetWorkResInterval {
            public static final int value = 2;
        }

        public static class NetWorkTestDuration {
            public static final int value = 3;
        }

        public static class BandWidthMid_Rata {
            public static final int value = 4;
        }

        public static class BandWidthHigh_Rate {
            public static final int value = 5;
        }
    }

    /**
     * Four public fields set in one constructor; toString prints all of them for logging.
     */
    public static class SignalClientInfo {
        public String os;
        public String yymeta;
        public RunEnvType envType;
        public boolean useHttps;

        public SignalClientInfo(String os, String yymeta, RunEnvType envType, boolean useHttps) {
            this.os = os;
            this.yymeta = yymeta;
            this.envType = envType;
            this.useHttps = useHttps;
        }

        @Override
        public String toString() {
            return "SignalClientInfo{os=" + os + ", yymeta=" + yymeta + ", envType=" + envType + ", useHttps=" + useHttps + '}';
        }
    }

    public static class MonitorReportInfo {
        public String serviceName;
        public String statsUrl;
        public String configUrl;

        public MonitorReportInfo(String serviceName, String statsUrl, String configUrl) {
            this.serviceName = serviceName;
            this.statsUrl = statsUrl;
            this.configUrl = configUrl;
        }

        @Override
        public String toString() {
            return "MonitorReportInfo{serviceName=" + serviceName + ", statsUrl=" + statsUrl + ", configUrl=" + configUrl + '}';
        }
    }

    /**
     * Edge coordinates of a rectangle in the mix; all four are 0 when created.
     */
    public static class CloudMixPosInfo {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /**
     * One input stream of a cloud mix: whose stream it is, where it is placed, its stacking order
     * and how it is scaled. Each instance gets its own position object, so changing tPutPos of one
     * input never moves another. scaleModel defaults to aspectFill.
     */
    public static class cloudMixMediaInputInfo {
        public enum scaleType {
            aspectFit,
            aspectFill
        }

        public long anchorUid;
        public String streamName;
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public int zOrder;
        public int model;
        public scaleType scaleModel = scaleType.aspectFill;
        public boolean isCrop;
    }

    /**
     * Holds the same position and stacking fields for a resource. resourceType is a plain int
     * rather than the ResourceType enum, so an enum constant enters through getValue, with image
     * giving 0.
     */
    public static class cloudMixResourceInputInfo {
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public int resourceType;
        public boolean isCrop;
        public int zOrder;
        public String content;
        public String sName;
    }

    public static class CloudMixCdnInfo {
        public String additionalParam;
        public String streamName;

        public CloudMixCdnInfo(String additionalParam, String streamName) {
            this.additionalParam = additionalParam;
            this.streamName = streamName;
        }
    }

    /**
     * toString shows only size, bitrate and frame rate; the audio and mode fields are left out of
     * logs.
     */
    public static class CloudMixOutputInfo {
        public int width;
        public int height;
        public int bitrate;
        public int frameRate;
        public int codeType;
        public int audioSampleRate;
        public int audioChannels;
        public int audioChannelLayout;
        public boolean forceMixOutput;
        public int outUseModel;

        @Override
        public String toString() {
            return "CloudMixOutputInfo{" + width + "x" + height + ", bitrate=" + bitrate + ", frameRate=" + frameRate + '}';
        }
    }

    /** A modify request of a cloud stream task; each request takes the next version number. */
    public static class CloudStreamTaskModifyReq {
        /**
         * One counter is shared by all requests, subclasses included, because the static field
         * lives in this base class.
         */
        private static int sVersion = 0;
        public String streamName;
        public Map<String, String> params;
        private final int version;

        /**
         * The map is stored as given, so later changes the caller makes to it show up in the
         * request.
         */
        public CloudStreamTaskModifyReq(String streamName, Map<String, String> params) {
            this.streamName = streamName;
            this.params = params;
            // Locking on the class object makes the increment atomic, so two requests built at the
            // same time never get the same number. The first request gets 1 and the next gets 2.
            // After Integer.MAX_VALUE the counter wraps to negative numbers.
            synchronized (CloudStreamTaskModifyReq.class) {
                version = ++sVersion;
            }
        }

        public int getVersion() {
            return version;
        }
    }

    /**
     * Adds no fields of its own and draws its version from the same counter as its base class.
     */
    public static class CloudStreamTaskModifyCommonReq extends CloudStreamTaskModifyReq {
        public CloudStreamTaskModifyCommonReq(String streamName, Map<String, String> params) {
            super(streamName, params);
        }
    }

    /**
     * A decoded frame as raw bytes with its width, height and presentation time stamp; no pixel
     * format is recorded with it.
     */
    public static class HYDecodedVideoData {
        public byte[] data;
        public int width;
        public int height;
        public long pts;
    }
}
