/*
 * Each nested type is a request object whose constructor copies some of its arguments into public
 * final fields and drops the rest, so only the listed fields can be read back. Several types
 * (camera, group, cloud-mix and push requests, among others) keep no field at all. The types share
 * nothing and hold no state beyond their own fields.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;

import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the native media engine's requests (see HYMedia): requests handed to the media
 * engine through HYMedia.requestMethod; each type carries the arguments of one engine call.
 */
public class YCMediaRequest {

    public static class YCSetConfigs extends YCMediaRequest {
        public final int appId;
        public final Map<Integer, Integer> configs;
        public final boolean global;

        /**
         * The three-argument form is called with global set to false.
         */
        public YCSetConfigs(int appId, Map<Integer, Integer> configs) {
            this(appId, configs, false);
        }

        public YCSetConfigs(int appId, Map<Integer, Integer> configs, boolean global) {
            this.appId = appId;
            this.configs = configs;
            this.global = global;
        }
    }

    public static class YCSetPublisherConfigs extends YCMediaRequest {
        public final int appId;
        public final long streamId;
        public final Map<Integer, Integer> configs;

        public YCSetPublisherConfigs(int appId, long streamId, Map<Integer, Integer> configs) {
            this.appId = appId;
            this.streamId = streamId;
            this.configs = configs;
        }
    }

    public static class YCSetUserInfo extends YCMediaRequest {
        public final int appId;
        public final long uid;
        public final byte[] token;

        public YCSetUserInfo(int appId, long uid, int sid, int subSid, int flag, byte[] token, int reserved) {
            this.appId = appId;
            this.uid = uid;
            this.token = token;
        }
    }

    public static class YCSetMonitorParams extends YCMediaRequest {
        public final String smartCardName;

        public YCSetMonitorParams(String smartCardName) {
            this.smartCardName = smartCardName;
        }
    }

    public static class YCSetRealtimeCachePath extends YCMediaRequest {
        public final String path;

        public YCSetRealtimeCachePath(String path) {
            this.path = path;
        }
    }

    public static class YCStartPublish extends YCMediaRequest {
        public final long sid;
        public final int codeRate;
        public final boolean pureAudio;
        public final long seqId;
        public final byte[] streamName;
        public final long streamId;
        public final int rtmpMode;

        public YCStartPublish(long sid, int codeRate, boolean pureAudio, boolean is265, boolean lowDelay, long seqId,
                              byte[] streamName, byte[] extParam, int clientType, long streamId, byte[] appSysName,
                              byte[] rtmpKey, byte[] rtmpUrl, int rtmpMode, int expectIp) {
            this.sid = sid;
            this.codeRate = codeRate;
            this.pureAudio = pureAudio;
            this.seqId = seqId;
            this.streamName = streamName;
            this.streamId = streamId;
            this.rtmpMode = rtmpMode;
        }
    }

    public static class YCStartUploadTest extends YCMediaRequest {
        public final long streamId;
        public final Map<Integer, Integer> extParam;

        public YCStartUploadTest(long sid, int codeRate, boolean pureAudio, boolean is265, boolean lowDelay, int cmd,
                                 byte[] passThrough, byte[] template, int clientType, long streamId, byte[] data,
                                 Map<Integer, Integer> extParam) {
            this.streamId = streamId;
            this.extParam = extParam;
        }
    }

    public static class YCLeaveAnchorRole extends YCMediaRequest {
        public final long streamId;
        public final String streamName;

        public YCLeaveAnchorRole(int appId, long streamId, String streamName, int type) {
            this.streamId = streamId;
            this.streamName = streamName;
        }
    }

    public static class YCStartMicPublish extends YCMediaRequest {
        public final long streamId;

        public YCStartMicPublish(long streamId) {
            this.streamId = streamId;
        }
    }

    public static class YCStopMicPublish extends YCMediaRequest {
        public final long streamId;

        public YCStopMicPublish(long streamId) {
            this.streamId = streamId;
        }
    }

    public static class YCStartEncodedAudioLive extends YCMediaRequest {
        public final long streamId;

        public YCStartEncodedAudioLive(long streamId, int channels, int sampleRate, int qualityLevel) {
            this.streamId = streamId;
        }
    }

    public static class YCStopEncodedAudioLive extends YCMediaRequest {
        public final long streamId;

        public YCStopEncodedAudioLive(long streamId) {
            this.streamId = streamId;
        }
    }

    public static class YCStartCamera extends YCMediaRequest {
        public YCStartCamera(int cameraType) {
        }
    }

    public static class YCStopCamera extends YCMediaRequest {
    }

    public static class YCSwitchCamera extends YCMediaRequest {
        public YCSwitchCamera(int cameraType) {
        }
    }

    public static class YCStartCameraPublish extends YCMediaRequest {
        public final long streamId;

        public YCStartCameraPublish(long streamId) {
            this.streamId = streamId;
        }
    }

    public static class YCStopCameraPublish extends YCMediaRequest {
        public final long streamId;

        public YCStopCameraPublish(long streamId) {
            this.streamId = streamId;
        }
    }

    public static class YCStartRawVideoPublish extends YCMediaRequest {
        public final long streamId;

        public YCStartRawVideoPublish(long streamId, int width, int height, int fps, int codeRate,
                                      boolean encodeHard, boolean encodeHevc, boolean textureExt) {
            this.streamId = streamId;
        }
    }

    public static class YCStopRawVideoPublish extends YCMediaRequest {
        public final long streamId;

        public YCStopRawVideoPublish(long streamId) {
            this.streamId = streamId;
        }
    }

    public static class YCStartEncodedVideoLive extends YCMediaRequest {
        public final long streamId;

        public YCStartEncodedVideoLive(long streamId, int appId, int codecType, int width, int height, int fps, int codeRate) {
            this.streamId = streamId;
        }
    }

    public static class YCStopEncodedVideoLive extends YCMediaRequest {
        public final long streamId;

        public YCStopEncodedVideoLive(long streamId, int appId) {
            this.streamId = streamId;
        }
    }

    public static class YCStopPublishVideo extends YCMediaRequest {
    }

    public static class YCJoinGroup extends YCMediaRequest {
        public YCJoinGroup(long streamId, String subCid) {
        }
    }

    public static class YCQuitGroup extends YCMediaRequest {
        public YCQuitGroup(long streamId) {
        }
    }

    public static class YCSendStructuredMessage extends YCMediaRequest {
        public YCSendStructuredMessage(long streamId, int type, String message) {
        }
    }

    public static class YCUpdateCloudMix extends YCMediaRequest {
        public YCUpdateCloudMix(String passThru, String appId, String bizName, int controlType,
                                Vector<HYConstant.cloudMixMediaInputInfo> mediaList,
                                Vector<HYConstant.cloudMixResourceInputInfo> resourceList,
                                HYConstant.CloudMixCdnInfo cdnSetting, HYConstant.CloudMixOutputInfo output) {
        }
    }

    public static class YCCloudStreamTaskModify extends YCMediaRequest {
        public final HYConstant.CloudStreamTaskModifyReq req;

        public YCCloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req) {
            this.req = req;
        }
    }

    public static class YCCloudStreamTaskModifyCommon extends YCMediaRequest {
        public final HYConstant.CloudStreamTaskModifyCommonReq req;

        public YCCloudStreamTaskModifyCommon(HYConstant.CloudStreamTaskModifyCommonReq req) {
            this.req = req;
        }
    }

    public static class YCStopCloudMix extends YCMediaRequest {
    }

    public static class YCRtmpFlowControlPolicy extends YCMediaRequest {
        public YCRtmpFlowControlPolicy(long streamId, int policy) {
        }
    }

    public static class YCGetAutoStaticsData extends YCMediaRequest {
        public YCGetAutoStaticsData(int appId, long streamId, int autoQuality, int switchCount, int frameRate) {
        }
    }

    public static class YCPushRawVideoData extends YCMediaRequest {
        public YCPushRawVideoData(long streamId, byte[] data, int timestamp, int colorFormat, byte[] extraData) {
        }
    }

    public static class YCPushRGBAVideoData extends YCMediaRequest {
        public YCPushRGBAVideoData(long streamId, byte[] data, long timestampMs, int colorFormat, int width, int height, byte[] extraData) {
        }
    }

    public static class YCPushVideoTexture extends YCMediaRequest {
        public YCPushVideoTexture(long streamId, int textureId, int width, int height, int rotation, long timestampMs,
                                  float[] matrix, byte[] extraData) {
        }
    }

    public static class YCPushEncodedVideoData extends YCMediaRequest {
        public YCPushEncodedVideoData(long streamId, byte[] data, int size, int pts, int dts, int frameType, int isHevc,
                                      Map<Integer, Integer> extraData) {
        }
    }

    public static class YCPushPcmAudioData extends YCMediaRequest {
        public final long streamId;
        public final byte[] data;
        public final int length;

        public YCPushPcmAudioData(long streamId, byte[] data, int length, int type, int timestamp, int reserved, int frameMs) {
            this.streamId = streamId;
            this.data = data;
            this.length = length;
        }
    }

    public static class YCPushEncodedAudioData extends YCMediaRequest {
        public YCPushEncodedAudioData(long streamId, byte[] data, int size, int encodeType, int pts) {
        }
    }

    public static class YCForceKeyFrame extends YCMediaRequest {
        public YCForceKeyFrame(long streamId) {
        }
    }

    public static class YCSetExtraMetaData extends YCMediaRequest {
        public YCSetExtraMetaData(Map<Byte, Integer> extraMetaData) {
        }
    }

    public static class YCSetAppPublishId extends YCMediaRequest {
        public YCSetAppPublishId(long id) {
        }
    }

    public static class YCEncoderStatistic extends YCMediaRequest {
        public YCEncoderStatistic(long streamId, Map<String, String> info, Map<String, Long> values) {
        }
    }
}
