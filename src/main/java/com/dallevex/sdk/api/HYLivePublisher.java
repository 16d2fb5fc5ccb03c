/*
 * Wraps one live-publishing session on top of the HYMedia singleton. Each operation becomes a
 * YCMediaRequest sent through HYMedia.requestMethod, and results come back as Android Messages on
 * a private HandlerThread, where handle() filters them by the current stream id and forwards them
 * to the HYLivePublishListenerAdapter. The expected order is create, setConfig, login (which
 * derives the stream id and pushes per-stream settings), then camera preview or video/audio
 * publishing and frame pushes, and finally logOut or release. Atomic flags make login and the
 * start/stop calls act once per state change, and a table of fps/bitrate steps picks the frame
 * rate when dynamic bitrate notices arrive.
 */
package com.dallevex.sdk.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.sdk.live.AudioFilePlayer;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.streamManage.streamManagementClient;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.YCVideoPreview;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HYLivePublisher {
    private static final String TAG = "HYSDK/HYLivePublisher";

    /**
     * Plain holder of an id and timestamp pair, both 0 by default; as a non-static inner class it
     * needs an enclosing publisher instance to be created.
     */
    public class St_TsInfo {
        public int id = 0;
        public int ts = 0;
    }

    /**
     * Message codes posted by the camera status listener to mMsgHandler and dispatched in
     * handle(), kept separate from the numeric HYMedia notification codes handled there.
     */
    private static class CameraOperation {
        private static final int CAMERA_PREVIEW_CREATED = 0x01;
        private static final int CAMERA_PREVIEW_STOP = 0x02;
        private static final int CAMERA_PREVIEW_SUCCESS = 0x03;
        private static final int CAMERA_OPEN_FAILED = 0x04;
    }

    /**
     * Owns the looper behind mMsgHandler; started in init and quit in release, after which
     * messages sent to mMsgHandler are no longer handled.
     */
    private HandlerThread mHandleThread;
    /**
     * Receives both camera-callback messages and HYMedia notifications (registered in init) and
     * runs handle() for them on the background thread.
     */
    private Handler mMsgHandler;
    /**
     * Bound to the main looper because the preview View is added to and removed from the layout
     * there, and Android views must be changed on their UI thread.
     */
    private Handler mMsgMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Toggled by switchCamera and overwritten from the config in commitConfig; passed to
     * YCStartCamera when preview starts.
     */
    private int mCameraType = 1;    // 1: front camera, 0: back camera
    /**
     * Set by startCameraPreview; handle() adds the preview view to it or clears it on the main
     * thread, and release uses it to decide whether to detach the camera listener.
     */
    private HYCameraPreViewLayout mCameraPreViewLayout = null;

    /**
     * getAndSet(true) in login and getAndSet(false) in logOut make each body run at most once per
     * cycle; the start methods return early while it is false.
     */
    private AtomicBoolean mIsLogin = new AtomicBoolean(false);
    /**
     * Tick count taken at login; the link-error branch of message 101 waits until 15 * 1000 ticks
     * have passed since this value.
     */
    private long mLoginStamp = 0;
    /**
     * Packed IPv4 address, most significant byte first as getPublishIpStr reads it; set on link
     * connect and reset to 0 on disconnect.
     */
    private int mPublishIp = 0;  //publish ip
    /**
     * Reported by isConnected; set and cleared by link messages 101 and 201 for the current
     * stream, and cleared in release.
     */
    private boolean mIsLinkConnect = false;
    /**
     * getAndSet in startPublishVideo and stopPublishVideo means only a real state change sends
     * requests; the push methods check it before sending frames.
     */
    private AtomicBoolean mIsVideoPublishing = new AtomicBoolean(false);  //记录视频发布状态
    private AtomicBoolean mIsAudioPublishing = new AtomicBoolean(false);
    /**
     * Plain boolean cleared by stopCameraPreview and by the CAMERA_OPEN_FAILED message, so a later
     * startCameraPreview is not ignored.
     */
    private boolean mIsPreviewing = false;     //标识是否预览中
    /**
     * Gates forwarding of capture-volume message 212 to the listener; set only when audio
     * publishing starts from the mic source.
     */
    private boolean mIsMicOpened = false;      //标识是否初始化麦克风语音
    private boolean mIsBGMPlaying = false;     //标识是否播放BGM
    /**
     * Only toggled by startCaptureScreen and stopCaptureScreen and checked in release.
     */
    private boolean mIsScreenCaputure = false;   //标识是否需要屏幕截图

    /**
     * Copied from the config at login and in startPublishVideo; logOut uses it to choose the leave
     * request variant.
     */
    private HYConstant.PUBLISH_PROTOCOL mPublishType = HYConstant.PUBLISH_PROTOCOL.UNKNOWN_PUBLISH;

    private int mAppId = 0;
    /**
     * Session id passed to YCStartPublish and YCStartUploadTest; set only through setSid, so it
     * stays 0 until that is called.
     */
    private long mSid = 0;
    /**
     * Derived from the stream name at login and reset to 0 at logOut; per-stream requests and the
     * message filters in handle() key on it.
     */
    private long mStreamId = 0;    // 0 is not valid
    /**
     * Must be set through setConfig before login, start/stop or push calls, since those read it
     * without a null check.
     */
    private HYLivePublisherConfig mConfig = null;

    private AudioFilePlayer mAudioFilePlayer = null;   //播放背景音乐
    /**
     * End-of-playback callback created in playBGM and handed to the player; forwards to the
     * listener's onBGMPlayEnd.
     */
    private AudioFilePlayer.PlayerEndNotify mPlayerEndNotify = null;

    /**
     * May be null; each callback site checks it before use.
     */
    private HYLivePublishListenerAdapter mPublishListener = null;
    /**
     * Suffix appended to log lines to tell instances apart, built from this object's hash code in
     * hex in init.
     */
    private String mDescription = "";
    private String mStreamName = "";
    private long mSeqId = 0;
    private String mExtParam = "";
    private String mAppSysName = "";

    /**
     * Together with publishConfigParam, must be non-null for handleRtmpReconnection to notify the
     * listener.
     */
    private streamManagementClient mStreamManagementClient = null;
    /**
     * Built by setGetPushConfParam; in the shown code only its presence is checked.
     */
    private HYPublishConfigParam publishConfigParam = null;

    /********  自动码率/帧 控制*********/
    private int mActualBandWidth = 0;
    private boolean mSetBwFlag = true;
    /**
     * Target bitrate left by the last adjustment; the next non-initial adjustment starts from it.
     */
    private int mDstVideoBitrate = 0;
    /**
     * Frame rate chosen by the last adjustment; passed to the listener and to the statistics
     * request in message 122.
     */
    private int mDstVideoFrameRate = 0;
    /**
     * Captured with mInitVideoCodeRate from the config on the first adjustment after each video
     * start; the guard in adjustEncCfgByBitRate rejects fps above it, and findBestConfig compares
     * its fallback bitrate against the initial rate.
     */
    private int mInitVideoFps = 0;
    private int mInitVideoCodeRate = 0;
    /**
     * Row of the fps/bitrate table in use; chosen on the first adjustment when a row's first step
     * equals the initial fps and bitrate, otherwise it keeps its previous value (0 on a new
     * instance).
     */
    private int mModelNum = 0;
    /**
     * Counts adjustments that changed the frame rate; reset by stopPublishVideo and reported
     * through YCGetAutoStaticsData.
     */
    private int mautoFpsSwitchCnt = 0;
    /**
     * True until the first adjustment reads the initial config; stopPublishVideo sets it back so
     * the next session starts from the config again.
     */
    private boolean mInitCfgFlag = true;
    private int mDstVideoWidth = 0;
    private int mDstVideoHeight = 0;

    /******   音量  ********/
    private AtomicInteger mMicVolume = new AtomicInteger(100);
    /**
     * Both volumes start at 100 and are remembered so unmute and startPublishAudio can re-apply
     * them; muting sends 0 without changing the stored value.
     */
    private AtomicInteger mBGMVolume = new AtomicInteger(100);

    private int[][] mResolution = {{480, 864}};  //对应的分辨率列表
    // fps/bitrate(kbps) steps per model
    private int[][][] mFpsBitrate = {
            {{30, 2000}, {28, 1900}, {27, 1800}, {25, 1700}, {23, 1600}, {21, 1500}, {20, 1400}, {18, 1300}, {17, 1200}, {15, 1100}},
            {{28, 2000}, {26, 1900}, {25, 1800}, {23, 1700}, {22, 1600}, {20, 1500}, {18, 1400}, {17, 1300}, {15, 1200}},
            {{25, 2000}, {23, 1900}, {22, 1800}, {21, 1700}, {19, 1600}, {18, 1500}, {16, 1400}, {15, 1300}},
            {{22, 2000}, {21, 1900}, {19, 1800}, {18, 1700}, {17, 1600}, {16, 1500}, {15, 1400}},
            {{20, 2000}, {19, 1900}, {18, 1800}, {17, 1700}, {15, 1600}},
            {{18, 2000}, {17, 1900}, {16, 1800}, {15, 1700}}
    };

    /*********  操作代码    **********/

    public static HYLivePublisher create() {
        // The constructor is private, so this factory is the way to obtain an instance; each call
        // starts a new handler thread through init.
        return new HYLivePublisher();
    }



    /**
     * 资源释放
     */
    public void release() {
        // Tears down in a fixed order: detach from HYMedia messages first so no notification is
        // handled mid-shutdown, then logOut (which already stops audio and video), then stop
        // whatever is still flagged, and quit the handler thread last.
        YCLog.info(TAG, "release live publisher streamName: " + mStreamName + " " + mDescription);
        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        logOut();
        if (mCameraPreViewLayout != null) {
            // Clears the camera listener only if a preview layout was set, that is, after
            // startCameraPreview ran.
            HYMedia.getInstance().setCameraStatusListener(null);
        }
        if(mIsScreenCaputure) {
            stopCaptureScreen();
        }
        if (mIsVideoPublishing.get()) {
            stopPublishVideo();
        }
        if(mIsPreviewing){
            stopCameraPreview();
        }
        if (mIsAudioPublishing.get()) {
            stopPublishAudio();
        }
        if (mIsBGMPlaying) {
            stopBGM();
        }
        mIsLinkConnect = false;
        mStreamName = "";

        // Once the looper quits, messages sent to mMsgHandler are dropped, and init is not run
        // again for this instance.
        mHandleThread.quit();
    }

    public void setConfig(HYLivePublisherConfig config) {
        // Stores the config and pushes it: commitConfig sends the app-wide keys, while
        // commitStreamConfig acts only once login has set a stream id, which is why login commits
        // the stream config again.
        mConfig = config;
        commitConfig();
        commitStreamConfig();
    }

    public HYLivePublisherConfig getConfig() {
        return mConfig;
    }


    /**
     * 拉取原始的摄像头数据，进行预览
     * @param previewView 预览的窗口
     */
    public void startCameraPreview(HYCameraPreViewLayout previewView) {
        // Returns early while already previewing. Otherwise registers a camera listener that
        // relays each event to the handler thread, then asks HYMedia to open the camera selected
        // by mCameraType.
        YCLog.info(TAG, "startCameraPreview appId: " + mAppId + " streamId: " + mStreamId + " streamName: " + mStreamName +
                " isPreviewing:" + mIsPreviewing + mDescription);
        if(mIsPreviewing) {
            return;
        }

        // Set before the camera request, so a second call during startup returns early.
        mIsPreviewing = true;
        this.mCameraPreViewLayout = previewView;
        // Callbacks may arrive on any thread; each one posts a CameraOperation message instead of
        // touching views directly.
        HYMedia.getInstance().setCameraStatusListener(new HYCameraStatusListener() {

            @Override
            public void onPreviewCreated(YCVideoPreview preview) {
                YCLog.info(TAG, "CameraStatus: onPreviewCreated");

                // Placing the SurfaceView's surface on top of its window keeps the preview drawn
                // above other content in the layout.
                if(preview instanceof SurfaceView){
                    ((SurfaceView)preview).setZOrderOnTop(true);
                }

                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_CREATED, preview));
            }

            @Override
            public void onPreviewStartSuccess() {
                YCLog.info(TAG, "CameraStatus: onPreviewStartSuccess");
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_SUCCESS));
            }

            @Override
            public void onPreviewStartFailed() {
                // Only logged; mIsPreviewing stays true here, unlike on the open-failed path.
                YCLog.info(TAG, "CameraStatus: onPreviewStartFailed");
            }

            @Override
            public void onPreviewStopped() {
                YCLog.info(TAG, "CameraStatus: onPreviewStopped");
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_STOP));
            }

            @Override
            public void onOpenCameraFailed(HYCameraStatusListener.FailReason reason, String what) {
                Log.d(TAG, "CameraStatus: onOpenCameraFailed reason:" + what);
                // handle() clears mIsPreviewing for this message, so startCameraPreview can be
                // retried.
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_OPEN_FAILED));
            }

            @Override
            public void onVideoRecordStarted() {
                Log.d(TAG, "CameraStatus: onVideoRecordStarted");
            }

            @Override
            public void onVideoRecordStopped() {
                Log.d(TAG, "CameraStatus: onVideoRecordStopped");
            }
        });
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartCamera(mCameraType));
    }

    public void stopCameraPreview() {
        YCLog.info(TAG, "stopCameraPreview appId: " + mAppId + " streamId: " + mStreamId + " streamName: " + mStreamName +
                " isPreviewing:" + mIsPreviewing + mDescription);
        // Sent even if no preview is running; the resulting onPreviewStopped callback makes
        // handle() clear the preview views.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCamera());
        mIsPreviewing = false;
    }


    /**
     * start Pubish Video  in Audio-video Mixed mode
     */
    public void startPublishVideo() {
        // Requires login. The protocol is re-read from the config and logged before the
        // repeat-call check.
        if (!mIsLogin.get()) {
            YCLog.error(TAG, "startPublishVideo without login!!!");
            return;
        }

        mPublishType = mConfig.getType();
        YCLog.info(TAG, "[Stage]startPublishVideo protocol: " + mPublishType + " isVideoPublishing:" + mIsVideoPublishing + " source:" + mConfig.getVideoSource() +
                mDescription);
        // getAndSet returns the old value, so a second call while publishing returns here without
        // resending requests.
        if (mIsVideoPublishing.getAndSet(true)) {
            return;
        }

        HYMedia.getInstance().setEnableVideoDump(mConfig.getEnableVideoDump());
        // Dispatches on the configured video source; for a source matching none of the three
        // branches the flag is still set but no start request is sent.
        if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartCameraPublish(mStreamId));
        }else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartRawVideoPublish(mStreamId, mConfig.getVideoWidth(),
                    mConfig.getVideoHight(), mConfig.getVideoFPS(), mConfig.getCurCodeRate(), mConfig.isEncodeHard(),mConfig.isEncodeHevc(),mConfig.isTextureExt()));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED) {
            // Codec id for the encoded source: 1 when the config selects HEVC, otherwise 0.
            int codecType = 0;
            if (mConfig.isEncodeHevc() == true) {
                codecType = 1;
            }
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartEncodedVideoLive(mStreamId, mAppId, codecType,
                    mConfig.getVideoWidth(), mConfig.getVideoHight(), mConfig.getVideoFPS(), mConfig.getCurCodeRate()));
        }
    }

    public void stopPublishVideo() {
        YCLog.info(TAG, "[Stage]stopPublishVideo appId: " + mAppId + " publishType: " + mPublishType + " isPublishing:" + mIsVideoPublishing + mDescription);
        // Only the call that flips the flag from true to false sends a stop request.
        if (!mIsVideoPublishing.getAndSet(false)) {
            return;
        }
        // The source is read from the current config, so it should still match the one used at
        // start for the right stop request to go out.
        if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCameraPublish(mStreamId));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopRawVideoPublish(mStreamId));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopEncodedVideoLive(mStreamId, mAppId));
        } else {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopPublishVideo());
        }
        // Releases the texture readback helper used by pushTextureToSoftEncode and resets
        // auto-clarity state, so the next session re-reads its initial fps and bitrate.
        HYDrawUtil.getInstance().uninit();
        mInitCfgFlag = true;
        mautoFpsSwitchCnt = 0;
    }


    /**
     * 开始发布语音
     */
    public void startPublishAudio() {
        if (!mIsLogin.get()) {
            YCLog.error(TAG, "startPublishAudio without login!!!");
            return;
        }

        YCLog.info(TAG, "[Stage]startPublishAudio isPublishing:" + mIsAudioPublishing +
                " appId: " + mAppId + " streamId:" + mStreamId +
                " audio source: " + mConfig.getAudioSource() +
                " audioChannel:" + mConfig.getAudioChannels() +
                " audioSample:" + mConfig.getAudioSample() +
                mDescription);

        // As with video, the flag is set before the source check, so an unsupported source leaves
        // it true with nothing started.
        if(mIsAudioPublishing.getAndSet(true)){
            return;
        }

        if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartMicPublish(mStreamId));
            // Re-applies the stored mic volume, so a setMicVolume made before publishing takes
            // effect.
            setMicVolume(mMicVolume.get());
            // Enables forwarding of capture-volume messages (212) in handle().
            mIsMicOpened = true;
        } else if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM) ||
                mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED)) {
            // PCM and encoded sources share one request carrying channels, sample rate and audio
            // quality level.
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartEncodedAudioLive(mStreamId, mConfig.getAudioChannels(), mConfig.getAudioSample(), mConfig.getAudioRecordQualityLevel()));
            mIsMicOpened = false;
        } else {
            YCLog.info(TAG, "startPublishAudio Error! does not support source type, appId: " + mAppId+ " streamId:" + mStreamId + " audio source: " + mConfig.getAudioSource() + mDescription);
        }
    }

    /**
     * 停止发布语音
     */
    public void stopPublishAudio() {
        YCLog.info(TAG, "[Stage]stopPublishAudio isPublishing:" + mIsAudioPublishing + " appId: " + mAppId + " streamId:" + mStreamId +mDescription);
        // The mic stop path clears mIsMicOpened so capture-volume messages stop reaching the
        // listener; the encoded path leaves it false as start set it.
        if(!mIsAudioPublishing.getAndSet(false)){
            return;
        }
        if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopMicPublish(mStreamId));
            mIsMicOpened = false;
        } else if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM) ||
                mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopEncodedAudioLive(mStreamId));
        } else {
            YCLog.info(TAG, "stopPublishAudio Error! does not support source type, appId: " + mAppId +  "audio source: " + mConfig.getAudioSource() +mDescription);
        }
    }

    /**
     * join sub channel
     *
     * @param subCid  sub cid
     */
    public void joinGroup(String subCid) {
        // Uses the current mStreamId, which is 0 before login and after logOut.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, subCid));
    }
    public void quitGroup() {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCQuitGroup(mStreamId));
    }

    /**
     * send structured message
     *
     * @param type     structured message type
     * @param message  message content
     */
    public void sendStructuredMessage(HYConstant.HyStructuredMessageType type,String message) {
        YCLog.info(TAG,"sendStructuredMessage type" + type);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSendStructuredMessage(mStreamId, type.getValue(), message));
    }

    /**
     * 更新云端转码(合流)配置
     *
     * @param passThru               pass thru attribute
     * @param appId                  appId
     * @param bizName                bizName of identifying a cloud mix task
     * @param controlType            cloud mix type(template or custom)
     * @param mediaList              media flow list attribute
     * @param resourceList           audio/video resource list attribute
     * @param cndSetting             cdn setting attribute
     * @param transCodingTemplate    outPut setting attribute
     */
    public void updatePublishCloudMix(String passThru,
                                      String appId,
                                      String bizName,
                                      HYConstant.CloudMixType controlType,
                                      Vector<HYConstant.cloudMixMediaInputInfo> mediaList,
                                      Vector<HYConstant.cloudMixResourceInputInfo> resourceList,
                                      HYConstant.CloudMixCdnInfo cndSetting,
                                      HYConstant.CloudMixOutputInfo transCodingTemplate
    ) {
        // Passes every argument through unchanged except controlType, which is reduced to its
        // integer value; not tied to mStreamId.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateCloudMix(passThru, appId, bizName,
                controlType.getValue(), mediaList, resourceList, cndSetting, transCodingTemplate));
    }

    /**
     * cloud stream task modify
     *
     * @param req    modify requst info
     * @return     version of this modify
     */
    public int cloudStreamTaskModify(final HYConstant.CloudStreamTaskModifyCommonReq req) {
        // The version is read from the request after it is handed to HYMedia; results arrive as
        // message 803, whose version field can be matched against it.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCCloudStreamTaskModifyCommon(req));
        return req.getVersion();
    }

    /**
     * 停止云端转码(合流)
     */
    public void stopPublishCloudMix() {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCloudMix());
    }

    /**
     * start upload test
     *
     * @param interval             upload test interval time
     * @param bandWidth            upload test init bandwidth
     * @param duration             upload test duration
     * @param data                 test data
     */
    public void startUploadTest(int interval, int bandWidth, int duration, String data) {
        // Builds the test parameters keyed by the NetWorkTestConfig codes; the middle and high
        // band rates are fixed at 150 and 100.
        Map<Integer, Integer> extParam = new HashMap<Integer, Integer>();
        extParam.clear();
        extParam.put(HYConstant.NetWorkTestConfig.BandWidthValue.value, bandWidth);
        extParam.put(HYConstant.NetWorkTestConfig.NetWorkResInterval.value, interval);
        extParam.put(HYConstant.NetWorkTestConfig.NetWorkTestDuration.value, duration);
        extParam.put(HYConstant.NetWorkTestConfig.BandWidthMid_Rata.value, 150); //middle band rate
        extParam.put(HYConstant.NetWorkTestConfig.BandWidthHigh_Rate.value,100); //high band rate

        boolean lowDelay = false;
        if (mConfig.getAudioRecordQualityLevel() == 8) {    // 8: low delay audio capture
                   lowDelay = true;
        }
        String pass_through = "uploadTest";
        String template = "";
        // The test gets its own stream id generated from the fixed name "uploadTest", independent
        // of mStreamId; message 219, which carries its report, is not filtered by stream id in
        // handle().
        long streamID = HYMedia.getInstance().generateStreamId(pass_through, 0);
        int cmd = 10000;
        YCMediaRequest.YCStartUploadTest spt;
        // Uses mSid, so setSid should be called first; strings are sent as bytes in the platform
        // default charset.
        HYMedia.getInstance().requestMethod(spt = new YCMediaRequest.YCStartUploadTest(mSid, mConfig.getCurCodeRate(),
                mConfig.isEnablePureAudioPublish(), mConfig.getStartPublishIs265(), lowDelay, cmd, pass_through.getBytes(),
                template.getBytes(), mConfig.getClientType(), streamID, data.getBytes(), extParam));

    }

///////////////////////////////////////////////////////////////////////////////

    /**
     * 登录设置发布需要的调度参数
     *
     * @param streamName  流名称
     * @param seqId       请求序列号
     * @param extParam    扩展参数
     * @param appSysName  自定义的扩展属性当调度返回JSON字串
     */
    public void login(String streamName, long seqId, String extParam, String appSysName) {
        // Only the first call after construction or after logOut proceeds.
        if (mIsLogin.getAndSet(true)) {
            return;
        }
        // Null strings become empty, so the later getBytes calls and stream id generation always
        // receive a string.
        if (streamName == null) {
            streamName = "";
        }
        if (extParam == null) {
            extParam = "";
        }
        if (appSysName == null) {
            appSysName = "";
        }
        mLoginStamp = HYMedia.getTickCount();
        mStreamName = streamName;
        mSeqId = seqId;
        mExtParam = extParam;
        // The stream id is derived from the name first and the per-stream config is pushed next;
        // commitStreamConfig skips while the id is 0, so this order matters.
        mStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);
        commitStreamConfig();
        mAppSysName = appSysName;
        mPublishType = mConfig.getType();
        YCLog.info(TAG, "login, appId: " + mAppId + " streamName: " + streamName + " streamId:" + mStreamId + " seqId: " + mSeqId +
                mDescription + " appSysName: " + appSysName + " pushType:" + (mConfig.getType()==HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH? "RTMP_PUBLISH":"UDP_PUBLISH"));
        // Audio quality level 8 selects low-delay publishing, the same rule startUploadTest
        // applies.
        boolean lowDelay;
        if (mConfig.getAudioRecordQualityLevel() == 8) {
            lowDelay = true;
        } else {
            lowDelay = false;
        }
        // UDP sends the configured expected IP with empty RTMP fields; any other protocol takes
        // the RTMP branch with the URL split.
        if (mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartPublish(mSid, mConfig.getCurCodeRate(),
                    mConfig.isEnablePureAudioPublish(), mConfig.getStartPublishIs265(), lowDelay, mSeqId,
                    mStreamName.getBytes(), mExtParam.getBytes(), mConfig.getClientType(), mStreamId, mAppSysName.getBytes(),
                    "".getBytes(), "".getBytes(), 0, mConfig.getExpectIp()));
        } else {

            YCLog.info(TAG, "RTMP_PUBLISH not need startRetryVpTimer");
            String vUrl = "";
            String vKey = "";
            String url = mConfig.getUrl();
            // Splits at the last slash: "a/b/c" gives vKey "a/b/" and vUrl "c", and a URL without
            // a slash becomes vKey whole with vUrl empty; the config URL must be non-null here.
            int index = url.lastIndexOf('/');
            // split into the part up to the last '/' and the rest
            if (index >= 0) {
                vUrl = url.substring(index + 1);
                vKey = url.substring(0, index + 1);
            } else {
                vKey = url;
            }
            // The RTMP variant passes 1 and 0 in the last two slots, where the UDP variant passes
            // 0 and the expected IP.
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartPublish(mSid, mConfig.getCurCodeRate(),
                    mConfig.isEnablePureAudioPublish(), mConfig.getStartPublishIs265(), lowDelay, mSeqId,
                    mStreamName.getBytes(), mExtParam.getBytes(), mConfig.getClientType(), mStreamId, mAppSysName.getBytes(),
                    vKey.getBytes(), vUrl.getBytes(), 1, 0));
        }
    }

    /**
     * 登出清理，停止所有发布语音和视频，并清理streamId，向调度卸载该发布
     */
    public void logOut() {
        YCLog.info(TAG, "[Stage]logOut, appId: " + mAppId  + " streamId:" + mStreamId + " publishType:" + mPublishType);
        // Returns unless logged in, so repeated calls, and release after logOut, do nothing here.
        if (!mIsLogin.getAndSet(false)) {
            return;
        }

        // Audio and video are stopped while mStreamId is still valid; it is cleared only at the
        // end.
        stopPublishAudio();
        stopPublishVideo();

        if (mStreamId != 0) {
            // UDP sessions first clear the cloud stream task for this stream name, then leave with
            // mode 0; RTMP leaves with mode 1; other protocol values send no leave request.
            if (mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) {
                // stop splice
                cloudStreamTaskModify(new HYConstant.CloudStreamTaskModifyReq(mStreamName,null));
                // notify leaving
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveAnchorRole(mAppId, mStreamId, mStreamName, 0));
            } else if (mPublishType == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {

                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveAnchorRole(mAppId, mStreamId, mStreamName, 1));
            }
        }
        // From here on handle() ignores notifications tagged with the old id, and
        // commitStreamConfig does nothing until the next login.
        mStreamId = 0;
    }

    /**
     * update publish bitrate in kbps
     * @param bitrate          publish bitrate
     */
    public void updateBitrate(int bitrate) {
        // Ignored unless video is publishing. The new bitrate always becomes the max, and the min
        // is lowered to it only when the bitrate is at or below the min: min 500 with 400 gives
        // 400/400, with 800 gives 500/800.
        if (isVideoPublishing()) {
            Map<Integer, Integer> videoConfigs = new HashMap<Integer, Integer>();
            if (bitrate <= mConfig.getMinCodeRate()) {
                mConfig.setMinCodeRate(bitrate);
            }
            mConfig.setMaxCodeRate(bitrate);
            videoConfigs.put(11, mConfig.getMinCodeRate());        //HYSDK编码器调整最小码率kbps
            videoConfigs.put(12, mConfig.getMaxCodeRate());        //HYSDK编码器调整最大码率,只调整这一项其他默认

            // The same two keys go both to the app-wide config and to this stream's config, then
            // the bitrate itself is set on the stream.
            HYMedia.getInstance().requestMethod( new YCMediaRequest.YCSetConfigs(mAppId,videoConfigs));
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId,mStreamId,videoConfigs));
            HYMedia.getInstance().setBitrate(mStreamId,bitrate);
        }
    }


    /**
     * 切换摄像头
     */
    public void switchCamera() {
        YCLog.info(TAG, "switchCamera, appId: " + mAppId + mDescription);
        // Flips between 1 (front) and 0 (back); the config's front-camera flag is not changed, so
        // a later setConfig sets mCameraType back from the config.
        mCameraType = (mCameraType == 1) ? 0 : 1;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSwitchCamera(mCameraType));
    }
    /**
     * 开始截屏
     */
    public void startCaptureScreen() {
        // Only sets a flag; release checks it to call stopCaptureScreen.
        mIsScreenCaputure = true;
    }
    /**
     * 关闭截屏
     */
    public void stopCaptureScreen() {
        mIsScreenCaputure = false;
    }
    /**
     * 获得屏幕截图（当前为空实现）
     */
    public void getScreenshot() {
    }

///////////////////////////////////////////////////////////////////////////////
    /**
     * 播放背景音乐
     * @param path     路径
     * @return   是否成功
     */
    public boolean playBGM(String path) {
        // Any existing player is stopped and destroyed first, so one BGM player exists per
        // publisher.
        YCLog.info(TAG, "playBGM, appId: " + mAppId + "url: " + path);
        if (mAudioFilePlayer != null) {
            stopBGM();
        }
        // The flag is set before Open, so after a failed open both the flag and the player object
        // remain until stopBGM or release clears them.
        mIsBGMPlaying = true;
        mAudioFilePlayer = new AudioFilePlayer();
        if (null == mAudioFilePlayer) {
            YCLog.info(TAG, "failed to create AudioFilePlayer: " + mAppId + "url: " + path);
            return false;
        }

        //默认推送原声，播放BGM后改为推送混音
        mAudioFilePlayer.SetFeedBackToMicMode(HYConstant.HYAudioSourceType.AudioSourceTypeMix.getValue());
        HYMedia.getInstance().SetAecType(0);

        // Forwards the player's end-of-playback event to the listener, if one is set at that
        // moment.
        mPlayerEndNotify = new AudioFilePlayer.PlayerEndNotify() {   //匿名类
            @Override
            public void OnPlayerEnd() {
                YCLog.info(TAG, "onBGMPlayEnd");
                if (mPublishListener != null) {
                    mPublishListener.onBGMPlayEnd();
                }
            }
        };
        mAudioFilePlayer.SetPlayerEndHandle(mPlayerEndNotify);

        if (!mAudioFilePlayer.Open(path)) {
            YCLog.info(TAG, "AudioFilePlayer failed to open url: " + mAppId + "url: " + path);
            return false;
        }

        // mBGMVolume is not applied here; calling setBGMVolume after this sets the player's level.
        mAudioFilePlayer.Play();
        return true;
    }

    /**
     * 停止背景音乐播放
     */
    public void stopBGM() {
        YCLog.info(TAG, "stopBGM, appId: " + mAppId + " AudioFilePlayer: " + mAudioFilePlayer);
        // With no player, only the flag is cleared.
        if (mAudioFilePlayer != null) {
            mAudioFilePlayer.Stop();
            mAudioFilePlayer.Destroy();
            mAudioFilePlayer = null;
        }
        mIsBGMPlaying = false;
    }

    /**
     * 暂停指定的背景音乐播放
     */
    public void pauseBGM() {
        YCLog.info(TAG, "pauseBGM, appId: " + mAppId  + " AudioFilePlayer: " + mAudioFilePlayer);
        if (mAudioFilePlayer != null) {
            mAudioFilePlayer.Pause();
        }
    }

    /**
     * 继续播放指定的背景音乐
     */
    public void resumeBGM() {
        YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " AudioFilePlayer: " + mAudioFilePlayer);
        if (mAudioFilePlayer != null) {
            mAudioFilePlayer.Resume();
        }
    }

    /**
     * 设置推送的模式，可以是推送麦克风，也可以是推送指定的混音模式
     * @param mode
     */
    public void SetFeedBackToMicMode(HYConstant.HYAudioSourceType mode) {
        YCLog.info(TAG, "SetFeedBackToMicMode, appId: " + mAppId + " mode: " + mode + mDescription + " AudioFilePlayer: " + mAudioFilePlayer);
        // Acts only on an existing player and the mode is not stored, so the next playBGM sets the
        // mix mode again.
        if (mAudioFilePlayer == null) {
            YCLog.info(TAG, "SetFeedBackToMicMode, no BGM playing: " + mDescription);
            return;
        }
        mAudioFilePlayer.SetFeedBackToMicMode(mode.getValue());
    }

    /**
     * 设置指定BGM的推流音量
     * @param volume     音量
     */
    public void setBGMVolume(int volume) {
        YCLog.info(TAG, "setBGMVolume, appId: " + mAppId + " volume: " + volume + mDescription + " AudioFilePlayer: " + mAudioFilePlayer);
        // Stored before the null check, so the level survives for setBGMMute(false) even when no
        // player exists yet.
        mBGMVolume.set(volume);
        if (mAudioFilePlayer == null) {
            YCLog.info(TAG, "setBGMVolume, no BGM playing: " + mDescription);
            return;
        }
        mAudioFilePlayer.SetPlayerVolume(volume);
    }

    /**
     * 设置Mic的麦克风音量
     * @param volume
     */
    public void setMicVolume(int volume) {
        YCLog.info(TAG, "setMicVolume, appId: " + mAppId + " volume: " + volume + mDescription);
        // Stored for unmute and for startPublishAudio, then applied at once to the virtual mic.
        mMicVolume.set(volume);
        HYMedia.getInstance().SetVirtualMicVolume(volume);
    }

    /**
     * 设置指定BGM的静音推流
     * @param bMute
     */
    public void setBGMMute(boolean bMute) {
        YCLog.info(TAG, "setBGMMute, appId: " + mAppId + " mute: " + bMute + mDescription + " AudioFilePlayer: " + mAudioFilePlayer);
        if (mAudioFilePlayer == null) {
            YCLog.info(TAG, "setBGMMute, no BGM playing: " + mDescription);
            return;
        }
        // Muting writes 0 to the player without touching mBGMVolume; unmuting restores the stored
        // level.
        if (bMute) {
            mAudioFilePlayer.SetPlayerVolume(0L);
        } else {
            mAudioFilePlayer.SetPlayerVolume(mBGMVolume.get());
        }
    }

    /**
     * 设置Mic的静音推流
     * @param bMute
     */
    public void setMicMute(boolean bMute) {
        YCLog.info(TAG, "setMicMute, appId: " + mAppId + " mute: " + bMute + mDescription);
        // Same pattern for the mic: 0 on mute, the stored mMicVolume on unmute.
        if (bMute) {
            HYMedia.getInstance().SetVirtualMicVolume(0);
        } else {
            HYMedia.getInstance().SetVirtualMicVolume(mMicVolume.get());
        }
    }
    /**
     * 获得指定的BGM的时长
     */
    public long getMusicDuration(){
        YCLog.info(TAG, "getMusicDuration, appId: " + mAppId + " AudioFilePlayer: " + mAudioFilePlayer);
        // Returns 0 when no player exists.
        return  (mAudioFilePlayer != null) ? mAudioFilePlayer.GetTotalPlayLengthMS() : 0 ;
    }

    /**
     * set stream management client
     * @param client
     */
    public void setStreamManagementClient(streamManagementClient client) {
        mStreamManagementClient = client;
    }

    /**
     * set rtmp flow control policy
     * @param policy HYConstant.RtmpFlowControlPolicy
     */
    public void setRtmpFlowControlPolicy(HYConstant.RtmpFlowControlPolicy policy) {
        YCLog.info(TAG, "setRtmpFlowControlPolicy ");
        // Tied to the current mStreamId, so it targets a stream only after login.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCRtmpFlowControlPolicy(mStreamId, policy.getValue()));
    }

    /**
     * set push conf param info
     * @param appid
     * @param authTime
     * @param url
     * @param seqid
     * @param streamName
     * @param sid
     * @param subCid
     * @param presenterUid
     * @param subChannelLevel
     * @param authKey
     */
    public void setGetPushConfParam(int appid, String authTime, String url, long seqid, String streamName, int sid, int subCid, int presenterUid, int subChannelLevel, String authKey) {
        // Stores the values; this class only checks that they were supplied before a reconnection
        // notice.
        publishConfigParam = new HYPublishConfigParam(appid, authTime, url, seqid, streamName, sid, subCid, presenterUid, subChannelLevel, authKey);
    }

    public void setPublishListener(HYLivePublishListenerAdapter listener) {
        mPublishListener = listener;
    }

    public void setSid(long sid) {
        mSid = sid;
    }

    public boolean isPreviewing() {
        return mIsPreviewing;
    }

    public boolean isVideoPublishing() {
        return mIsVideoPublishing.get();
    }

    public boolean isAudioPublishing() {
        return mIsAudioPublishing.get();
    }

    public boolean isConnected() {
        return mIsLinkConnect;
    }

    public int getPublishIp() {
        return mPublishIp;
    }

    public String getPublishIpStr() {
        String string = ((mPublishIp >> 24) & 0x000000FF) + "." + ((mPublishIp >> 16) & 0x000000FF) + "." + ((mPublishIp >> 8) & 0x000000FF) + "." + (mPublishIp & 0x000000FF);
        return string;
    }

    public long getStreamId() {
        return mStreamId;
    }

    /**
     * cloud stream task modify
     *
     * @param req    modify requst info
     * @return     version of this modify
     */
    public int cloudStreamTaskModify(final HYConstant.CloudStreamTaskModifyReq req){

        // Same pattern as the CloudStreamTaskModifyCommonReq overload; logOut uses this one with a
        // null second argument to end splicing.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCCloudStreamTaskModify(req));
        return req.getVersion();
    }



    private HYLivePublisher() {
        // Construction always starts the handler thread and registers with HYMedia through init.
        init();
    }

    private void init() {
        // The thread is started before getLooper, which returns null for a thread that has not
        // started.
        mHandleThread = new HandlerThread("[HY]LivePublisher");
        mHandleThread.start();
        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
        // The app id is read once here from HYMedia and used in all later requests.
        mAppId = HYMedia.getInstance().getAppId();
        mDescription = " livePublisher@" + Integer.toHexString(hashCode());
        // Registering the handler lets HYMedia deliver its notifications here; release removes it.
        HYMedia.getInstance().addMsgHandler(mMsgHandler);
        YCLog.info(TAG, "create live player: " + mDescription);
    }

    /**
     * Chooses mDstVideoFrameRate for a new bitrate and sets mDstVideoBitrate to that bitrate. In
     * row mModelNum of the table (rows of 10, 9, 8, 7, 5 and 4 steps, bitrate falling 100 kbps per
     * step from 2000), a step matches when it equals the last fps and rounded last bitrate, or
     * when its bitrate equals the rounded new bitrate; without a match the config's max or min fps
     * is used.
     */
    private void findBestConfig(int lastFps, int lastVideoBitrate, int srcBitrate) {
        // Both values are rounded down to hundreds by integer division: 1550 gives 1500, 999 gives
        // 900.
        int srcVbRoundByHundred = (lastVideoBitrate / 100) * 100;
        int bwRoundByHundred = (srcBitrate / 100) * 100;
        int index = 0;
        int n = 0;
        boolean bExist = false;

        // Only row mModelNum is searched; on a match both loops break with index equal to
        // mModelNum, otherwise index runs up to mFpsBitrate.length, which marks failure below.
        for (index = 0; index < mFpsBitrate.length; index ++) {
            if (index == mModelNum) {
                for (n = 0; n < mFpsBitrate[index].length; n++) {
                    if ( (lastFps == mFpsBitrate[index][n][0] &&
                            srcVbRoundByHundred == mFpsBitrate[index][n][1] ) ||
                       bwRoundByHundred == mFpsBitrate[index][n][1]) {
                        bExist = true;
                        break;
                    }
                }
            }
            if (bExist) {
                break;
            }
        }
        mDstVideoBitrate = srcBitrate;
        // Fallback: a bitrate at or above the initial rate picks the config's max fps, one below
        // it the min fps; initial 2000 and new 1200 gives the min fps.
        if (index == mFpsBitrate.length)  // no matching step in the current model
        {
            if (mDstVideoBitrate >= mInitVideoCodeRate)
                mDstVideoFrameRate = mConfig.getMaxVideoFPS();
            else
                mDstVideoFrameRate = mConfig.getMinVideoFPS();
            YCLog.info(TAG, "FindBestConfig fail, set Default config mDstVideoBitrate:" + mDstVideoBitrate + " mDstVideoFrameRate:" + mDstVideoFrameRate);
            if (lastFps != mDstVideoFrameRate)
                mautoFpsSwitchCnt ++;
            return;
        }

        // The row's first and last steps bound it; model 0 spans 2000 down to 1100.
        int maxAdjustBitrateByCurMap = mFpsBitrate[index][0][1];
        int minAdjustBitrateByCurMap = mFpsBitrate[index][mFpsBitrate[index].length - 1][1];

        // Above the top step takes the first fps, at or below the bottom step the last fps,
        // otherwise the fps of the step with equal bitrate. Model 0, last 30 fps at 2000, new
        // 1550: 1500 matches step (21, 1500), so fps becomes 21 and bitrate 1550.
        for (n = 0; n < mFpsBitrate[index].length; n ++) {
            if (bwRoundByHundred > maxAdjustBitrateByCurMap) {
                mDstVideoFrameRate = mFpsBitrate[index][0][0];
            } else if (bwRoundByHundred <= minAdjustBitrateByCurMap) {
                mDstVideoFrameRate = mFpsBitrate[index][mFpsBitrate[index].length - 1][0];
            }else if (bwRoundByHundred == mFpsBitrate[index][n][1]) {
                mDstVideoFrameRate = mFpsBitrate[index][n][0];
            }
        }
        // Counted only when the fps changes, as from 30 to 21 in that example.
        if (lastFps != mDstVideoFrameRate)
            mautoFpsSwitchCnt ++;
        YCLog.info(TAG, "findBestConfig lastFps: " + lastFps +  " lastVideoBitrate: " + lastVideoBitrate
                + " dstBitrate: " + srcBitrate
                + " mDstVideoBitrate: " + mDstVideoBitrate
                + " mDstVideoFrameRate: " + mDstVideoFrameRate
                + " maxAdjustBitrateByCurMap: " + maxAdjustBitrateByCurMap
                + " minAdjustBitrateByCurMap: " + minAdjustBitrateByCurMap
                + " srcVbRoundByHundred: " + srcVbRoundByHundred
                + " bwRoundByHundred: " + bwRoundByHundred);
    }

    /**
     * Called for each dynamic bitrate notice (message 122) when auto clarity is on. The first call
     * after a video start reads the initial fps, bitrate and model row from the config; later
     * calls continue from the previous result. States outside the table's range skip it and only
     * adopt the new bitrate.
     */
    public void adjustEncCfgByBitRate(int srcBitrate) {
        int curFps = 0;
        int srcMaxFps = mConfig.getMaxVideoFPS();
        int srcMinFps = mConfig.getMinVideoFPS();
        int curVbBitrate = 0;
        mDstVideoWidth = mConfig.getVideoWidth();
        mDstVideoHeight = mConfig.getVideoHight();
        if (mInitCfgFlag) {
            mInitVideoFps = mConfig.getVideoFPS();
            curFps = mInitVideoFps;
            mInitVideoCodeRate = mConfig.getCurCodeRate();
            curVbBitrate = mInitVideoCodeRate;

            int n;
            // A row is chosen only when its first step equals both initial values, so 25 fps at
            // 2000 selects row 2; the rows' first steps all differ, so at most one row matches.
            for (n = 0; n < mFpsBitrate.length; n ++) {
                if (mInitVideoFps == mFpsBitrate[n][0][0] &&
                        mInitVideoCodeRate == mFpsBitrate[n][0][1]) {
                    mModelNum = n;
                }
            }
            mInitCfgFlag = false;
            YCLog.info(TAG, "Initcfg fps: " + mInitVideoFps + " VideoBitrate: " + mInitVideoCodeRate + " mModelNum:" + mModelNum);
        } else {
            // continue from the last adjusted fps and bitrate
            curFps = mDstVideoFrameRate;
            curVbBitrate = mDstVideoBitrate;
        }

        // Guard: fps above the initial value or below 15, or bitrate above 2000 or below 300,
        // keeps the current fps and just adopts the new bitrate; 15 is the lowest fps and 2000 the
        // highest bitrate in every row.
        if ((curFps > mInitVideoFps) ||
           (curFps < 15) ||
           (curVbBitrate > 2000) ||
           (curVbBitrate < 300)) {
            YCLog.info(TAG, "No adjustEncCfgByBitRate lastFps: " + curFps +  " lastVideoBitrate: " + curVbBitrate +
                    " srcMaxFps: " + srcMaxFps + " srcMinFps: " + srcMinFps);
            mDstVideoFrameRate = curFps;
            mDstVideoBitrate = srcBitrate;
            return;
        }

        findBestConfig(curFps, curVbBitrate, srcBitrate);
    }

    /**
     * Sends the whole config as integer keys app-wide through YCSetConfigs, booleans as 1/0. Key
     * 122 is set when either hardware or HEVC encoding is on, 499 is 0 when forwarding to CDN and
     * 1 otherwise, and 336 is 0 only for UDP. It also resets mCameraType from the front-camera
     * flag.
     */
    public void commitConfig() {
        Map<Integer, Integer> videoConfigs = new HashMap<Integer, Integer>();
        videoConfigs.put(102, mConfig.getVideoWidth());          //视频捕捉宽度
        videoConfigs.put(103, mConfig.getVideoHight());         //视频捕捉高度
        videoConfigs.put(105, mConfig.getCurCodeRate());       //视频捕捉码率Kbps
        videoConfigs.put(104, mConfig.getVideoFPS());              //视频捕捉帧率
        videoConfigs.put(122, (mConfig.isEncodeHard()||mConfig.isEncodeHevc())?1:0); //视频发布是否使用硬编码技术
        videoConfigs.put(127, mConfig.isEncodeHevc()?1:0);  //视频推送时是否使用H265 编码 0:使用H264 1:使用H265
        videoConfigs.put(107, mConfig.isFrontCamera() ? 1 : 0);         //视频捕捉使用前置摄像头
        videoConfigs.put(121, mConfig.getPresetType());              //视频推送Profile  HYPresetType
        videoConfigs.put(11, mConfig.getMinCodeRate());        //HYSDK 编码器最小码率kbps
        videoConfigs.put(14, mConfig.getCurCodeRate());          // 编码器当前码率kbps
        videoConfigs.put(12, mConfig.getMaxCodeRate());        //编码时最大码率
        videoConfigs.put(13, mConfig.getMaxCodeRate());      //软编码时最大码率
        videoConfigs.put(101, mConfig.getVideoRecordQualityLevel());     //视频捕捉质量级别
        videoConfigs.put(201, mConfig.getAudioRecordQualityLevel());     //语音捕捉质量级别 (8:低延迟质量)
        videoConfigs.put(300, mConfig.getAudioMode());                //:语音捕捉类型0:调用系统接口
        videoConfigs.put(336, mConfig.getType() == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH ? 0 : 1); //使用Huya协议推流
        videoConfigs.put(1215, mConfig.getReportNodeType());
        videoConfigs.put(1216, mConfig.getmContronNetAppId());
        videoConfigs.put(1217, mConfig.getmNodeType());
        videoConfigs.put(15, mConfig.isUploadControl() ? 1 : 0);                       // HYSDK 编码器是否支持平滑
        videoConfigs.put(50, mConfig.getAudioCodeRate());                               // 音频码率设置
        videoConfigs.put(60, mConfig.useMultiLink() ? 1 : 0);
        videoConfigs.put(61, mConfig.isFrameSeqContinuity() ? 1 : 0);
        videoConfigs.put(62, mConfig.isUseWeakNet() ? 1 : 0);
        videoConfigs.put(1213, mConfig.isEncodedCallback() ? 1 : 0);
        videoConfigs.put(1214, mConfig.isEncodedCallback() ? 1 : 0);
        videoConfigs.put(499, mConfig.isForwardCDN() ? 0 : 1);
        videoConfigs.put(4000, mConfig.getVideoSource().getValue()); //视频源类型
        
        mCameraType = (mConfig.isFrontCamera() == true ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, videoConfigs));
    }

    /**
     * Same keys and values as commitConfig but scoped to mStreamId through YCSetPublisherConfigs;
     * skipped while the id is 0, so calls before login only log.
     */
    public void commitStreamConfig() {
        if (mStreamId == 0) {
            YCLog.info(TAG, "commitStreamConfig streamId == 0 ");
            return;
        }
        Map<Integer, Integer> videoConfigs = new HashMap<Integer, Integer>();
        videoConfigs.put(102, mConfig.getVideoWidth());          //视频捕捉宽度
        videoConfigs.put(103, mConfig.getVideoHight());         //视频捕捉高度
        videoConfigs.put(105, mConfig.getCurCodeRate());       //视频捕捉码率Kbps
        videoConfigs.put(104, mConfig.getVideoFPS());              //视频捕捉帧率
        videoConfigs.put(122, (mConfig.isEncodeHard()||mConfig.isEncodeHevc())?1:0); //视频发布是否使用硬编码技术
        videoConfigs.put(127, mConfig.isEncodeHevc()?1:0);  //视频推送时是否使用H265 编码 0:使用H264 1:使用H265
        videoConfigs.put(107, mConfig.isFrontCamera() ? 1 : 0);         //视频捕捉使用前置摄像头
        videoConfigs.put(121, mConfig.getPresetType());  //HYPresetType
        videoConfigs.put(11, mConfig.getMinCodeRate());        //HYSDK 编码器最小码率kpbs
        videoConfigs.put(14, mConfig.getCurCodeRate());          //编码器当前码率kpbs
        videoConfigs.put(12, mConfig.getMaxCodeRate());        //编码时的最大码率
        videoConfigs.put(13, mConfig.getMaxCodeRate());      //软编码时的最大码率
        videoConfigs.put(101, mConfig.getVideoRecordQualityLevel());     //视频捕捉质量级别
        videoConfigs.put(201, mConfig.getAudioRecordQualityLevel());     //音频捕捉质量级别 (8:低延迟质量)
        videoConfigs.put(300, mConfig.getAudioMode());   //:语音捕捉类型0:调用系统接口
        videoConfigs.put(15, mConfig.isUploadControl() ? 1 : 0);                       // HYSDK 编码器是否支持平滑
        videoConfigs.put(50, mConfig.getAudioCodeRate());                               // 音频码率设置
        videoConfigs.put(60, mConfig.useMultiLink() ? 1 : 0);
        videoConfigs.put(61, mConfig.isFrameSeqContinuity() ? 1 : 0);
        videoConfigs.put(62, mConfig.isUseWeakNet() ? 1 : 0);
        videoConfigs.put(1213, mConfig.isEncodedCallback() ? 1 : 0);
        videoConfigs.put(1214, mConfig.isEncodedCallback() ? 1 : 0);
        videoConfigs.put(499, mConfig.isForwardCDN() ? 0 : 1);
        videoConfigs.put(336, mConfig.getType() == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH ? 0 : 1); //使用Huya协议推流
        videoConfigs.put(4000, mConfig.getVideoSource().getValue()); //视频源类型
        videoConfigs.put(1215, mConfig.getReportNodeType());
        videoConfigs.put(1216, mConfig.getmContronNetAppId());
        videoConfigs.put(1217, mConfig.getmNodeType());

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId, mStreamId, videoConfigs));
    }

    /**
     * Runs on the publisher's handler thread. Camera cases come from the camera listener; numeric
     * cases are HYMedia notifications whose payload type is fixed per code. Most cases drop
     * messages for a stream id other than mStreamId, while 803, 219, 208 and 212 have no stream
     * check.
     */
    public void handle(Message msg) {
        switch (msg.what) {
            case CameraOperation.CAMERA_PREVIEW_CREATED:
                // Captured as final so the main-thread runnable can use it.
                final YCVideoPreview preview = (YCVideoPreview) msg.obj;
                mMsgMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The layout is checked when the runnable runs on the main thread, since
                        // it may be unset.
                        if (mCameraPreViewLayout != null) {
                            ((View) preview).setVisibility(View.VISIBLE);
                            mCameraPreViewLayout.addView((View) preview);
                            YCLog.info(TAG, "CAMERA_PREVIEW_CREATED streamId: " + mStreamId + " streamName: " + mStreamName);
                        }
                    }
                });
                break;

            // Clears every child of the layout, not just the preview view.
            case CameraOperation.CAMERA_PREVIEW_STOP:
                mMsgMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraPreViewLayout != null) {
                            mCameraPreViewLayout.removeAllViews();
                        }
                    }
                });
                break;

            case CameraOperation.CAMERA_PREVIEW_SUCCESS:
                break;

            case CameraOperation.CAMERA_OPEN_FAILED:
                // Lets startCameraPreview run again after a failed open.
                mIsPreviewing = false;
                break;

            case 101: {
                YCMessage.VideoLinkInfo notify = (YCMessage.VideoLinkInfo) msg.obj;
                // Only events for the current, non-zero stream change the link state.
                if (mStreamId == notify.streamID && notify.streamID != 0) {
                    if (notify.state == 1) {    // connected
                        mIsLinkConnect = true;
                        mPublishIp = notify.ip;
                        if (mPublishListener != null) {
                            mPublishListener.onVideoLinkInfoNotify(notify.ip, notify.port);
                            YCLog.info(TAG, "onVideoLinkInfoNotity, state: " + notify.state + ", ip:" + notify.ip + ", port:" + (int) notify.port);
                        }
                    } else if (notify.state == 2) {    // disconnected
                        mPublishIp = 0;
                        mIsLinkConnect = false;
                    }
                } else if (notify.streamID == 0 && notify.state == 16) {   //处理初始化失败的情况
                    // An init-failure event is reported as a link error only while logged in and
                    // at least 15 * 1000 ticks of HYMedia.getTickCount() after login, so failures
                    // right after login are not reported.
                    if (mIsLogin.get() && HYMedia.getTickCount() >= (mLoginStamp + 15 * 1000)) {
                        if (mPublishListener != null) {
                            mPublishListener.onVideoLinkError();
                            YCLog.info(TAG, "onVideoLinkInfoNotity, LinkError " + notify.state);
                        }
                    }
                }
                // Every 101 message reaches onVideoLinkState, whichever stream it names.
                if (mPublishListener != null) {
                    mPublishListener.onVideoLinkState(notify.state);
                }
                break;
            }

            case 201: {
                YCMessage.AudioLinkInfo notify = (YCMessage.AudioLinkInfo) msg.obj;
                // The audio link updates the same connection flag and IP as the video link but has
                // no listener callback.
                if (mStreamId == notify.streamId && notify.streamId != 0) {
                    if (notify.state == 1) {    // connected
                        mIsLinkConnect = true;
                        mPublishIp = notify.ip;
                    } else if (notify.state == 2) {    // disconnected
                        mIsLinkConnect = false;
                        mPublishIp = 0;
                    }
                }
            }
            break;

            case 503: {
                YCMessage.SetVpListResult result = (YCMessage.SetVpListResult) msg.obj;
                // Ignored after logOut or for another stream.
                if (!mIsLogin.get() || result.streamId != mStreamId) {
                    break;
                }
                // On status 7 the forward-CDN key 499 is sent again for this stream from the
                // current config.
                if (result.status == 7) {
                    Map<Integer, Integer> configMap = new HashMap<Integer, Integer>();
                    boolean isForwardCDN = mConfig.isForwardCDN();
                    configMap.put(499, isForwardCDN ? 0 : 1);
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId, mStreamId, configMap));
                }
                YCLog.info(TAG, "onSetVpListResult type: " + result.type + " status: " + result.status + " streamName: " + result.streamName + " streamId: " + mStreamId + " isForwardCdn: " + mConfig.isForwardCDN() + " " + mDescription);
                if (mPublishListener != null) {
                    mPublishListener.onSetVpListResult(result.status);
                }
            }
            break;

            case 113: {
                YCMessage.VideoPublishStatus status = (YCMessage.VideoPublishStatus) msg.obj;
                if (mStreamId != status.streamId || status.streamId == 0) {
                    break;
                }
                YCLog.info(TAG, "onVideoPublishStatus status: " + status.status + mDescription);
                // Type 0 goes to the video callback and 1 to audio; other types are only logged.
                if (status.type == 0) {
                    if (mPublishListener != null) {
                        mPublishListener.onVideoPublishStatus(status.status);
                    }
                } else if (status.type == 1) {
                    if (mPublishListener != null) {
                        mPublishListener.onAudioPublishStatus(status.status);
                    }
                }
                break;
            }

            case 217: {
                YCMessage.RtmpPublishStatus status = (YCMessage.RtmpPublishStatus) msg.obj;
                if (mStreamId == status.streamId) {
                    YCLog.info(TAG, "onRtmpPublishStatus type: " + status.type + " status: " + status.status + " streamId: " + status.streamId + " streamName: " + status.streamName);
                    if (mPublishListener != null) {
                        // status.status is used as an index into PublishStatus.values(), so it
                        // must be a valid ordinal of that enum.
                        mPublishListener.onRtmpPublishStatus(IHYLivePublishListener.PublishStatus.values()[status.status]);
                    }
                }
                break;
            }

            case 215: {
                YCMessage.PublishReady status = (YCMessage.PublishReady) msg.obj;
                if (mStreamId != status.streamId || status.streamId == 0) {
                    break;
                }
                if (status.type == 0) {
                    if (mPublishListener != null) {
                        YCLog.info(TAG, "onVideoPublishReady type: " + status.type + " status: " + status.status + " streamId: " + status.streamId + " streamName: " + status.streamName);
                        mPublishListener.onVideoPublishReady(status.status);
                    }
                } else if (status.type == 1) {
                    if (mPublishListener != null) {
                        YCLog.info(TAG, "onAudioPublishReady type: " + status.type + " status: " + status.status + " streamId: " + status.streamId + " streamName: " + status.streamName);
                        mPublishListener.onAudioPublishReady(status.status);
                    }
                }
                break;
            }

            case 122: {
                YCMessage.DynamicBitrate dynamicBitrate = (YCMessage.DynamicBitrate) msg.obj;
                if (mStreamId != dynamicBitrate.streamId) {
                    break;
                }
                // Non-encoded sources run auto clarity and rate control here; for an encoded
                // source the bitrate is only passed on through onVideoBitrateChange.
                if (mConfig.getVideoSource() != HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED) {
                    YCLog.info(TAG, "onDynamicBitrateNotify streamId:" + mStreamId + ",mAppId:" + mAppId + ", bitrate:" + dynamicBitrate.bitrate);
                    boolean autoQuality = mConfig.getAutoClarity();
                    if (autoQuality) {
                        // Updates mDstVideoFrameRate and mDstVideoBitrate before the listener
                        // reads the frame rate.
                        adjustEncCfgByBitRate(dynamicBitrate.bitrate);
                        if (mPublishListener != null) {
                            mPublishListener.onClarityConfigChange(dynamicBitrate.bitrate, mDstVideoFrameRate);
                        }
                    }
                    // The bitrate is applied whether or not auto clarity is on.
                    HYMedia.getInstance().setBitrate(mStreamId, dynamicBitrate.bitrate);

                    // Reports whether auto clarity is on, the fps-switch count and the current
                    // target fps; with auto clarity off the last two keep their previous values.
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCGetAutoStaticsData(mAppId, mStreamId,
                            autoQuality ? 1 : 0, mautoFpsSwitchCnt, mDstVideoFrameRate));
                } else {
                    if (mPublishListener != null) {
                        YCLog.info(TAG, "onDynamicBitrateNotify streamId:" + mStreamId + ", bitrate:" + dynamicBitrate.bitrate);
                        mPublishListener.onVideoBitrateChange(dynamicBitrate.bitrate);
                    }
                }
                break;
            }

            case 1106: {
                YCMessage.ReportPublishNetwork report = (YCMessage.ReportPublishNetwork) msg.obj;
                if (mStreamId == report.streamId) {
                    if (mPublishListener != null) {
                        YCLog.info(this, "onReportPublishNetwork" + " " + (report.isRtmp ? "rtmp" : "udp") + " blockTime:" + report.blockTime + " loss:" + report.lossRate);
                        mPublishListener.onReportPublishNetwork(report.isRtmp, report.blockTime, report.lossRate);
                    }
                }
                break;
            }

            case 607: {
                YCMessage.EncodedVideoData videoData = (YCMessage.EncodedVideoData) msg.obj;
                if (mStreamId == videoData.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onEncodedVideoData(videoData.frameType, videoData.pts, videoData.dts, videoData.encodeType, videoData.data);
                    }
                }
                break;
            }

            case 608: {
                YCMessage.EncodedAudioData audioData = (YCMessage.EncodedAudioData) msg.obj;
                if (mStreamId == audioData.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onEncodedAudioData(audioData.encodeType, audioData.pts, audioData.data);
                    }
                }
                break;
            }

            case 609: {
                YCMessage.EncoderException encoderException = (YCMessage.EncoderException) msg.obj;
                if (mStreamId == encoderException.streamId) {
                    YCLog.info(TAG, "onEncoderException streamId:" + mStreamId + ", description:" + encoderException.description);
                    if (mPublishListener != null) {
                        mPublishListener.onEncoderException(encoderException.description);
                    }
                }
                break;
            }

            case 610: {
                YCMessage.VideoRequireAnIFrame request = (YCMessage.VideoRequireAnIFrame) msg.obj;
                if (mStreamId == request.streamId) {
                    YCLog.info(TAG, "onVideoRequireAnIFrame" + request.streamId);
                    if (mPublishListener != null) {
                        mPublishListener.onVideoRequireAnIFrame();
                    }
                }
                break;
            }

            case 611: {
                YCMessage.EncodedVideoError videoError = (YCMessage.EncodedVideoError) msg.obj;
                if (mStreamId == videoError.streamId) {
                    YCLog.info(TAG, "onVideoEncoderError streamId:" + mStreamId + ", errorCode:" + videoError.errorCode);
                    if (mPublishListener != null) {
                        mPublishListener.onEncodeVideoError(videoError.errorCode, videoError.description);
                    }
                }
                break;
            }

            case 612: {
                YCMessage.EncoderVideoStastic videoStastic = (YCMessage.EncoderVideoStastic) msg.obj;
                if (mStreamId == videoStastic.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onEncoderVideoStastic(videoStastic.pts, videoStastic.starttime, videoStastic.endtime);
                    }
                }
                break;
            }

            case 803: {
                YCMessage.CloudStreamTaskRes res = (YCMessage.CloudStreamTaskRes) msg.obj;
                // res.resJson must be non-null, since its size is logged.
                YCLog.info(TAG, "onCloudStreamTaskRes streanName:" + res.streamName + ", version:" + res.version + ", resCode:" + res.resCode + ", resJson size" + res.resJson.size());
                if (mPublishListener != null) {
                    mPublishListener.onCloudStreamTaskRes(res.streamName, res.version, res.resCode, res.resJson);
                }
                break;
            }

            case 219: {
                YCMessage.UploadTestReport report = (YCMessage.UploadTestReport) msg.obj;
                YCLog.info(TAG, "onUploadTestReport result: " + report.result);
                if (mPublishListener != null) {
                    mPublishListener.onUploadTestReport(report.result);
                }
                break;
            }

            case 218: {
                YCMessage.RtmpReconnection rtmpNeedReconnection = (YCMessage.RtmpReconnection) msg.obj;
                if (mStreamId == rtmpNeedReconnection.streamId) {
                    // Only the current stream's reconnection notice triggers
                    // handleRtmpReconnection.
                    handleRtmpReconnection();
                }
                break;
            }

            case 305: {
                YCMessage.AppUplinkFlowInfo appUplink = (YCMessage.AppUplinkFlowInfo) msg.obj;
                if (mStreamId == appUplink.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onUploadFlow(appUplink.flow);
                    }
                }
                break;
            }

            case 1200: {
                YCMessage.VideoUploadRate videoUploadRate = (YCMessage.VideoUploadRate) msg.obj;
                YCLog.info(TAG, "onVideoUploadRate frameRate:" + videoUploadRate.frameRate + " bitRate:" + videoUploadRate.bitRate);
                if (mStreamId == videoUploadRate.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onVideoUploadRate(videoUploadRate.frameRate, videoUploadRate.bitRate);
                    }
                }
                break;
            }

            case 1201: {
                YCMessage.AudioUploadRate audioUploadRate = (YCMessage.AudioUploadRate) msg.obj;
                YCLog.info(TAG, "onAudioUploadRate frameRate:" + audioUploadRate.frameRate + " bitRate:" + audioUploadRate.bitRate);
                if (mStreamId == audioUploadRate.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onAudioUploadRate(audioUploadRate.frameRate, audioUploadRate.bitRate);
                    }
                }
                break;
            }

            case 208: {
                YCMessage.AudioCaptureErrorInfo audioCaptureError = (YCMessage.AudioCaptureErrorInfo) msg.obj;
                YCLog.info(TAG, "onAudioCaptureError errorType:" + audioCaptureError.errorType);
                if (mPublishListener != null) {
                    mPublishListener.onAudioCaptureError(audioCaptureError.errorType);
                }
                break;
            }

            case 1202: {
                YCMessage.AudioCaptureRate audioUploadRate = (YCMessage.AudioCaptureRate) msg.obj;
                YCLog.info(TAG, "onAudioCaptureRate frameRate:" + audioUploadRate.frameRate);
                if (mStreamId == audioUploadRate.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onAudioCaptureRate(audioUploadRate.frameRate);
                    }
                }
                break;
            }

            case 212: {
                YCMessage.AudioCaptureVolumeInfo audioCaptureVolumeInfo = (YCMessage.AudioCaptureVolumeInfo) msg.obj;
                // Capture volume is forwarded only while the mic source is publishing, with no
                // stream id check.
                if (mIsMicOpened) {
                    if (mPublishListener != null) {
                        mPublishListener.onAudioCaptureVolume(audioCaptureVolumeInfo.volume);
                    }
                }
                break;
            }

            default:break;
        }
    }

    /*********发送本地采集数据*************/
    /**
     * 推送未编码的原始视频数据给SDK软件编码
     * @param videoByteBuffer   视频数据
     * @param timestamp_ns      时间戳
     * @param color_format      颜色格式
     * @return
     */
    public boolean pushRawVideoData(byte [] videoByteBuffer, long timestamp_ns, HYConstant.VIDEO_COLOR_FORMAT color_format) {
        // Accepted only while video publishes with software encoding, otherwise false. The
        // nanosecond timestamp is cast straight to int, so only its low 32 bits are passed.
        boolean ret = false;
        if (isVideoPublishing() && mConfig.isEncodeSoft() ) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushRawVideoData(mStreamId, videoByteBuffer, (int) timestamp_ns, color_format.getValue(),null));
            ret = true;
        }else {
            YCLog.error(TAG, "pushRawVideoData not support encodeType:" + mConfig.getEncodeType());
        }
        return ret;
    }

    public boolean pushRawVideoDataEx(byte [] videoByteBuffer, long timestamp_ns, HYConstant.VIDEO_COLOR_FORMAT color_format,byte [] extraData) {
        boolean ret = false;
        if (isVideoPublishing() && mConfig.isEncodeSoft() ) {
            // Same as pushRawVideoData with extraData attached in place of null.
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushRawVideoData(mStreamId, videoByteBuffer, (int) timestamp_ns, color_format.getValue(),extraData));
            ret = true;
        }else {
            YCLog.error(TAG, "pushRawVideoDataEx not support encodeType:" + mConfig.getEncodeType());
        }
        return ret;
    }

    /**
     * 将Texture推送给SDK内部，完成视频采集数据
     * @param textureId    采集的glTextureId
     * @param mirrored
     * @param rotation
     * @param drawMode
     * @param timestampNs   主要是为音视频同步
     * @param decoderTrans  SurfaceTexture解出来的Transform
     * @param extraData
     */
    public boolean pushTextureToSoftEncode(int textureId, int mirrored, int rotation, int drawMode, long timestampNs, float[] decoderTrans,byte[] extraData) {
        // Reads the texture back into an RGBA buffer at the configured size through HYDrawUtil and
        // sends it; returns true once the guard passes, even if init or readback yields no frame.
        if (!isVideoPublishing() || !mConfig.isEncodeSoft()) {
            YCLog.error(TAG, "pushTextureToSoftEncode not support encodeType:" + mConfig.getEncodeType());
            return false;
        }
        // init is called for every frame with the texture-ext flag; stopPublishVideo uninitializes
        // the helper.
        if(HYDrawUtil.getInstance().init( mConfig.isTextureExt())){
            byte[] byteBuffer = HYDrawUtil.getInstance().drainData(textureId ,
                    mConfig.getVideoWidth(),
                    mConfig.getVideoHight(),
                    mirrored,
                    rotation,
                    drawMode,
                    decoderTrans);
            // 推送读出的RGBA数据
            if (byteBuffer != null) {
                // Nanoseconds become milliseconds by dividing by 1000 twice: 2,000,000,000 ns
                // gives 2000.
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushRGBAVideoData(mStreamId,
                        byteBuffer,
                        (timestampNs / 1000 / 1000),
                        HYConstant.VIDEO_COLOR_FORMAT.VIDEO_COLOR_FORMAT_RGBA.getValue(),
                        mConfig.getVideoWidth(),
                        mConfig.getVideoHight(),
                        extraData));
            }
        }
        return true;
    }

    /**
     * 推送并编码Video Texture
     * @param textureId  glTexture Id
     * @param width       宽
     * @param height      高
     * @param rotation    视频帧的旋转角度
     * @param timestampMS  视频帧的时间戳
     * @param matrix      glTexture Transform矩阵（用于转换Texture的坐标系）
     * @return
     */
    public boolean pushVideoTexture(int textureId, int width, int height, int rotation, long timestampMS, float[] matrix){
        boolean ret = false;
        // The texture path requires hardware encoding, the opposite of pushTextureToSoftEncode.
        if (isVideoPublishing() && mConfig.isEncodeHard()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushVideoTexture(mStreamId, textureId, width, height, rotation, timestampMS, matrix,null));
            ret = true;
        }else {
            YCLog.error(TAG, "pushVideoTexture not support encodeType:" + mConfig.getEncodeType());
        }
        return ret;
    }

    public boolean pushVideoTextureEx(int textureId, int width, int height, int rotation, long timestampMS, float[] matrix,byte[] extraData){
        boolean ret = false;
        if (isVideoPublishing() && mConfig.isEncodeHard()) {
            // Same as pushVideoTexture with extraData attached.
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushVideoTexture(mStreamId, textureId, width, height, rotation, timestampMS, matrix,extraData));
            ret = true;
        }else {
            YCLog.error(TAG, "pushVideoTexture not support encodeType:" + mConfig.getEncodeType());
        }
        return ret;
    }

    /**
     * 推送未编码的AUDIO PCM数据给SDK
     * @param audioBuffer    音频数据
     * @param timestampMS    时间戳
     * @return
     */
    public boolean pushRawAudioData(byte[] audioBuffer, long timestampMS) {
        // Only PCM-source publishing accepts this; the whole buffer length is passed and the last
        // argument is 10, where pushRawAudioData20ms passes 20.
        if(!mIsAudioPublishing.get() || mConfig.getAudioSource() != HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM){
            return false;
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushPcmAudioData(mStreamId, audioBuffer, audioBuffer.length, 1, (int)timestampMS, 0, 10));
        return  true;
    }

    public boolean pushRawAudioData20ms(byte[] audioBuffer, long timestampMS) {
        // Checks only the audio flag, not the audio source.
        if(!mIsAudioPublishing.get()){
            return false;
        }

        // 8-byte header: sample rate, channels, bits per sample, data length
        byte[] cache = new byte[audioBuffer.length+8];
        // Header example: 48000 Hz mono with 1920 bytes gives 00 00 BB 80, 01, 10, 07 80; bits per
        // sample is fixed at 16 and the length keeps only its low 16 bits.
        cache[0] = (byte)((mConfig.getAudioSample() >> 24)&0x00FF);
        cache[1] = (byte)((mConfig.getAudioSample() >> 16)&0x00FF);
        cache[2] = (byte)((mConfig.getAudioSample() >> 8)&0x00FF);
        cache[3] = (byte)(mConfig.getAudioSample()&0x00FF);
        cache[4] = (byte)mConfig.getAudioChannels();
        cache[5] = (byte)16;
        cache[6] = (byte)((audioBuffer.length >> 8) & 0xFF);
        cache[7] = (byte)(audioBuffer.length & 0xFF);
        // The PCM bytes follow the 8-byte header unchanged, and cache.length (payload plus 8) is
        // passed as the size.
        System.arraycopy(audioBuffer, 0, cache, 8, audioBuffer.length);

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushPcmAudioData(mStreamId, cache, cache.length, 1, (int)timestampMS, 0, 20));
        return  true;
    }

     /**
     * 推送外部编码的VIDEO H.264/H.265流
     * @param buffer   编码数据
     * @param size     数据大小
     * @param mpts     pts
     * @param mDts     dts
     * @param mFrameType  帧类型
     * @param externalVideoExtraData  扩展数据
     * @return
     */
    public boolean pushEncodedVideoData(byte[] buffer, int size, int mpts, int mDts,HYConstant.VIDEO_FRAME_TYPE mFrameType,Map<Integer, Integer> externalVideoExtraData){
        // Accepted whenever video is publishing; the codec flag comes from the config's HEVC
        // setting, not from the data.
        if(!isVideoPublishing()){
            return false;
        }
        int mIsHevc = mConfig.isEncodeHevc()?1:0;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedVideoData(mStreamId, buffer, size,mpts,mDts,mFrameType.getValue(), mIsHevc,externalVideoExtraData));
        return  true;
    }

    public boolean pushEncodedVideoData(byte[] buffer, int size, int mpts, int mDts,HYConstant.VIDEO_FRAME_TYPE mFrameType){
        if(!isVideoPublishing()){
            return false;
        }
        int mIsHevc = mConfig.isEncodeHevc()?1:0;
        // Same as the overload above with no extra data.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedVideoData(mStreamId, buffer, size,mpts,mDts,mFrameType.getValue(), mIsHevc,null));
        return  true;
    }

    /**
     * 推送外部编码的AUDIO流
     * @param buffer        数据
     * @param bufferSize    数据大小
     * @param mEncodeType   编码类型
     * @param mpts            时间戳
     * @return
     */
    public boolean pushEncodedAudioData(byte[] buffer,int bufferSize, HYConstant.AUDIO_ENCODE_TYPE mEncodeType ,int mpts){
        // Only the audio flag is checked; the encode type is sent as its integer value.
        if(!mIsAudioPublishing.get() ){
            return false;
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedAudioData(mStreamId, buffer, bufferSize, mEncodeType.getValue(), mpts));
        return  true;
    }

    /**
     * 请求SDK 编码器输出一个I帧
     */
    public void forceKeyFrame(){
        // Does nothing unless video is publishing.
        if (isVideoPublishing()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCForceKeyFrame(mStreamId));
        }
    }

    public int getRunningData(int type){
        if (isVideoPublishing() ) {
            // Returns 0 unless video is publishing; type is passed to HYMedia unchanged and is not
            // scoped to this stream.
            return HYMedia.getInstance().getRunningData(type);
        }
        return 0;
    }

    public int getReceivedVideoCount(){
        if (isVideoPublishing() ) {
            // Both count getters return 0 when their flag is off, otherwise the count for
            // mStreamId.
            return HYMedia.getInstance().getReceivedVideoCount(mStreamId);
        }
        return 0;
    }

    public int getReceivedAudioCount(){
        if (mIsAudioPublishing.get()) {
            return HYMedia.getInstance().getReceivedAudioCount(mStreamId);
        }
        return 0;
    }

    public void setExtraMetaData(Map<Byte,Integer> extraMetaData) {
        // Not tied to a stream id.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetExtraMetaData(extraMetaData));
    }

    public void setAppPublishId(long id){
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAppPublishId(id));
    }

    /**
     * Reached from message 218 on the handler thread; it only checks that a management client and
     * push parameters were supplied, then asks the listener to reconnect. synchronized serializes
     * it with other synchronized code on this instance.
     */
    private synchronized void handleRtmpReconnection(){
        if (mStreamManagementClient == null || publishConfigParam == null) {
            YCLog.info(TAG, "handleRtmpReconnection mStreamManagementClient or publishConfigParam is null, streamId: " + mStreamId);
            return;
        }

        YCLog.info(TAG, "handleRtmpReconnection");
        if (mPublishListener != null) {
            mPublishListener.onRtmpNeedReconnection();
        }
    }
}
