/*
 * Wraps an SDK publisher and a map of per-user players behind one object that joins a room,
 * publishes the local stream, plays remote users and forwards every SDK event to the registered
 * ProxyListener instances. joinRoom records the ids in the heartbeat and event holders and starts
 * a 100 ms volume timer. startPublishWithSource first resolves a stream name and publish info from
 * the server, then sets the publisher up for an RTMP or UDP path and logs in through
 * internalHuyaStartPublish. Link errors, retry counts and block or loss statistics feed
 * changePublishStream and rtmpReconnect, which restart the publisher through switchPublishStream;
 * switchStatus and switchDeadline decide when this may happen. A single Timer runs the
 * stream-name, change-stream, switch-result and volume tasks, and joinLock, mediaLock, userLock
 * and playerLock guard the shared request objects, user list and player map.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYLivePublishListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.api.IHYLivePublishListener;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.constant.EMediaType;
import com.dallevex.wrapper.constant.PublishStreamError;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import com.dallevex.wrapper.constant.SwitchPublishStreamStatus;
import com.dallevex.wrapper.constant.SwitchSteamQualiay;
import com.dallevex.wrapper.mix.MixLayoutInput;
import com.dallevex.wrapper.mix.MixMediaInput;
import com.dallevex.wrapper.mix.MixResInput;
import com.dallevex.wrapper.rtmp.QualityThresholds;
import com.dallevex.wrapper.rtmp.RtmpPublishInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HYInteractiveLiveProxy extends StreamController
{
    private static final String TAG = "HYInteractiveLiveProxy";
    /**
     * Listeners that receive every event. Because it is a copy-on-write list, SDK, timer and
     * main-thread callbacks can iterate it while addHandler appends, without a
     * ConcurrentModificationException.
     */
    private List<ProxyListener>         handlers;
    /**
     * Bound to the main looper. onEncoderException posts its encoder restart here, so the restart
     * runs on the main thread and not on the SDK callback thread.
     */
    private Handler                     mainHandler;

    /**
     * Extra key/value pairs sent with getPublishInfo and getChangeUpStream. startPublishWithSource
     * adds SrcStreamName, and changePublishStream adds the stream names, the additional param and
     * USE_KEEP; entries persist into later requests.
     */
    private Map<String, String>         extraParams;
    private Map<Long, Object>           userCache;
    /**
     * Set by joinRoom from isForceAppRtmpUrl on each first join after a leave.
     */
    private boolean                     cloudMixEnabled;
    /**
     * While true, internalUpdateCloudMixParam returns without sending any cloud-mix update.
     */
    private boolean                     cloudMixLocked;

    private long                        roomId;
    /**
     * Local uid from joinRoom. Mix inputs with this uid use srcStreamName, and it forms the high
     * 32 bits of appPublishId.
     */
    private long                        selfUid;
    /**
     * Uid returned by the publish-info reply and passed to publisher.login on every login.
     */
    private long                        publishUid;
    /**
     * streamName is the published name, whether configured or returned by the server.
     * srcStreamName is always streamName plus "-src" and is the login name on the non-RTMP path
     * and the mix source. mixStreamName is the target name of the cloud-mix push.
     */
    private String                      streamName;
    private String                      srcStreamName;
    private String                      mixStreamName;
    /**
     * Parameter string from the publish-info reply, replaced by sAdditionalParam when a
     * change-upstream reply carries it. It is used for login, for the RTMP URL params and for the
     * cloud-mix push URL.
     */
    private String                      additionalParam;
    /**
     * Last known publish server IPv4 as a dotted string, or empty. It is sent as the old value in
     * onPublishIpChanged, and reports use it as the URL when not on the RTMP path.
     */
    private String                      publishIp;

    /**
     * Room role from joinRoom. Only role 1 sends cloud-mix updates, and leaveRoom resets the role
     * to 2.
     */
    private int                         role;
    /**
     * nowMillis at the most recent publisher login. Loss samples are skipped for the first 5000 ms
     * after it.
     */
    private long                        publishStartTime;
    /**
     * Built once per startPublishWithSource and set on the publisher at every login, including
     * logins caused by switches.
     */
    private long                        appPublishId;

    /**
     * Chosen in joinRoom. Multi-audio rooms get multi-voice; otherwise an RTMP publish config
     * gives not-low-latency and any other config gives low-latency. It picks stream type 15 or 5
     * at join and is sent with every publish-info request.
     */
    private EMediaType                  mediaType;
    private LiveType                    liveType;
    /**
     * Players keyed by remote uid. Every access holds playerLock, including the volume timer that
     * reads each player's speak volume.
     */
    private Map<Long, HYLivePlayer>     players;
    private final Object                playerLock = new Object();
    private HYLivePublisher             publisher;
    /**
     * Set when onVideoPublishReady or an encoder restart starts video. onEncoderException restarts
     * video only while it is true; enableVideo does not change it.
     */
    private boolean                     videoEncodingStarted;


    /**
     * publishConfig is the working config that the publish paths change (type, URL, audio source,
     * codec, expected IP, bitrate). backupPublishConfig is the untouched copy from
     * setPublisherConfig, and stopPublish restores the working config from it.
     */
    private HYLivePublisherConfig       publishConfig;
    private HYLivePublisherConfig       backupPublishConfig;
    /**
     * Holds the current publish mode, stream name, URL params and RTMP URL list.
     * switchPublishStream moves through the list with nextRtmpUrl, and rtmpReconnect asks the
     * server for new URLs once the list is empty.
     */
    private RtmpPublishInfo             publishUrls;
    /**
     * Switch state. Checking lets checkTransQuality collect samples and trigger a switch.
     * Switching blocks new checks and server notices while a change request is in flight. Stop
     * suspends checks until switchDeadline has passed.
     */
    private SwitchPublishStreamStatus   switchStatus;
    private QualityThresholds           qualityThresholds;
    /**
     * nowMillis value until which a Stop state holds. It is set to now plus 20000 ms when link-mic
     * playback blocks a switch, and to now plus the server ttl after a change reply.
     */
    private long                        switchDeadline = 0;

    /**
     * Number of encoder exceptions handled in this publish session. At zero, a first error with
     * code 3 keeps the current encoder; stopPublish resets the count.
     */
    private int                         softEncodeCount;
    private long                        lastRetryTime;
    private long                        lastCheckTime;
    private long                        lastStatTime;
    /**
     * File name reported in onBgmPlayEnd. The constructor sets it to empty.
     */
    private String                      bgmFileName;


    /**
     * Set by the first joinRoom and cleared by leaveRoom. Server callbacks check it so that
     * results arriving after a leave are dropped.
     */
    private AtomicBoolean               joinedRoom;
    /**
     * True from the first accepted publish-info reply until stopPublish. It blocks duplicate
     * publish starts and gates switching, reconnecting and encoder restarts.
     */
    private AtomicBoolean               publishing;
    private AtomicBoolean               streamActive;
    /**
     * True while a 10-minute switch-result timer is pending. It decides whether stopping that
     * timer reports a result.
     */
    private AtomicBoolean               switchingStream;
    /**
     * Updated by the network listener from init. While true, checkTransQuality does not switch
     * even when the ratio is exceeded.
     */
    private AtomicBoolean               networkBad;
    /**
     * Cleared before each login and set by an RTMP connect success or by link state 1. Errors
     * while it is true are reported as disconnects, otherwise as publish failures, and link-status
     * callbacks choose kConnecting or kLinkError from it.
     */
    private AtomicBoolean               publishConnected;
    /**
     * True while audio publishing has been started by onAudioPublishReady or an encoder restart.
     * onEncoderException restarts audio only when it is set.
     */
    private AtomicBoolean               audioPublishReady;
    /**
     * Set by switchPublishStream, so the next checkTransQuality call empties both sample lists
     * before it adds samples from the new link.
     */
    private AtomicBoolean               statsResetFlag;
    /**
     * Last video bitrate from onVideoBitrateChange, or 0. A non-zero value overrides the
     * configured rate at the next login, so a restarted publisher keeps the adapted bitrate.
     */
    private AtomicInteger               publishBitrate;
    /**
     * While positive, changePublishStream parks the switch state in Stop for 20 s, and server
     * notices to a type other than 5 are ignored. stopPlay decrements it only while it is
     * positive.
     */
    private AtomicInteger               linkMicPlayCount;

    /**
     * Registered with LiveSdkWrapper in init. It only mirrors the reported bad-network flag into
     * networkBad.
     */
    private LiveSdkWrapper.NetworkStatusHandler networkListener;

    /**
     * Pending tasks on timer. Each schedule method keeps at most one task of its kind and clears
     * the field when the task fires or is cancelled.
     */
    private TimerTask                   switchTimeoutTask;
    private TimerTask                   changeStreamTask;
    private TimerTask                   streamNameTask;
    private TimerTask                   volumeTask;
    /**
     * Single Timer created in init. It runs every scheduled task here on one thread, so a slow
     * callback delays the others.
     */
    private Timer                       timer;
    /**
     * Cleared when publishing starts. The first quality report afterwards sets the heartbeat's
     * auto-switch flag to 1.
     */
    private boolean                     firstReportDone;
    /**
     * Video link errors since the last link info notice, compared with maxConnectRetryTimes in
     * checkConnectRetryTimes.
     */
    private int                         linkErrorCount;

    /**
     * Peer room and uid of a cross-room session, 0 when there is none. The room is sent as peer
     * with publish-info requests, and internalStopCrossRoom tears the session down.
     */
    private long                        crossRoomId;
    private long                        crossUid;

    /**
     * Cloud-mix layout. Media inputs become positioned stream inputs, resource inputs become
     * full-frame images, and mixOutput sets the output size, bitrate and frame rate.
     * updateCloudMixParam returns early while mixOutput is null.
     */
    private volatile Vector<MixMediaInput>  mediaInputs;
    private volatile Vector<MixResInput>    resourceInputs;
    private volatile MixLayoutInput         mixOutput;

    /**
     * joinLock guards joinRequest, the heartbeat object that is shared with HeartbeatHolder.
     * mediaLock guards changeRequest, the event object that is shared with ActEventHolder.
     */
    private Object                    joinLock;
    private Object                    mediaLock;
    private HeartbeatHolder.Heartbeat joinRequest;
    private ActEventHolder.ActEvent   changeRequest;
    /**
     * Both are created lazily. reportTask is reused across joins, and reportHelper is created on
     * first use by any report path.
     */
    private ReportTask                reportTask;
    private MonitorReporter           reportHelper;

    /**
     * Guards changes to userList, which the user join and leave hooks use to send at most one join
     * or leave event per uid.
     */
    private Object                      userLock;
    private Vector<Long>                userList;
    private boolean                     audioRenderStarted;// whether kAudioRenderStart has been reported
    /**
     * Local capture volume entry. onAudioCaptureVolume updates it, and every volume indication
     * puts it first.
     */
    private SpeakerVolume               speakerVolume;

    /**
     * Timestamped block counts (RTMP) and loss counts (non-RTMP) from publisher network reports.
     * checkTransQuality drops entries by age.
     */
    private ArrayList<Pair<Long, Integer>> blockSamples;
    private ArrayList<Pair<Long, Integer>> lossSamples;
    private Map<String, Map<String, String>> streamMiscInfo;

    /**
     * Uid and volume pair passed to onVolumeIndication. The constructor is package-private, so
     * code outside this package receives instances but cannot create them.
     */
    public static class SpeakerVolume {
        SpeakerVolume() {

        }
        public long uid = 0;
        public int volume = 0;
    }

    /**
     * Continuation used by the asynchronous steps and timer tasks here. Several methods invoke it
     * synchronously on their early-return paths.
     */
    public interface CompletionCallback {
        void onCompletion();
    }

    /**
     * Quality levels with fixed integer codes. valueOf maps 0, 1, 3 and 5 to constants and returns
     * null for any other value, for example 2.
     */
    public enum lastmileQuality {
        QUALITY_UNKNOWN(0),
        QUALITY_EXCELLENT(1),
        QUALITY_POOR(3),
        QUALITY_VBAD(5);

        public final int value;

        private lastmileQuality(int value) {
            this.value = value;
        }

        public static lastmileQuality valueOf(int value) {
            switch (value) {
                case 0:
                    return QUALITY_UNKNOWN;
                case 1:
                    return QUALITY_EXCELLENT;
                case 3:
                    return QUALITY_POOR;
                case 5:
                    return QUALITY_VBAD;
                default:
                    return null;
            }
        }
    }


    /**
     * Reason passed to onChangePublishStream. Error-driven switches use link-open failure or link
     * broken, chosen from the publishing or publishConnected flag. Quality switches use block for
     * RTMP and loss otherwise, and onInteractiveError uses the server-notify reason.
     */
    public enum ChangePublishReason
    {
        kLinkOpenFail,
        kLinkBroken,
        kLinkQualityBadBlock,
        kLinkQualityBadLoss,
        kServerNotifySwitch,
        kLinkMic,
    }


    /**
     * Player-side status sent through onPlayerLinkStatus. startPrivatePlay maps play events and VP
     * list results onto these values, and kAudioRenderStart is sent once after each audio-stream
     * arrival.
     */
    public enum PlayerLinkStatus
    {
        kGetVPSuccess,
        kGetVPNoResources,
        kGetVPNoMatching,
        kVPConnected,
        kVPConnectFail,
        kVPLinkError,
        kVideoStreamArrived,
        kVideoRenderStart,
        kAudioStreamArrived,
        kAudioRenderStart,
    }

    /**
     * Publisher-side status sent through onPublishLinkStatus from the publish listener and from
     * rtmpReconnect.
     */
    public enum PublishLinkStatus
    {
        kGetVPSuccess,
        kGetVPNoResources,
        kGetVPNoMatching,
        kVPConnected,
        kVPConnectFail,
        kVPLinkError,
        kAudioPublishReady,
        kVideoPublishReady,
        kVideoPublishSuccess,
        kAudioPublishSuccess,
        kRtmpSuccess,
        kRtmpFail,
        kRtmpReconnect,

    }

    /**
     * Paired with each publish link status. kLinkError marks a failure before the current login
     * ever connected; kConnecting is used in every other case, including successes.
     */
    public enum PublishSuccessStatus
    {
        kConnecting,
        kLinkError,
    }

    /**
     * Returns false only for stream types 20 and 21 and true for any other type, including -1.
     * onEncoderException skips its restart when this is false.
     */
    public boolean isHardwareSdk() {
        int iStreamType = getStreamType();
        if (iStreamType == 20 || iStreamType == 21) {
            return false;
        }
        return true;
    }

    /**
     * Link snapshot sent through onStreamStatus. The publish listener always fills linkState 1 and
     * linkLevel 1.
     */
    public static class StreamState
    {
        public int     linkState;
        public int     linkLevel;
    }

    /**
     * Receiver for all events. Every method has an empty default, so subclasses override only what
     * they need. Callbacks run on the thread that raised them; onVolumeIndication, for example,
     * runs on the Timer thread.
     */
    public static abstract class ProxyListener
    {

        /**
         * 频道连接成功
         * @param roomId 房间ID
         * @param uid 用户ID
         **/
        public void onJoinChannelSuccess(String roomId, long uid) {}

        /**
         * 声音强度回调
         * @param speakers 各路声音强度, totalVolume 总的音量大小
         **/
        public void onVolumeIndication(SpeakerVolume[] speakers, int totalVolume) {}

        /**
         * 本地音频采集音量
         * @param volume 本地音频采集音量
         **/
        public void onAudioCaptureVolume(int volume) {}

        /**
         * 离开房间
         **/
        public void onLeaveChannel() {}

        /**
         * 视频上传速率
         **/
        public void onVideoUploadRate(int rate, int audioRate) {}

        /**
         * 音频上传速率
         **/
        public void onAudioUploadRate(int rate, int audioRate) {}

        /**
         * 音频采集速率
         * @param rate 采集音频数据
         **/
        public void onAudioCaptureRate(int rate) {}

        /**
         * 用户进入房间
         * @param uid  用户的uid
         **/
        public void onUserJoined(long uid) {}

        /**
         * 用户进房状态改变
         * @param uid  用户的uid
         * @param state 1--进入, 2--离开
         **/
        public void onUserStateChanged(long uid, int state) {}

        /**
         * 用户退出房间
         * @param uid  用户的uid
         **/
        public void onUserOffline(long uid) {}

        /**
         * 音视频流状态通知
         * @param roomID 房间ID
         * @param errorCode 错误码
         **/
        public void onStreamError(long roomID, int errorCode) {}

        /**
         * 对端音频回调
         * @param volume 对端音频音量
         **/
        public void onRemoteVolume(int volume) {}

        /**
         * 首帧
         * @param uid uid
         **/
        public void onVideoRenderStart(long uid) {}

        /**
         * 音频采集错误
         * @param errorType 音频采集错误类型
         **/
        public void onAudioCaptureError(int errorType) {}

        /**
         * 视频编码错误
         * @param errorCode 错误码
         * @param description 错误描述
         **/
        public void onEncodeVideoError(int errorCode, String description) {}

        /**
         * 编码信息统计，帧率/码率/丢帧数量
         **/
        public void onEncoderStatistics(List<Long> frame, final List<Long> rate, final List<Long> dropFrame) {}

        /**
         * 上行码率通知
         * @param bitrate 上行码率(kbps)
         **/
        public void onUploadBitrate(int bitrate, int policyBitrate) {}

        /**
         * bgm播放结束
         * @param filename 文件名
         **/
        public void onBgmPlayEnd(String filename) {}

        /**
         * 推流类型切换
         * @param oldType 之前 Publish 类型
         * @param newType 之后 Publish 类型
         * @param reason ChangePublishReason 类型
         **/
        public void onChangePublishStream(int oldType, int newType, ChangePublishReason reason, boolean immediate) {}

        /**
        *  推流链路状态
        **/
        public void onPublishLinkStatus(PublishLinkStatus status, PublishSuccessStatus SuccessStatus) {}
        /**
         * Sent from the player listener in startPrivatePlay for play events and VP list results.
         */
        public void onPlayerLinkStatus(PlayerLinkStatus status) {}

       /**
       *  流状态
       **/
       public void onStreamStatus(StreamState state) {}

       /**
        *  结构化消息
        **/
       public void onStructuredMessage(String msg) {}

       /**
       *  推流ip改变
       **/
       public void onPublishIpChanged(final String oldIp, final String newIp) {}

        /**
         * 推流url 改变
         **/
        public void onPublishUrlChanged(final String url, final int reason) {}

         /**
         *  onCloudStreamTaskRes
         **/
        public void onCloudStreamTaskResult(String taskId,int oResCode, int output, Map<String, String> misc) {}

        /**
        *  onRtmpPublishStatus
        **/
        public void onRtmpPublishStatus(RtmpPublishStatus status) {}
    };

    /**
     * Monotonic milliseconds from System.nanoTime. Its origin is arbitrary, so only differences
     * and comparisons between its own values are meaningful; windows, deadlines and appPublishId
     * use it.
     */
    public static long nowMillis() {
        return System.nanoTime() / 1000000;
    }

    /**
     * Initializes every field first and calls init last, so the publisher, player map, timer and
     * network listener created there find the rest of the state already in place.
     */
    public HYInteractiveLiveProxy(Context context, int enableHardwareCodec)
    {

        handlers = new CopyOnWriteArrayList<ProxyListener>();
        extraParams = new HashMap<String, String>();
        userCache = new ConcurrentHashMap<Long, Object>();
        networkBad = new AtomicBoolean(false);
        cloudMixLocked = false;
        mediaType = EMediaType.EMedia_LowLatency;
        liveType = LiveType.LIVE_TYPE_VIDEO_LIVE;
        softEncodeCount = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        role = 0;
        bgmFileName = "";
        firstReportDone = false;
        linkErrorCount  = 0;
        linkMicPlayCount = new AtomicInteger(0);
        publishBitrate = new AtomicInteger(0);
        qualityThresholds = new QualityThresholds();
        blockSamples = new ArrayList<Pair<Long, Integer>>();
        lossSamples = new ArrayList<Pair<Long, Integer>>();
        streamMiscInfo = new HashMap<String, Map<String, String>>();

        // Switching starts in Stop with deadline 0. internalStartPublish sets Checking before any
        // publisher report can arrive.
        switchStatus = SwitchPublishStreamStatus.Stop;
        switchTimeoutTask = null;
        changeStreamTask = null;

        crossRoomId = 0;
        crossUid = 0;

        mediaInputs = new Vector<MixMediaInput>();
        resourceInputs = new Vector<MixResInput>();
        mixOutput = null;

        joinLock = new Object();
        mediaLock = new Object();
        joinRequest = null;
        changeRequest = null;

        reportTask = null;
        reportHelper = null;

        userLock = new Object();
        userList = new Vector<Long>();
        audioRenderStarted = false;
        speakerVolume = new SpeakerVolume();

        publishConfig = new HYLivePublisherConfig();
        backupPublishConfig = new HYLivePublisherConfig();
        publishUrls = new RtmpPublishInfo();

        switchingStream = new AtomicBoolean(false);
        lastRetryTime = 0;
        selfUid = 0;
        mixStreamName = null;
        publishing = new AtomicBoolean(false);
        streamActive = new AtomicBoolean(false);
        joinedRoom = new AtomicBoolean(false);
        publishIp = "";
        statsResetFlag = new AtomicBoolean(false);
        publishConnected = new AtomicBoolean(false);
        audioPublishReady = new AtomicBoolean(false);

        init(context, enableHardwareCodec);
    }

    public void addHandler(ProxyListener handler)
    {
        YCLog.info(TAG, "Api##addHandler handler=" + handler);
        handlers.add(handler);
    }

    /**
     * Keeps two independent copies of the config: a working one that the publish paths change, and
     * a backup that stopPublish restores. A non-empty name such as "room1" also sets mixStreamName
     * "room1" and srcStreamName "room1-src"; an empty name leaves the previous names.
     */
    public void setPublisherConfig(String streamName, HYLivePublisherConfig publisherConfig)
    {
        YCLog.info(TAG, "Api##setPublisherConfig streamName:" + streamName + " config:" + publisherConfig);
        this.streamName = streamName;
        if (!TextUtils.isEmpty(this.streamName)) {
            mixStreamName = this.streamName;
            srcStreamName = this.streamName + "-src";
        }
        publishConfig = publisherConfig.copy();
        backupPublishConfig = publisherConfig.copy();
    }

    public void setCloudMixEnabled(boolean cloudEnabled) {
        cloudMixEnabled = cloudEnabled;
    }

    /**
     * Starting audio sets AEC type 2 before startPublishAudio, the same order that
     * onAudioPublishReady and onEncoderException use. Stopping does not touch audioPublishReady.
     */
    public void enableAudio(boolean enable) {
        YCLog.info(TAG, "Api##enableAudio enable:" + enable);

        if (enable) {
            if (publishConfig != null) {
                HYSDK.getInstance().setAecType(2);
                publisher.startPublishAudio();
            }
        } else {
            publisher.stopPublishAudio();
        }
    }

    /**
     * Starts or stops video directly on the publisher. videoEncodingStarted, which decides encoder
     * restarts, is not changed here.
     */
    public void enableVideo(boolean enable) {
        YCLog.info(TAG, "Api##enableVideo enable:" + enable);
        if (enable) {
            if (publishConfig != null) {
                publisher.startPublishVideo();
            }
        } else {
            publisher.stopPublishVideo();
        }
    }

    public void muteLocalAudio(boolean mute) {
        YCLog.info(TAG, "Api##muteLocalAudio:" + mute);
        if (publisher != null) {
            publisher.setMicMute(mute);
        }
    }

    /**
     * Stores liveType before joinRoom, so the heartbeat, the event object and the mediaType choice
     * all see it.
     */
    public void joinWithLiveType(final long roomId,final long uid,final int role,final CompletionCallback completionCallback,final LiveType liveType)
    {
        YCLog.info(TAG, "Api##joinEx liveType:" + liveType);
        this.liveType = liveType;
        joinRoom(roomId, uid, role, completionCallback);
    }

    /**
     * Records ids, joins the SDK channel with stream type 15 or 5, starts the volume timer and
     * schedules the report task. Publishing and playing depend on this call having set joinedRoom.
     */
    public void joinRoom(final long roomId, final long uid, final int role, final CompletionCallback completionCallback)
    {
        YCLog.info(TAG, "Api##join roomId:%d,uid:%d,role:%d,token:%s,channelName:%s", roomId, uid, role);

        // The heartbeat and event objects are updated on every call, including a repeat join, so
        // the holders always carry the ids from the latest call.
        synchronized (joinLock) {
            if (joinRequest == null) {
                joinRequest = new HeartbeatHolder.Heartbeat();
            }
            joinRequest.setRoomId(String.valueOf(roomId));
            joinRequest.setUid(uid);
            joinRequest.setRoleType(role);
            joinRequest.setLiveType(liveType.value);
            HeartbeatHolder.getInstance().setHeartbeat(joinRequest);
        }

        synchronized (mediaLock) {
            if (changeRequest == null) {
                changeRequest = new ActEventHolder.ActEvent();
            }
            changeRequest.setRoomId(String.valueOf(roomId));
            changeRequest.setUid(uid);
            changeRequest.setLiveType(liveType.value);
            ActEventHolder.getInstance().setEvent(changeRequest);
        }
        // The user list is emptied before joining, so users already present produce onUserJoined
        // again when the server re-announces them.
        synchronized (userLock) {
            if (userList != null) {
                userList.clear();
            }
        }

        this.roomId = roomId;
        selfUid = uid;
        this.role = role;

        // getAndSet lets only the first call after a leave go further. A repeat call keeps the
        // updated ids but returns here without invoking completionCallback.
        if (joinedRoom.getAndSet(true)) {
            YCLog.info(TAG, "join roomId:" + this.roomId + " JoinRoom is true");
            return;
        }
        else {
            readDynamicConfig();
        }

        // rtmp推流时，尝试转码
        boolean isRtmp = isForceAppRtmpUrl();
        // Cloud mixing is enabled only when isForceAppRtmpUrl reports true.
        if (isRtmp) {
            setCloudMixEnabled(true);
        } else {
            setCloudMixEnabled(false);
        }

        // mediaType must be chosen before the stream type below and before any publish-info
        // request, because both read it.
        if (liveType == LiveType.LIVE_TYPE_MULTIAUDIO_LIVE) {
            mediaType = EMediaType.EMedia_MultiVoice;
        } else {
            if (publishConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
                mediaType = EMediaType.EMedia_NotLowLatency;
            } else {
                mediaType = EMediaType.EMedia_LowLatency;
            }
        }

        //set stream type
        int iStreamType;
        // Example: an RTMP publish config outside a multi-audio room gives NotLowLatency and
        // stream type 15; a multi-audio room or a UDP config gives type 5.
        if (mediaType == EMediaType.EMedia_NotLowLatency) {
            iStreamType = 15;
        } else {
            iStreamType = 5;
        }

        YCLog.warn(TAG, "join with streamName, not need getPublsihInfo, use streamType:%d", iStreamType);
        joinChannelWithType(roomId, uid, iStreamType);
        scheduleVolumeTimer(true);

        // The report task is created once and reused. Removing its callbacks before the 20000 ms
        // post keeps a single pending run after repeated joins.
        if (reportTask == null) {
            reportTask = new ReportTask(System.currentTimeMillis());
        }
        reportTask.resume();
        ReportWorker.getInstance().removeCallbacks(reportTask);
        ReportWorker.getInstance().postDelayed(reportTask, 20000);
        if(completionCallback != null)
        {
            completionCallback.onCompletion();
        }
    }

    /**
     * First step of publishing. It makes sure streamName is known, asking the server only when it
     * is not, and retries every 3000 ms on errors while still joined.
     */
    private void requestStreamName(final String roomIdText, final int role, final String peerRoomId, final long peerUid, final CompletionCallback completionCallback) {
        if (!joinedRoom.get()) {
            YCLog.info(TAG, "getStreamNameByServer roomId:" + this.roomId + " JoinRoom is false");
            return;
        }

        // A name that is already known, from setPublisherConfig or an earlier reply, completes at
        // once, so the server is asked only when no name is set.
        if (!TextUtils.isEmpty(this.streamName)) {
            YCLog.info(TAG, "getStreamNameByServer has streamName:" + this.streamName);
            if(completionCallback != null) {
                completionCallback.onCompletion();
            }
            return;
        }

        // Empty name and params with zero bitrate and size make this a name-only request; the full
        // publish-info request follows in startPublishWithSource.
        getInteractiveSdk().getPublishInfo(roomIdText, "", "",
                0, 0, 0, role, peerRoomId, peerUid, mediaType.getValue(), extraParams,
                new StreamManager.PublishCallback() {
                    @Override
                    public void onSuccess(String streamName, long uid, String param, int streamType, String url, Map<String, String> misc) {
                        if (!joinedRoom.get()) {
                            YCLog.info(TAG, "getStreamNameByServer roomId:" + HYInteractiveLiveProxy.this.roomId + " JoinRoom is false");
                            return;
                        }

                        // If a name was set in the meantime, or the reply is empty, the chain ends
                        // without invoking completionCallback.
                        if (!TextUtils.isEmpty(HYInteractiveLiveProxy.this.streamName) ||
                                TextUtils.isEmpty(streamName)) {
                            return;
                        }

                        YCLog.info(TAG, "getStreamNameByServer success streamName:" + streamName);

                        HYInteractiveLiveProxy.this.streamName = streamName;
                        HYInteractiveLiveProxy.this.srcStreamName = streamName + "-src";
                        HYInteractiveLiveProxy.this.mixStreamName = HYInteractiveLiveProxy.this.streamName;
                        if(completionCallback != null) {
                            completionCallback.onCompletion();
                        }
                    }

                    @Override
                    public void onError(int resCode) {
                        YCLog.info(TAG, "getStreamNameByServer getPublishInfo error resCode:+ " + resCode + "  ,wait for retry");
                        // Retries the same request after 3000 ms through the stream-name timer. If
                        // a retry task is already pending, this retry is dropped.
                        scheduleStreamNameTimer(true, new CompletionCallback() {
                            @Override
                            public void onCompletion() {
                                requestStreamName(roomIdText, role, peerRoomId, peerUid, completionCallback);
                            }
                        });
                    }
                }
        );
    }

    /**
     * With start true, arms one 3000 ms task when none is pending and a callback is given. With
     * start false, cancels a pending task and runs the given callback at once. All schedule
     * methods are synchronized on this object, so they share one monitor.
     */
    private synchronized void scheduleStreamNameTimer(boolean start, final CompletionCallback completionCallback) {
        final long kTimerMillis = 3000;
        if (start) {
            if (streamNameTask != null || completionCallback == null) {
                return;
            }
            streamNameTask = new TimerTask() {
                @Override
                public void run() {
                    // The task clears its own field before the callback runs, so the callback can
                    // arm a new retry.
                    if (streamNameTask != null) {
                        streamNameTask.cancel();
                        streamNameTask = null;
                        completionCallback.onCompletion();
                    }
                }
            };
            timer.schedule(streamNameTask, kTimerMillis);
        } else {
            if (streamNameTask != null) {
                YCLog.info(TAG, "stopStreamNameTimer");
                streamNameTask.cancel();
                streamNameTask = null;
                if(completionCallback != null) {
                    completionCallback.onCompletion();
                }
            }
        }
    }

    /**
     * Tears the session down: cross room, own channel, publishing, players, user list, and the
     * report and heartbeat state on the report worker.
     */
    public void leaveRoom()
    {
        YCLog.info(TAG, "Api##leave roomId:" + roomId + " role:" + role);

        // Cleared first, so publish-info and stream-name replies still in flight see joinedRoom
        // false and return.
        joinedRoom.set(false);
        scheduleVolumeTimer(false);

        scheduleStreamNameTimer(false, null);
        // internalStopCrossRoom invokes this callback synchronously, so publish stop, channel
        // leave and onLeaveChannel all run before the players are released below; roomId 0 skips
        // them.
        internalStopCrossRoom(new CompletionCallback() {
            @Override
            public void onCompletion() {
                if (roomId > 0) {
                    stopPublish();
                    leaveHysdkChannel(roomId);
                    notifyLeaveChannel();
                    roomId = 0;
                }
            }
        });

        stopAllPlayers();
        // Role and liveType return to their defaults, so the next join uses the video live type
        // unless joinWithLiveType sets another.
        role = 2;
        liveType = LiveType.LIVE_TYPE_VIDEO_LIVE;

        synchronized (userLock) {
            userList.removeAllElements();
        }

        // The paused report task runs once more through a post, and a second post on the same
        // worker then clears the heartbeat under joinLock.
        if (reportTask != null) {
            ReportWorker.getInstance().removeCallbacks(reportTask);
            reportTask.pause();
            ReportWorker.getInstance().post(reportTask);
            ReportWorker.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (HYInteractiveLiveProxy.this.joinLock) {
                        joinRequest = null;
                        HeartbeatHolder.getInstance().setHeartbeat(null);
                    }
                }
            });
        }
    }

    /**
     * Same as startPublishWithSource with the microphone as audio source.
     */
    public void startPublishWithMic(CompletionCallback completionCallback) {

        startPublishWithSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC, completionCallback);
    }

    /**
     * Publishes in two asynchronous steps: requestStreamName, then a full publish-info request
     * whose reply picks the RTMP or UDP path and logs in. Server failures fall back to local
     * settings.
     */
    public void startPublishWithSource(HYConstant.PUBLISH_SOURCE source, final CompletionCallback completionCallback) {
        // The audio source is written into the working config even when publishing is already
        // running.
        publishConfig.setAudioSource(source);
        YCLog.info(TAG, "Api##startPublish Name:" + streamName + " config:" + publishConfig);
        if (publishing.get()) {
            if (completionCallback != null) {
                completionCallback.onCompletion();
            }
            YCLog.warn(TAG, "mIsPublishing is true,return!!!");
            return;
        }
        if (getInteractiveSdk() == null) {
            YCLog.info(TAG, "startPublish roomId:" + roomId + " getStreamManager() == null");
            return;
        }
        // Non-empty only during a cross-room session.
        final String peerRoomId = (crossRoomId > 0 ? String.valueOf(crossRoomId) : "");
        String param = this.publishConfig.getUrl().equals("") ? "" : "&" + this.publishConfig.getUrl().substring(this.publishConfig.getUrl().indexOf("?") + 1);
        final String finalParams = param;
        // Cleared so the new login uses the configured bitrate and not one adapted during an
        // earlier session.
        publishBitrate.set(0);

        requestStreamName(String.valueOf(roomId), role, peerRoomId, crossUid, new CompletionCallback() {
            @Override
            public void onCompletion() {
                // Tells the server the source stream name, which the name step may just have
                // filled in.
                extraParams.put("SrcStreamName", srcStreamName);
                getInteractiveSdk().getPublishInfo(String.valueOf(roomId), streamName, finalParams,
                        publishConfig.getCurCodeRate(), publishConfig.getVideoWidth(), publishConfig.getVideoHight(),
                        role, peerRoomId, crossUid, mediaType.getValue(), extraParams,
                        new StreamManager.PublishCallback() {
                            @Override
                            public void onSuccess(String streamName, long uid, String param, int streamType, String url, Map<String, String> misc) {
                                if (!joinedRoom.get()) {
                                    YCLog.info(TAG, "startPublish roomId:" + roomId + " JoinRoom is false");
                                    return;
                                }

                                // Types 20, 21 and -1 fail isValidStreamType and are replaced by
                                // 5.
                                if (!isValidStreamType(streamType)) {
                                    YCLog.info(TAG, "startPublish getPublishInfo success but streamType = " + streamType);
                                    streamType = 5;
                                }

                                if (streamType != 5 &&
                                        streamName.endsWith("-src")) {
                                    // Cuts the "-src" suffix, so "room-src" becomes "room"; the
                                    // suffix is only removed when the server picked a type other
                                    // than 5.
                                    streamName = streamName.substring(0, (streamName.length() - "-src".length()));
                                }

                                YCLog.info(TAG, "startPublish getPublishInfo success streamType = " + streamType + ", streamName=" + streamName + " ,isPublishing:" + publishing + " ,url=" + url + " ,param=" + param + " ,miscInfo=" + misc);

                                // This second check covers the time between the first check and
                                // this reply, so only the first reply to arrive starts the
                                // publisher.
                                if (publishing.get()) {
                                    if (completionCallback != null) {
                                        completionCallback.onCompletion();
                                    }
                                    YCLog.warn(TAG, "mIsPublishing is true,return!!!");
                                    return;
                                }
                                publishing.set(true);
                                publishUrls.setPublishMode(streamType);

                                publishUrls.setStreamName(streamName);
                                publishUrls.setUrlParams(param);
                                // When isRetryableError accepts the type, the reply URL is added
                                // to the list, the list is advanced, and the first RTMP URL
                                // becomes the config URL.
                                if (isRetryableError(streamType)) {
                                    publishUrls.addRtmpUrl(url);
                                    publishUrls.nextRtmpUrl();

                                    publishConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
                                    publishConfig.setUrl(publishUrls.getFirstRtmpUrl());

                                    String publishUrl = publishUrls.getFirstRtmpUrl();
                                    Pattern pCompile2 = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
                                    Matcher matcher2 = pCompile2.matcher(publishUrl);
                                    String currentPushIp = "";
                                    if (matcher2.find()) {
                                        currentPushIp = publishUrl.substring(matcher2.start(), matcher2.end());
                                    }
                                    for (ProxyListener proxyListener : handlers) {
                                        proxyListener.onPublishIpChanged(publishIp,
                                          currentPushIp);
                                    }
                                    publishIp=currentPushIp;

                                    YCLog.info(TAG, "rtmp publish config url:" + publishConfig.getUrl());
                                } else if (isReconnectError(streamType)) {
                                    publishConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
                                    YCLog.info(TAG, "udp publish use streamType:" + streamType);
                                }

                                // The final names are stored before setStreamType and login,
                                // because internalHuyaStartPublish logs in with them.
                                HYInteractiveLiveProxy.this.streamName = streamName;
                                HYInteractiveLiveProxy.this.srcStreamName = streamName + "-src";
                                setStreamType(streamType);
                                synchronized (joinLock) {
                                    if (joinRequest != null) {
                                        joinRequest.setStreamType(streamType);
                                    }
                                }

                                publishUid = uid;
                                additionalParam = param;

                                // Completion is reported once the login has been issued, not once
                                // the link has connected; connection progress arrives through the
                                // publish listener.
                                internalStartPublish();
                                if (completionCallback != null) {
                                    completionCallback.onCompletion();
                                }
                            }

                            @Override
                            public void onError(int resCode) {

                                if (!joinedRoom.get()) {
                                    YCLog.info(TAG, "startPublish roomId:" + roomId + " JoinRoom is false");
                                    return;
                                }

                                // A signal-not-connected error in not-low-latency mode does not
                                // start publishing. Listeners are told to reconnect, and the error
                                // is reported as a disconnect if the link had connected, otherwise
                                // as a publish failure; publishing stays false, so startPublish
                                // can be retried.
                                if (resCode == StreamManager.errorCode && mediaType == EMediaType.EMedia_NotLowLatency) {
                                    YCLog.info(TAG, "startPublish on error,SignalClientNotConnected!");
                                    for (ProxyListener handler : handlers) {
                                        handler.onRtmpPublishStatus(RtmpPublishStatus.kNeedRecoonet);
                                    }

                                    if (publishConnected.get()) {
                                        reportRetryError(PublishStreamError.PublishSignalNotConnected.ordinal());
                                    } else {
                                        reportPublishError(false, PublishStreamError.PublishSignalNotConnected.ordinal());
                                    }
                                    return;
                                }

                                // The same first-reply-wins check as in onSuccess, so a late error
                                // cannot start a second publisher.
                                if (publishing.get()) {
                                    if (completionCallback != null) {
                                        completionCallback.onCompletion();
                                    }
                                    YCLog.warn(TAG, "mIsPublishing is true,return!!!");
                                    return;
                                }
                                publishing.set(true);

                                if (reportHelper == null) {
                                    reportHelper = new MonitorReporter();
                                }
                                reportHelper.reportGetPublishConfigFail();

                                // Fallback without server info: in not-low-latency mode, stream
                                // type 15 over RTMP with the configured URL as the only URL and
                                // publish mode -1; otherwise type 5 over UDP.
                                int iStreamType = 5;

                                if (mediaType == EMediaType.EMedia_NotLowLatency) {
                                    iStreamType = 15;

                                    publishConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
                                    publishUrls.setPublishMode(-1);
                                    publishUrls.setFirstRtmpUrl(publishConfig.getUrl());

                                    YCLog.info(TAG, "rtmp publish config url:" + publishConfig.getUrl());
                                } else {
                                    publishConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
                                    YCLog.info(TAG, "udp publish use streamType:" + 5);
                                }

                                YCLog.warn(TAG, "startPublish getPublishInfo onError, use streamType:%d, rescode=%d", iStreamType, resCode);
                                setStreamType(iStreamType);
                                synchronized (joinLock) {
                                    if (joinRequest != null) {
                                        joinRequest.setStreamType(iStreamType);
                                    }
                                }
                                internalStartPublish();
                                if (completionCallback != null) {
                                    completionCallback.onCompletion();
                                }
                            }
                        }
                );
            }
        });

        // Runs at once, before either server reply. The volume timer is started (no effect if
        // already running), and the auto-switch flag stays 0 until the first quality report sets
        // it to 1.
        scheduleVolumeTimer(true);
        firstReportDone = false;
        synchronized (joinLock) {
            if (joinRequest != null) {
                joinRequest.setUseAutoswitchPublish(0);
            }
        }

        // Example: uid 7 with nowMillis 1000 gives 7 * 2^32 + 1000 = 30064772072.
        appPublishId = ((selfUid << 32) | nowMillis());
    }

    /**
     * Stops the cloud mix and the change timer, restores the config from the backup, resets the
     * per-session counters, then stops audio and video before logging out and removing the stream.
     */
    public void stopPublish()
    {
        publishing.set(false);
        stopCloudMix();
        scheduleChangeStreamTimer(false, null);
        // Restoring from the backup drops per-session changes such as the RTMP URL, the expected
        // IP, a software codec switch or a forced bitrate.
        publishConfig = backupPublishConfig.copy();
        softEncodeCount = 0;
        YCLog.info(TAG, "Api##stopPublish hysdk");
        videoEncodingStarted = false;
        audioPublishReady.set(false);
        publishBitrate.set(0);
        publisher.stopPublishAudio();
        publisher.stopPublishVideo();
        publisher.logOut();
        if (getInteractiveSdk() != null) {
            getInteractiveSdk().removePublishStream(getStreamType());
        }
    }

    /**
     * Stops the player for uid and removes that uid and the peer room from the heartbeat; the peer
     * room id is cleared whether or not other peers remain.
     */
    public void stopPlay(long roomId, final long uid, HYMVideoLayout layout)
    {
        YCLog.info(TAG, "Api##stopPlay,anchorRoomId:%d,anchorUid:%d",  roomId, uid);
        stopPlayInternal(roomId, uid, layout);
        if (linkMicPlayCount.get() > 0) {
            YCLog.info(TAG, "stopPlay enableSwitch RTMP cnt:"+ linkMicPlayCount.decrementAndGet());
        }
        synchronized (joinLock) {
            if (joinRequest != null) {
                joinRequest.removePeerUid(uid);
                joinRequest.setPeerRoomId("");
            }
        }
    }

    public void stopCloudMix(){
        YCLog.info(TAG, "Api##stopCloudMix");
        publisher.stopPublishCloudMix();
    }

    /// 私有函数
    private void init(Context config, int enableHardwareCodec) {
        // Registers with the superclass first, then creates the publisher, the player map and the
        // shared Timer used by every schedule method. The network listener only sets networkBad,
        // which checkTransQuality reads before switching.
        super.registerListener();

        publisher = HYLivePublisher.create();
        players = new HashMap<Long, HYLivePlayer>();
        timer = new Timer();
        networkListener = new LiveSdkWrapper.NetworkStatusHandler() {
            @Override
            public void onNetworkStatus(boolean status) {
                super.onNetworkStatus(status);
                YCLog.info(TAG, "onNetworkStatus isBad " + status);
                networkBad.set(status);
            }
        };

        LiveSdkWrapper.getInstance().addHandler(networkListener);
    }

    /**
     * Records the stream type locally and in the heartbeat before joining, so the first heartbeat
     * already carries it.
     */
    private void joinChannelWithType(long roomId, long uid, int streamType)
    {
        setStreamType(streamType);
        synchronized (joinLock) {
            if (joinRequest != null) {
                joinRequest.setStreamType(streamType);
            }
        }
        joinChannel(roomId, uid);
    }

    private void joinChannel(long roomId, long uid) {
        joinHysdkChannel(roomId, uid, false);
    }

    /**
     * For a non-PK join the room id is stored. onJoinChannelSuccess is sent even when the SDK
     * manager is null and no server join took place.
     */
    private void joinHysdkChannel(long roomId, long uid, boolean isPkRoom) {
        if (!isPkRoom) {
            this.roomId = roomId;
        }
        YCLog.info(TAG, "joinChannelHysdk roomId:" + roomId + ", isPkRoom:" + isPkRoom + " mgr:" + getInteractiveSdk());
        if (getInteractiveSdk() != null) {
            getInteractiveSdk().joinRoom(String.valueOf(roomId));
        }

        notifyJoinSuccess(String.valueOf(roomId), uid);
    }

    private void notifyLeaveChannel() {
        YCLog.info(TAG, "huyaOnLeaveChannel");
        for (ProxyListener handler : handlers) {
            handler.onLeaveChannel();
        }
    }

    private void notifyJoinSuccess(String roomId, long uid) {
        YCLog.info(TAG, "joinChannelHysdk onJoinChannelSuccess uid:" + uid + " roomId:" + roomId + " handlers:" + handlers);
        for (ProxyListener handler : handlers) {
            handler.onJoinChannelSuccess(roomId, uid);
        }
    }

    private void leaveHysdkChannel(long roomId)
    {
        YCLog.info(TAG, "leaveChannelHysdk roomId:" + roomId);
        if (getInteractiveSdk() != null) {
            getInteractiveSdk().leaveRoom(String.valueOf(roomId));
        }
    }

    /**
     * Second step of an audio-only play started by doStartPlayWithoutVideo. It releases any player
     * already on streamName, then configures the player stored for anchorUid as a private H264
     * stream on the given line and starts link-mic playback; without a stored player, nothing
     * starts.
     */
    private void startPrivatePlay(final long anchorUid, int lineId, String streamName) {
        releasePlayersByStream(streamName);

        HYLivePlayerConfig config = new HYLivePlayerConfig();
        config.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        config.setAnchorUid(anchorUid);
        config.setCoderate(0);

        config.setLineId(lineId);
        config.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        config.setLoginModel(1);

        synchronized (playerLock) {
            HYLivePlayer player = players.get(anchorUid);
            if (player != null) {
                player.setConfig(config);
                // The listener maps play events, VP list results and render volumes onto
                // ProxyListener calls for this anchor.
                player.setPlayerListener(new HYLivePlayerListenerAdapter() {
                    @Override
                    public void onRecvStructuredMsg(String message) {
                        for (ProxyListener handler : handlers) {
                            handler.onStructuredMessage(message);
                        }

                    }

                    @Override
                    public void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType playEventType) {
                        YCLog.info(TAG, "onPlayEvent, eventType=" + playEventType);
                        YCLog.info(TAG, "hysdk onPlayEvent handlers:" + handlers);
                        for (ProxyListener handler : handlers) {
                            // VIDEO_RENDER_START produces both onVideoRenderStart and
                            // kVideoRenderStart, because this check stands outside the else-if
                            // chain below.
                            if (playEventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                                handler.onVideoRenderStart(anchorUid);
                            }
                            if (playEventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECTED) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVPConnected);
                            } else if (playEventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_SERVER_REJECT) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVPConnectFail);
                            } else if (playEventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_DISCONNECTED) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVPLinkError);
                            } else if (playEventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVideoStreamArrived);
                            } else if (playEventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVideoRenderStart);
                            } else if (playEventType == HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kAudioStreamArrived);
                                // Clearing the flag makes the next voice volume callback send
                                // kAudioRenderStart again for the new audio stream.
                                audioRenderStarted = false;
                            }
                        }
                    }

                    @Override
                    public void onSetVpListResult(int status, String params) {
                        YCLog.info(TAG, "hysdk onSetVpListResult status = " + status + " streamName = " + params);
                        for (ProxyListener handler : handlers) {
                            // Player VP results 4, 5 and 6 map to success, no resources and no
                            // matching; other values send nothing.
                            if (status == 4) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPSuccess);
                            } else if (status == 5) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPNoResources);
                            } else if (status == 6) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPNoMatching);
                            }
                        }
                    }

                    @Override
                    public void onVoiceRenderVolume(long uid, int volume) {
                        for (ProxyListener handler : handlers) {
                            if (!audioRenderStarted) {
                                audioRenderStarted = true;
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kAudioRenderStart);
                            }
                            handler.onRemoteVolume(volume);
                        }
                    }
                });
                // Multi-audio rooms use the standard link-mic type; every other live type uses the
                // reserved one.
                if (isMultiAudioLiveType(liveType)) {
                    player.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD, "");
                } else {
                    player.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "");
                }
            }
        }
    }

    /**
     * Collects the keys first and removes them after the loop, because removing from a HashMap
     * while iterating its entrySet would throw ConcurrentModificationException.
     */
    private void releasePlayersByStream(String streamName) {
        synchronized (playerLock) {
            List<Long> toRemove = new ArrayList<Long>();
            for (Map.Entry<Long, HYLivePlayer> entry : players.entrySet()) {
                HYLivePlayer player = entry.getValue();
                if (streamName.equals(player.getStreamName())) {
                    toRemove.add(entry.getKey());
                    player.release();
                }
            }
            for (Long key : toRemove) {
                players.remove(key);
            }
        }
    }

    /**
     * User-joined hook. It refreshes the cloud mix for role 1, sends the join once per uid and, in
     * multi-audio rooms, starts audio-only playback of every other non-zero uid.
     */
    @Override
    protected void onStreamTimeSync(final long uid)
    {
        YCLog.info(TAG, "hy onUserJoined uid:" + uid);

        // For role 1 with mix inputs and both names set, the mix layout is sent again with the
        // stream names looked up now.
        if (role == 1 &&
                mediaInputs != null &&
                !mediaInputs.isEmpty() &&
                mixStreamName != null &&
                additionalParam != null) {
            internalUpdateCloudMixParam();
        }

        // A uid that is already listed is ignored, so repeated notices raise onUserJoined only
        // once per join.
        if (userList.contains(uid)) {
            return;
        }

        synchronized (userLock) {
            userList.add(uid);
        }
        YCLog.info(TAG, "hy onUserJoined uid:%s, dispatcher event", uid);
        for (ProxyListener handler : handlers) {
            handler.onUserJoined(uid);
            handler.onUserStateChanged(uid, 1);
        }

        if (isMultiAudioLiveType(liveType)) {
            if (uid != selfUid && uid != 0) {
                doStartPlayWithoutVideo(roomId, uid);
            }
        }
    }

    /**
     * User-left hook, the reverse of onStreamTimeSync. It sends onUserOffline and state 2 only for
     * listed uids.
     */
    @Override
    protected void onStreamDelay(final long uid)
    {
        YCLog.info(TAG, "hy onUserOffline  uid:"+ uid);

        if (!userList.contains(uid)) {
            return;
        }
        synchronized (userLock) {
            userList.remove(Long.valueOf(uid));
        }

        YCLog.info(TAG, "hy onUserOffline uid:%s, dispatcher event", uid);
        for (ProxyListener handler : handlers) {
            handler.onUserOffline(uid);
            handler.onUserStateChanged(uid, 2);
        }

        // In multi-audio rooms the player started on join is torn down; other live types keep
        // their players.
        if (isMultiAudioLiveType(liveType)) {
            stopPlayInternal(roomId, uid, null);
        }
    }

    /**
     * Only codes whose stream name equals the decimal room id are forwarded: room 123 accepts
     * "123" and nothing else.
     */
    @Override
    protected void onStreamStatusWithCode(String streamName, int code)
    {
        if (!TextUtils.equals(streamName, String.valueOf(roomId))) {
            YCLog.error(TAG ,"hy onStreamErrorNotify roomId error! roomId:%s, mRoomId:%s", streamName, roomId);
            return;
        }

        YCLog.info(TAG, "hysdk onStreamErrorNotify roomId:" + roomId + " errorCode:" + code);

        for (ProxyListener handler : handlers) {
            handler.onStreamError(roomId, code);
        }
    }


    @Override
    protected void onStreamStatus(String streanted){
    }

    /**
     * Server notice to move the upstream to streamType, using url and urlList. It is applied
     * through switchPublishStream unless a switch is in progress, link-mic blocks it or either
     * type is invalid.
     */
    @Override
    protected void onInteractiveError(int streamType,String url, Vector<String> urlList) {

        // A notice arriving while changePublishStream is still waiting for its own reply is
        // dropped.
        if (switchStatus == SwitchPublishStreamStatus.Switching)
        {
            YCLog.error(TAG, "onChangeUpStreamNotify error: autoSwitchPublish is switching");
            return;
        }

        if (linkMicPlayCount.get() > 0 &&
                streamType != 5) {
            YCLog.error(TAG, "onChangeUpStreamNotify error: linkMic:"+ linkMicPlayCount.get() +  " switch to rtmp:" + streamType);
            return;
        }

        // The current publish mode must itself be valid, since it becomes the old type reported to
        // listeners.
        int oldStreamType = publishUrls.getPublishMode();
        if (!isValidStreamType(oldStreamType))
        {
            YCLog.error(TAG, "onChangeUpStreamNotify error: streamType error:" + streamType);
            return;
        }

        if (!isValidStreamType(streamType))
        {
            YCLog.error(TAG, "onChangeUpStreamNotify error: streamType error:" + streamType);
            return;
        }
        // Type 5 drops the RTMP URLs; any other type replaces the list with urlList plus url, and
        // an empty result aborts.
        if (streamType == 5) {
            publishUrls.clearRtmpUrls();
        } else {
            publishUrls.setRtmpUrls(urlList);
            publishUrls.addRtmpUrl(url);
            if (publishUrls.rtmpUrls.isEmpty()) {
                YCLog.error(TAG, "onChangeUpStreamNotify error: urlList is Empty");
                return;
            }
        }

        // Read before switchPublishStream advances the list, so it holds the first URL from before
        // the switch. Values shorter than two characters, such as an empty URL, are replaced by a
        // fixed label.
        String streamUrl = publishUrls.getFirstRtmpUrl();
        if (switchPublishStream(streamType)) {
            YCLog.info(TAG, "onChangeUpStreamNotify: streamType:" + streamType + " rtmpUrl:" + publishUrls.firstRtmpUrl);
            synchronized (mediaLock) {
                if (changeRequest != null) {
                    changeRequest.setSwitchFromUrl(streamUrl.length() < 2 ? "HUYA" : streamUrl);
                    changeRequest.setSwitchToUrl(publishUrls.getFirstRtmpUrl().length() < 2 ? "HUYA" : publishUrls.getFirstRtmpUrl());
                    changeRequest.setSwitchInfo("MediaChangeUpStreamNotice");
                }
            }

            if (reportHelper == null) {
                reportHelper = new MonitorReporter();
            }
            reportHelper.reportSwitchPublish();
            // The old mode comes from before the switch and the new one from publishUrls after it.
            callbackOnChangePublishStream(oldStreamType, publishUrls.getPublishMode(), ChangePublishReason.kServerNotifySwitch, false);
        } else {
            YCLog.error(TAG, "onChangeUpStreamNotify error: switchPublishStream return false:");
        }
    }


    /**
     * Creates an audio-only player for uid, then looks up its stream asynchronously;
     * startPrivatePlay starts playback when the lookup answers. Both ids must be non-zero and a
     * join must have set roomId and selfUid.
     */
    private void doStartPlayWithoutVideo(final long roomId, final long uid) {
        YCLog.info(TAG, "doStartPlayWithoutVideo,anchorRoomId:%d,anchorUid:%d",  roomId, uid);

        if (roomId == 0 || uid == 0) {
            YCLog.info(TAG, "doStartPlayWithoutVideo invalid roomId:" + roomId + " uid:" + uid);
            return;
        }

        if (this.roomId == 0 || selfUid == 0) {
            YCLog.info(TAG, "doStartPlayWithoutVideo error: must call join first roomId" + roomId + " uid:" + uid);
            return;
        }

        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = true;
        HYLivePlayer player = HYLivePlayer.create(param);
        synchronized (playerLock) {
            // Any player for this uid is replaced; the old instance is released here.
            HYLivePlayer oldPlayer = players.remove(uid);
            if (oldPlayer != null) {
                oldPlayer.release();
            }
            players.put(uid, player);
            YCLog.info(TAG, "huyaStartPlay roomId:"+roomId+" uid:"+uid + " mgr:" + getInteractiveSdk());
            if (getInteractiveSdk() != null) {
                // The lookup answers asynchronously with the uid, line and stream name for
                // startPrivatePlay; stopPlayInternal cancels a lookup that is still pending.
                getInteractiveSdk().findStreamInfo(String.valueOf(roomId), uid, 1 ,4 ,-1, true,
                        new StreamManager.PlayConfigCallback() {
                            @Override
                            public void onPlayConfig(StreamManager.PlayConfig playConfig) {
                                YCLog.info(TAG, "huyaStartPlay startPlayPrivateStream config:" + playConfig);
                                startPrivatePlay(playConfig.uid, playConfig.lineId, playConfig.streamName);
                            }
                        }
                );
            }
        }

        // Records the peer uid and room in the heartbeat and sets stream type 5 there.
        synchronized (joinLock) {
            if (joinRequest != null) {
                joinRequest.addPeerUid(uid);
                joinRequest.setPeerRoomId(String.valueOf(roomId));
                joinRequest.setStreamType(5);
            }
        }
    }
    /**
     * Stops, detaches and releases the player for uid, then removes it from the map; layout may be
     * null when no view was attached.
     */
    private void stopPlayInternal(final long roomId, final long uid, HYMVideoLayout layout) {
        synchronized (playerLock) {
            HYLivePlayer player = players.get(uid);
            if (player != null) {
                player.stopPlay();
                if (layout != null)
                    player.removeVideoView(layout);
                player.release();
                players.remove(uid);
                YCLog.info(TAG, "huyaStopPlay roomId:"+roomId+" uid:"+uid + " layout:" + layout + " player:" +player);
            }

            // The pending stream lookup is cancelled even when no player existed for uid.
            if (getInteractiveSdk() != null) {
                getInteractiveSdk().cancelFindStreamInfo(String.valueOf(roomId), uid);
            }
        }
    }

    /**
     * Releases every player and empties the map under playerLock; pending stream lookups are not
     * cancelled here.
     */
    private void stopAllPlayers() {
        YCLog.info(TAG, "stopAllPlayer");
        synchronized (playerLock) {
            for (Map.Entry<Long, HYLivePlayer> entry : players.entrySet()) {
                entry.getValue().release();
            }
            players.clear();
        }
    }

    /**
     * Sends the full cloud-mix description to the publisher: one positioned input per media input,
     * one full-frame image per resource, fixed audio output settings, and mixStreamName with
     * additionalParam as the push target.
     */
    private void updateCloudMixParam() {

        if (mixOutput == null) {
            YCLog.warn(TAG, "huyaUpdateCloudMixParam return for mMixLayoutInput is null");
            return;
        }

        if (mixStreamName == null || additionalParam == null) {
            YCLog.warn(TAG, "huyaUpdateCloudMixParam return,mMixStreamName is null?:%b,mParam is null?:%b",
                       (mixStreamName == null),(additionalParam == null));
            return;
        }
        // Returns on the RTMP path; internalStartPublish and switchPublishStream stop the cloud
        // mix on that path instead.
        if (publishConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
            YCLog.info(TAG, "rtmp publish no need updateCloudMixParam,return");
            return;
        }
        Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfo = new Vector<HYConstant.cloudMixMediaInputInfo>();
        for (MixMediaInput mediaInput : mediaInputs) {
            // Converts position and size to edges: x 0, y 0, width 360, height 640 give left 0,
            // top 0, right 360, bottom 640.
            HYConstant.CloudMixPosInfo location = new HYConstant.CloudMixPosInfo();
            location.left = mediaInput.x;
            location.top = mediaInput.y;
            location.right = mediaInput.x + mediaInput.width;
            location.bottom = mediaInput.y + mediaInput.height;

            HYConstant.cloudMixMediaInputInfo info = new HYConstant.cloudMixMediaInputInfo();
            info.anchorUid = mediaInput.userId;
            info.tPutPos = location;
            info.zOrder = mediaInput.zOrder;
            info.model = 0;
            info.scaleModel = HYConstant.cloudMixMediaInputInfo.scaleType.aspectFill;
            info.isCrop = false;
            // The local user is mixed from srcStreamName; other users get their stream name from
            // the SDK manager, and an empty name is only logged.
            if (mediaInput.userId == selfUid) {
                info.streamName = srcStreamName;
            } else {
                info.streamName = getInteractiveSdk().getStreamName(info.anchorUid);
            }

            if (TextUtils.isEmpty(info.streamName)) {
                YCLog.warn(TAG, "huyaUpdateCloudMixParam, mediaInputInfo streamName empty, mediaInput.uid == mUid?:%b", (mediaInput.userId == selfUid));
            }

            mediaInputInfo.add(info);
        }
        HYConstant.CloudMixOutputInfo outputInfo = new HYConstant.CloudMixOutputInfo();

        outputInfo.width = mixOutput.width;
        outputInfo.height = mixOutput.height;
        outputInfo.bitrate = mixOutput.videoBitrate;
        outputInfo.frameRate = mixOutput.videoFramerate;
        // Audio output is fixed at 44100 Hz with two channels. forceMixOutput follows audio
        // quality level 8, which internalHuyaStartPublish sets when isForceOpusCodec is true.
        outputInfo.codeType = 1;
        outputInfo.audioSampleRate = 44100;
        outputInfo.audioChannels = 2;
        outputInfo.audioChannelLayout = 2;
        if (publishConfig.getAudioRecordQualityLevel() == 8) {
            outputInfo.forceMixOutput = true;
        } else {
            outputInfo.forceMixOutput = false;
        }
        // Multi-audio rooms use output model 1 and all others model 0.
        if (isMultiAudioLiveType(liveType)) {
            outputInfo.outUseModel = 1;
        } else {
            outputInfo.outUseModel = 0;
        }


        Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfo = new Vector<HYConstant.cloudMixResourceInputInfo>();
        // Each resource becomes an image that covers the whole publish frame, from (0,0) to the
        // configured width and height, at z-order 0; a null URL becomes "".
        for (MixResInput resInput : resourceInputs) {
            HYConstant.cloudMixResourceInputInfo info = new HYConstant.cloudMixResourceInputInfo();
            info.tPutPos.left = 0;
            info.tPutPos.top = 0;
            info.tPutPos.right = publishConfig.getVideoWidth();
            info.tPutPos.bottom = publishConfig.getVideoHight();
            info.resourceType = HYConstant.ResourceType.image.getValue();
            info.isCrop = false;
            info.zOrder = 0;
            info.content = resInput.url != null ? resInput.url : "";
            info.sName = "";

            resourceInputInfo.add(info);
        }

        //publisher settings
        String mainpushUrl = mixStreamName;
        String backupPushurl = mainpushUrl + "?" + additionalParam;
        HYConstant.CloudMixCdnInfo handler = new HYConstant.CloudMixCdnInfo(additionalParam, mixStreamName);
        publisher.updatePublishCloudMix(String.valueOf(roomId), srcStreamName,
                backupPushurl, HYConstant.CloudMixType.smooth, mediaInputInfo, resourceInputInfo, handler, outputInfo);

        YCLog.info(TAG, "hysdk updateCloudMixParam roomId:" + roomId +
                " mediaInput:" + mediaInputs + " resInput:" + resourceInputs +
                " Name:" + mixStreamName + " param:" + additionalParam + " outputInfo:" + outputInfo);
    }

    /**
     * Entry point used by the publish and join paths. It returns while cloudMixLocked is set and
     * otherwise delegates to updateCloudMixParam.
     */
    private void internalUpdateCloudMixParam() {

        if (cloudMixLocked) {
            return;
        }

        YCLog.info(TAG, "internalUpdateCloudMixParam roomId:" + roomId +
                " mediaInput:" + mediaInputs + " resInput:" + resourceInputs +
                " Name:" + mixStreamName + " param:" + additionalParam);
        updateCloudMixParam();
    }

    /**
     * Ends a cross-room session and always invokes completionCallback; with no peer room or uid it
     * does only that.
     */
    private void internalStopCrossRoom(final CompletionCallback completionCallback) {

        YCLog.info(TAG, "internalStopCrossRoom:" + crossRoomId + " crossUid:" + crossUid);

        if (crossRoomId == 0 || crossUid == 0) {
            if(completionCallback != null) {
                completionCallback.onCompletion();
            }
            return;
        }
        // Stopping play, leaving the peer channel and sending the home room's join event again
        // point listeners back to the home room. The callback runs before crossRoomId and crossUid
        // are cleared.
        stopPlay(crossRoomId, crossUid, null);
        leaveHysdkChannel(crossRoomId);
        notifyLeaveChannel();
        notifyJoinSuccess(String.valueOf(roomId), selfUid);
        if(completionCallback != null) {
            completionCallback.onCompletion();
        }

        crossRoomId = 0;
        crossUid = 0;
    }

    /**
     * Starts a fresh publish session from the current config, then adjusts the cloud mix for role
     * 1.
     */
    private void internalStartPublish() {
        YCLog.info(TAG, "internalStartPublish fps = " + publishConfig.getVideoFPS() +
                ", bitrate=" + publishConfig.getCurCodeRate());

        // Sets Checking and resets the thresholds before login, so quality checks start fresh and
        // requestBlockThreshold can fill them again.
        switchStatus = SwitchPublishStreamStatus.Checking;
        qualityThresholds.reset();
        internalHuyaStartPublish();

        // The mix is stopped on RTMP and refreshed otherwise, the same rule switchPublishStream
        // applies after each switch.
        if (role == 1 &&
                mediaInputs != null &&
                resourceInputs != null) {
            boolean isRtmp = (publishConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
            if (isRtmp) {
                stopCloudMix();
                YCLog.info(TAG, "internalUpdateCloudMixParam disable by rtmp publish");
            } else {
                internalUpdateCloudMixParam();
            }
        }
    }

    /**
     * Login step shared by the first start and every switch. It applies forced codec, audio rate
     * and bitrate overrides, installs a new publish listener, logs in with the name for the
     * current path, and records the start time.
     */
    private void internalHuyaStartPublish()
    {
        // These overrides are applied again at every login, so a config restored by stopPublish
        // gets them back on the next start.
        if (isForceOpusCodec()) {
            publishConfig.setAudioRecordQualityLevel(8);
        }

        if (getForceAudioCodeRate() > 0) {
            publishConfig.setAudioCodeRate(getForceAudioCodeRate());
        }

        int currentBitRate = publishBitrate.get();
        if (currentBitRate != 0)
        {
            publishConfig.setCurCodeRate(currentBitRate);
        }

        // Cleared before login, so errors up to the first connect are reported as publish failures
        // paired with kLinkError.
        publishConnected.set(false);
        publisher.setConfig(publishConfig);
        YCLog.info(TAG, "internalHuyaStartPublish " + publishConfig);
        // A new listener is installed at every login. Its callbacks forward events to handlers and
        // start reconnects, switches, reports and encoder restarts.
        publisher.setPublishListener(new HYLivePublishListenerAdapter() {
            private int counter = 0;

            @Override
            public void onCloudStreamTaskRes(String taskId,int oResCode, int output,  Map<String, String> misc) {

                YCLog.info(TAG, "hysdk onCloudStreamTaskRes: " + taskId);
                for (ProxyListener handler : handlers) {
                    handler.onCloudStreamTaskResult(taskId, oResCode, output, misc);
                }
            }

            @Override
            public void onBGMPlayEnd() {
                YCLog.info(TAG, "hysdk onBGMPlayEnd: " + bgmFileName);
                for (ProxyListener handler : handlers) {
                    handler.onBgmPlayEnd(bgmFileName);
                }

            }

            @Override
            public void onRtmpPublishStatus(IHYLivePublishListener.PublishStatus status) {
                YCLog.info(TAG, "onRtmpPublishStatus status = " + status);
                switch (status) {
                    case kConnectError:
                    case kBadUrl:
                    case kInvalidStream:
                    case kWaitTimeout:
                        rtmpReconnect();
                        // After a connect the error is reported as a disconnect, before it as a
                        // publish failure.
                        if (publishConnected.get()) {
                            reportRetryError(mapPublishStatusToError(status));
                        } else {
                            reportPublishError(true, mapPublishStatusToError(status));
                        }
                        break;

                    case kConnectSuccess:
                        // Calls this adapter's ready handlers with code 0, so an RTMP connect
                        // starts video and audio the same way the separate ready callbacks do.
                        onVideoPublishReady(0);
                        onAudioPublishReady(0);
                        publishConnected.set(true);
                        break;

                    default:
                        break;
                }

                // kSendError and the net-state statuses are forwarded but do not reconnect.
                // Statuses missing from this chain are not forwarded at all.
                RtmpPublishStatus rtmpStatus = null;
                if (status == IHYLivePublishListener.PublishStatus.kConnectSuccess) {
                    rtmpStatus = RtmpPublishStatus.kConnectSuccess;
                } else if (status == IHYLivePublishListener.PublishStatus.kBadUrl) {
                    rtmpStatus = RtmpPublishStatus.kBadUrl;
                } else if (status == IHYLivePublishListener.PublishStatus.kConnectError) {
                    rtmpStatus = RtmpPublishStatus.kConnectError;
                } else if (status == IHYLivePublishListener.PublishStatus.kInvalidStream) {
                    rtmpStatus = RtmpPublishStatus.kInvalidStream;
                } else if (status == IHYLivePublishListener.PublishStatus.kWaitTimeout) {
                    rtmpStatus = RtmpPublishStatus.kWaitTimeout;
                } else if (status == IHYLivePublishListener.PublishStatus.kSendError) {
                    rtmpStatus = RtmpPublishStatus.kSendError;
                } else if (status == IHYLivePublishListener.PublishStatus.kNetStateGood) {
                    rtmpStatus = RtmpPublishStatus.kNetStateGood;
                } else if (status == IHYLivePublishListener.PublishStatus.kNetStateBad) {
                    rtmpStatus = RtmpPublishStatus.kNetStateBad;
                }
                if (rtmpStatus != null) {
                    for (ProxyListener handler : handlers) {
                        handler.onRtmpPublishStatus(rtmpStatus);
                        // Connect success maps to kRtmpSuccess; each failure status maps to
                        // kRtmpFail, with kConnecting once connected and kLinkError before.
                        if (rtmpStatus == RtmpPublishStatus.kConnectSuccess) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpSuccess, PublishSuccessStatus.kConnecting);
                        } else if (status == IHYLivePublishListener.PublishStatus.kBadUrl) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
                        } else if (status == IHYLivePublishListener.PublishStatus.kConnectError) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
                        } else if (status == IHYLivePublishListener.PublishStatus.kInvalidStream) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
                        } else if (status == IHYLivePublishListener.PublishStatus.kWaitTimeout) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
                        } else if (status == IHYLivePublishListener.PublishStatus.kSendError) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
                        }
                    }
                }
            }

            @Override
            public void onRtmpNeedReconnection() {
                YCLog.info(TAG, "hysdk onRtmpNeedReconnection");

                for (ProxyListener handler : handlers) {
                    handler.onRtmpPublishStatus(RtmpPublishStatus.kNeedRecoonet);
                }

                rtmpReconnect();
            }

            @Override
            public void onVideoPublishReady(int oResCode) {
                YCLog.info(TAG, "hysdk onVideoPublishReady  status = " + oResCode);
                if (!publisher.isVideoPublishing()) {
                    publisher.startPublishVideo();
                    videoEncodingStarted = true;
                } else {
                    if (publishConfig.getType() == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) {
                        synchronized (HYInteractiveLiveProxy.this.mediaLock) {
                            if (changeRequest != null) {
                                changeRequest.setSwitchFromUrl("HUYA");
                                changeRequest.setSwitchToUrl("HUYA");
                                changeRequest.setSwitchInfo("LINK_ERROR");
                            }
                        }
                        callbackOnChangePublishStream(5, 5, ChangePublishReason.kLinkBroken, false);

                        if (reportHelper == null) {
                            reportHelper = new MonitorReporter();
                        }
                        reportHelper.reportSwitchPublish();
                    }
                }

                // Every ready, first or repeated, reports stream state 1/1 and kVideoPublishReady.
                for (ProxyListener handler : handlers) {
                    StreamState streamState = new StreamState();
                    streamState.linkState = 1;
                    streamState.linkLevel = 1;
                    handler.onStreamStatus(streamState);
                }

                for (ProxyListener handler : handlers) {
                    handler.onPublishLinkStatus(PublishLinkStatus.kVideoPublishReady, PublishSuccessStatus.kConnecting);
                }
            }

            @Override
            public void onAudioPublishReady(int oResCode) {
                YCLog.info(TAG, "hysdk onAudioPublishReady  status = " + oResCode);

                if (!publisher.isAudioPublishing())
                {
                    HYSDK.getInstance().setAecType(2);
                    publisher.startPublishAudio();
                    audioPublishReady.set(true);
                }

                for (ProxyListener handler : handlers) {
                    handler.onPublishLinkStatus(PublishLinkStatus.kAudioPublishReady, PublishSuccessStatus.kConnecting);
                }
            }

            @Override
            public void onVideoPublishStatus(int oResCode) {

                YCLog.info(TAG, "hysdk onVideoPublishStatus status = " + oResCode);

                if (oResCode == 1) {

                    for (ProxyListener handler : handlers) {
                        StreamState streamState = new StreamState();
                        streamState.linkState = 1;
                        streamState.linkLevel = 1;
                        handler.onStreamStatus(streamState);
                        handler.onPublishUrlChanged(publishConfig.getUrl(), 0);
                        handler.onPublishLinkStatus(PublishLinkStatus.kVideoPublishSuccess, PublishSuccessStatus.kConnecting);
                    }
                }
            }

            @Override
            public void onAudioPublishStatus(int oResCode) {
                YCLog.info(TAG, "hysdk onAudioPublishStatus status = " + oResCode);
                if (oResCode == 1)
                {
                    for (ProxyListener handler : handlers) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kAudioPublishSuccess, PublishSuccessStatus.kConnecting);
                    }
                }
            }

            @Override
            public void onAudioCaptureVolume(int volume) {

                speakerVolume.volume = volume;

                for (ProxyListener handler : handlers) {
                    handler.onAudioCaptureVolume(volume);
                }
            }

            @Override
            public void onReportPublishNetwork(boolean isRtmp, int blockCount, int lossCount) {
                checkTransQuality(isRtmp, blockCount, lossCount);
            }

            @Override
            public void onUploadFlow(int bitrate) {
                // Scaled by 8/1000 with integer division: 125000 gives 1000, and any value under
                // 125 gives 0. The result goes out as onUploadBitrate's first argument, which the
                // listener documents as kbps, with 0 as the policy bitrate.
                int kbps = bitrate * 8 / 1000;
                for (ProxyListener handler : handlers) {
                    handler.onUploadBitrate(kbps, 0);
                }
            }

            @Override
            public void onVideoBitrateChange(int bitrate) {
                publishBitrate.set(bitrate);
            }


            @Override
            public void onVideoLinkInfoNotify(int address, int port) {
                String IPAddress = String.format(Locale.CHINA, "%d.%d.%d.%d",
                        (address & 0xff),
                        (address >> 8 & 0xff),
                        (address >> 16 & 0xff),
                        (address >> 24 & 0xff));
                for (ProxyListener handler : handlers) {
                    handler.onPublishIpChanged(publishIp, IPAddress);
                }
                publishIp = IPAddress;

                // A successful link resets the error count that checkConnectRetryTimes compares.
                linkErrorCount = 0;
            }

            @Override
            public void onVideoLinkError() {
                linkErrorCount++;
                checkConnectRetryTimes();
            }

            @Override
            public void onVideoUploadRate(int rate, int rate2) {
                for (ProxyListener handler : handlers) {
                    handler.onVideoUploadRate(rate, rate2);
                }
            }

            @Override
            public void onAudioUploadRate(int rate, int rate2) {
                for (ProxyListener handler : handlers) {
                    handler.onAudioUploadRate(rate, rate2);
                }
            }

            @Override
            public void onAudioCaptureRate(int rate) {
                for (ProxyListener handler : handlers) {
                    handler.onAudioCaptureRate(rate);
                }
            }

            @Override
            public void onEncodeVideoError(int errorCode, String description) {
                YCLog.error(TAG, "onEncodeVideoError errorCode:" + errorCode + " description:" + description);
                for (ProxyListener handler : handlers) {
                    handler.onEncodeVideoError(errorCode, description);
                }

                HYInteractiveLiveProxy.this.onEncoderException(errorCode, description);
            }

            @Override
            public void onEncoderVideoStastic(final List<Long> frame, final List<Long> rate, final List<Long> dropFrame) {
                for (ProxyListener handler : handlers) {
                    handler.onEncoderStatistics(frame,rate,dropFrame);
                }
            }


            @Override
            public void onAudioCaptureError(int errorType) {
                YCLog.error(TAG, "onAudioCaptureError errorType:" + errorType);
                for (ProxyListener handler : handlers) {
                    handler.onAudioCaptureError(errorType);
                }
            }

            @Override
            public void onSetVpListResult(int result) {
                YCLog.info(TAG, "hysdk onSetVpListResult status = " + result);
                for (ProxyListener handler : handlers) {
                    if (result == 7) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPSuccess, PublishSuccessStatus.kConnecting);
                    } else if (result == 8) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPNoResources, PublishSuccessStatus.kConnecting);
                    } else if (result == 9) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPNoMatching, PublishSuccessStatus.kConnecting);
                    }
                }

                if (result == 8) {
                    if (publishConnected.get())
                        reportRetryError(PublishStreamError.PublishVPNoResources.ordinal());
                    else
                        reportPublishError(false, PublishStreamError.PublishVPNoResources.ordinal());
                } else if (result == 9) {
                    if (publishConnected.get())
                        reportRetryError(PublishStreamError.PublishVPNoMatching.ordinal());
                    else
                        reportPublishError(false, PublishStreamError.PublishVPNoMatching.ordinal());
                }

            }

            @Override
            public void onVideoLinkState(int status) {
                YCLog.info(TAG, "hysdk onVideoLinkState state = " + status);
                for (ProxyListener handler : handlers) {
                    if (status == 1) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPConnected, PublishSuccessStatus.kConnecting);
                    } else if (status == 2) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPConnectFail, publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
                    } else if (status == 16) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPLinkError, publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
                    }
                }
                if (status == 2) {
                    if (publishConnected.get())
                        reportRetryError(PublishStreamError.PublishVPConnectFail.ordinal());
                    else
                        reportPublishError(false, PublishStreamError.PublishVPConnectFail.ordinal());
                } else if (status == 16) {
                    if (publishConnected.get())
                        reportRetryError(PublishStreamError.PublishVPLinkError.ordinal());
                    else
                        reportPublishError(false, PublishStreamError.PublishVPLinkError.ordinal());
                } else if (status == 1) {
                    publishConnected.set(true);
                }
            }

        });

        // The branch taken when isRetryableError accepts the stream type logs in with streamName;
        // the other logs in with srcStreamName, the "-src" name.
        if (isRetryableError(getStreamType())) {
            YCLog.info(TAG, "internalStartPublish rtmp streamname " + streamName);
            publisher.login(streamName, publishUid, additionalParam, "");
        } else {
            YCLog.info(TAG, "internalStartPublish udp streamname " + srcStreamName);
            publisher.login(srcStreamName, publishUid, additionalParam, "");
        }

        // appPublishId from startPublishWithSource is reused at every login, including logins
        // after switches.
        publisher.setAppPublishId(appPublishId);
        // Thresholds are fetched only outside multi-audio rooms, and changePublishStream returns
        // early in those rooms too.
        if (!isMultiAudioLiveType(liveType)) {
            requestBlockThreshold();
        }

        // Starts the 5000 ms window during which checkTransQuality skips loss samples.
        publishStartTime = nowMillis();
        YCLog.info(TAG, "internalStartPublish use hysdk,mPublisherConfig width:%d,height:%d",
                publishConfig.getVideoWidth(), publishConfig.getVideoHight());
    }


    /**
     * Restarts video, and audio if it was ready, on the main thread after an encoder error. The
     * switch to software encoding depends on softEncodeCount and the error code.
     */
    private void onEncoderException(final int errorCode, final String description) {

        YCLog.info(TAG, "onEncoderException description = " + description);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing is restarted after stopPublish or for stream types 20 and 21.
                if (!publishing.get()) {
                    YCLog.info(TAG, "mIsPublishing is false , do not need to change soft encode");
                    return;
                }

                if (!isHardwareSdk()) {
                    YCLog.info(TAG, "sdk type is sw, do not need to change soft encode");
                    return;
                }

                if (videoEncodingStarted) {
                    YCLog.info(TAG, "mVideoEncodingStartedHysdk is true , stopPublishVideo");
                    videoEncodingStarted = false;
                    publisher.stopPublishVideo();

                    // switch to software encoding unless this is the first failure with error code 3
                    if (softEncodeCount != 0 || errorCode != 3){
                        publishConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE);
                        publisher.setConfig(publishConfig);
                    }

                    publisher.startPublishVideo();
                    videoEncodingStarted = true;
                } else {
                    YCLog.info(TAG, "mVideoEncodingStartedHysdk is false ,do nothing");
                }

                // Audio is restarted as well when it had been ready, with AEC type 2 set again.
                if (audioPublishReady.get()) {
                    YCLog.info(TAG, "mHYAudioPublishReady is true , stopPublishAudio");
                    audioPublishReady.set(false);
                    publisher.stopPublishAudio();

                    HYSDK.getInstance().setAecType(2);
                    publisher.startPublishAudio();
                    audioPublishReady.set(true);
                } else {
                    YCLog.info(TAG, "mHYAudioPublishReady is false , do nothing");
                }

                // Counted whenever the publishing and stream-type checks pass, even if nothing was
                // restarted. Example: a first error with code 3 restarts video on the same encoder
                // and sets the count to 1; any later error switches to software.
                ++softEncodeCount;
            }
        });
    }

    /**
     * Reads maxConnectRetryTimes from the dynamic config; a missing or non-numeric value becomes
     * -1 and disables the check. Example: a value "3" requests a UDP upstream change with reason 0
     * on the fourth link error, when linkErrorCount is 4.
     */
    public void checkConnectRetryTimes() {

        int nRetryTimes = -1;
        String retryTimes = HYSDK.getInstance().getDynamicConfig("maxConnectRetryTimes");
        if (retryTimes != null) {
            try {
                nRetryTimes = Integer.parseInt(retryTimes);
            } catch (NumberFormatException ex) {
                nRetryTimes = -1;
            }
        }

        YCLog.info(TAG, "CheckConnectRetryTimes getDynamicConfig retryTimes: " + nRetryTimes);

        if (nRetryTimes > 0 && linkErrorCount > nRetryTimes) {
            changePublishStream(false, "", 0);
        }
    }

    /**
     * Rejects types 20, 21 and -1; any other int, 0 included, counts as valid.
     */
    public boolean isValidStreamType(int streamType)
    {
        if(streamType == 20 || streamType == 21)
        {
            return false;
        }
        else if(streamType == -1)
        {
            return false;
        }
        return true;
    }

    /**
     * Called on every publisher network report. It gates on switchStatus, records a sample, drops
     * samples older than the window, and requests a quality switch when the share of bad samples
     * exceeds the server ratio.
     */
    public void checkTransQuality(boolean isRtmp, int blockCount, int lossCount) {

        long now = nowMillis();
        StringBuffer strInfo = new StringBuffer();

        // Samples from before the last switch are dropped once, so the new link is judged only on
        // its own reports.
        if (statsResetFlag.getAndSet(false))
        {
            blockSamples.clear();
            lossSamples.clear();
        }

        // The first report after a publish start sets the heartbeat's auto-switch flag to 1.
        if(!firstReportDone) {
            firstReportDone = true;
            synchronized (joinLock) {
                if (joinRequest != null) {
                    joinRequest.setUseAutoswitchPublish(1);
                }
            }
        }

        // Checking goes on; Stop goes on only after switchDeadline, moving to Checking; Switching
        // and Stop before the deadline return without recording anything.
        if (switchStatus == SwitchPublishStreamStatus.Checking)
        {

        }

        else if (switchStatus == SwitchPublishStreamStatus.Stop && now > switchDeadline)
        {
            switchStatus = SwitchPublishStreamStatus.Checking;
        }
        else if (switchStatus == SwitchPublishStreamStatus.Switching) {
            return;
        }
        else
        {
            return;
        }


        if (switchStatus != SwitchPublishStreamStatus.Switching)
        {
            // Block counts are kept only for RTMP reports and loss counts only for others;
            // negative counts are skipped.
            if (blockCount >= 0 && isRtmp) {
                blockSamples.add(Pair.create(now, blockCount));
            }
            if (lossCount >= 0 && !isRtmp) {
                // Loss reported within 5000 ms of the last login is ignored, so a link that is
                // still starting up does not count.
                long timeDelay = now - publishStartTime;
                if(timeDelay > 5 * 1000)
                {
                    lossSamples.add(Pair.create(now, lossCount));
                }

            }
        }

        // Walks the block samples, removes those older than blockWindow without advancing the
        // index, counts those above blockThreshold, and builds a comma-separated list such as
        // "3,0,7".
        if (isRtmp)
        {
            int threshold = 0;
            int index = 0;
            int idx = 0;
            while (idx < blockSamples.size()) {
                Long curTime = blockSamples.get(idx).first;
                Integer cnt = blockSamples.get(idx).second;
                if (now > curTime + qualityThresholds.blockWindow) {
                    blockSamples.remove(idx);
                    continue;
                }

                if (cnt > qualityThresholds.blockThreshold) {
                    ++threshold;
                }

                if (index == 0) {
                    strInfo.append(cnt);
                } else {
                    strInfo.append(",");
                    strInfo.append(cnt);
                }
                ++index;
                ++idx;
            }
            // At least six samples and a positive blockRatio are required. Example: 6 samples with
            // 4 above the threshold give 4*100/6 = 66, which exceeds a blockRatio of 50 and
            // triggers an RTMP quality switch carrying the list.
            if (blockSamples.size() > 5 && qualityThresholds.blockRatio > 0) {
                int ratio = threshold * 100 / blockSamples.size();
                if (ratio > qualityThresholds.blockRatio) {
                    // A bad network on the local side blocks the switch, since a new upstream
                    // would not help.
                    if(networkBad.get()) {
                        YCLog.info(TAG, "CheckTransQuality but user netWork is Bad, no used to switch");
                        return;
                    }

                    changePublishStream(true, strInfo.toString(), 1);
                }
            }
        }
        else {
            // The same windowed count over loss samples with lossWindow, lossThreshold and
            // lossRatio; a trigger switches with isRtmp false and reason 1.
            int threshold = 0;
            int index = 0;
            int idx = 0;
            while (idx < lossSamples.size()) {
                Long curTime = lossSamples.get(idx).first;
                Integer cnt = lossSamples.get(idx).second;
                if (now > curTime + qualityThresholds.lossWindow) {
                    lossSamples.remove(idx);
                    continue;
                }

                if (cnt > qualityThresholds.lossThreshold) {
                    ++threshold;
                }

                if (index == 0) {
                    strInfo.append(cnt);
                } else {
                    strInfo.append(",");
                    strInfo.append(cnt);
                }
                ++index;
                ++idx;
            }

            if (lossSamples.size() > 5 && qualityThresholds.lossRatio > 0) {
                int ratio = threshold * 100 / lossSamples.size();
                if (ratio > qualityThresholds.lossRatio) {
                    if(networkBad.get()) {
                        YCLog.info(TAG, "CheckTransQuality but user netWork is Bad, no used to switch");
                        return;
                    }
                    changePublishStream(false, strInfo.toString(), 1);
                }
            }
        }
    }

    /**
     * Fills qualityThresholds from the server. On error it retries at once while both windows are
     * still unset, up to 4 retries in a row, because the retry count stops at values above 3.
     */
    private void requestBlockThreshold() {
        getInteractiveSdk().getBlockThresholdInfo(new StreamManager.BlockThresholdCallback() {
            @Override
            public void onSuccess(SMObject.BlockThresholdInfo info) {
                qualityThresholds.blockWindow = info.tcpCalcTime;
                qualityThresholds.blockRatio = info.tcpRatio;
                qualityThresholds.blockThreshold = info.blockThreshold;

                qualityThresholds.lossWindow = info.udpCalcTime;
                qualityThresholds.lossRatio = info.udpRatio;
                qualityThresholds.lossThreshold = info.lossThreshold;

                // A successful reply resets the retry count, so a later error sequence gets the
                // full number of retries again.
                qualityThresholds.retryCount = 0;

                YCLog.info(TAG, "getBlockThresholdInfo policy:" + info.toString());
            }

            @Override
            public void onError(int resCode) {
                YCLog.error(TAG, "getBlockThresholdInfo error: resCode:" + resCode);
                if (qualityThresholds.blockWindow <= 0 && qualityThresholds.lossWindow <= 0) {
                    if (qualityThresholds.retryCount > 3) {
                        return;
                    }
                    qualityThresholds.retryCount++;
                    requestBlockThreshold();
                }
            }
        });
    }

    /**
     * Same pattern as scheduleStreamNameTimer with 5000 ms. changePublishStream uses it to ask
     * again while still Switching, and stopping it with a null callback only cancels.
     */
    private synchronized void scheduleChangeStreamTimer(boolean start, final CompletionCallback completionCallback) {
        final long kTimerMillis = 5000;
        if (start) {
            if (changeStreamTask != null || completionCallback == null) {
                return;
            }
            YCLog.info(TAG, "startChangePublishStreamTimer");
            changeStreamTask = new TimerTask() {
                @Override
                public void run() {
                    if (changeStreamTask != null) {
                        changeStreamTask.cancel();
                        changeStreamTask = null;
                        completionCallback.onCompletion();
                    }
                }
            };
            timer.schedule(changeStreamTask, kTimerMillis);
        } else {
            if (changeStreamTask != null) {
                YCLog.info(TAG, "stopChangePublishStreamTimer");
                changeStreamTask.cancel();
                changeStreamTask = null;
                if(completionCallback != null) {
                    completionCallback.onCompletion();
                }
            }
        }
    }

    // packs a dotted IPv4 string into an int, first octet in the lowest byte
    private static int ipStringToInt(final String ip) {
        String[] items = ip.split(Pattern.quote("."));
        long ipInt = 0;
        for (String s : items) {
            ipInt = (ipInt >> 8) | (Long.parseLong(s) << 24);
        }
        int result = (int)(ipInt);
        YCLog.info(TAG, "IpStr2NL " + ip + " -> (int)" + (result) + " (long)" + (ipInt));
        return result;
    }

    /**
     * Asks the server for a new upstream after link errors (reason 0) or bad quality (reason 1).
     * Replies may switch and keep checking, switch and pause checks until a ttl, or only pause;
     * without a usable reply, a 5-second timer repeats the request while still Switching.
     */
    private void changePublishStream(final boolean isRtmp, final String qinfo, final int reason) {

        YCLog.info(TAG, "changePublishStream isRtmp:" + isRtmp + " blockInfo:" + qinfo + " reason:" + reason + " enableCnt:" +linkMicPlayCount.get());

        if (!publishing.get()) {
            return;
        }

        if(isMultiAudioLiveType(liveType)) {
            return;
        }

        // Link-mic playback blocks switching: checks are paused for 20 s instead.
        if (linkMicPlayCount.get() > 0) {
            switchStatus = SwitchPublishStreamStatus.Stop;
            switchDeadline = nowMillis() + 20000;
            return;
        }

        // Switching blocks checkTransQuality and server notices until a reply moves the state on.
        // The 5000 ms task calls this method again with the same arguments if the state is still
        // Switching then.
        switchStatus = SwitchPublishStreamStatus.Switching;
        scheduleChangeStreamTimer(true, new CompletionCallback() {
            @Override
            public void onCompletion() {
                if (switchStatus == SwitchPublishStreamStatus.Switching) {
                    changePublishStream(isRtmp, qinfo, reason);
                }
            }
        });

        // The old mode is captured before any reply changes publishUrls, so listeners receive the
        // mode from before the switch.
        final int oldStreamType = publishUrls.publishMode;
        String currentPushUrl;
        String currentPushIp = "NULL";
        Map<String, String> misc = new HashMap<String, String>();

        int userData = 0;
        // For RTMP, the current URL, blockWindow and the block list are sent, with the IP taken
        // from the URL. Otherwise lossWindow and the loss list are sent, with the publisher's IP
        // when connected and a fixed label as URL.
        if(isRtmp)
        {
            currentPushUrl = publishConfig.getUrl();
            userData = qualityThresholds.blockWindow;
            misc.put("RTMP_BLOCK", qinfo);

            Pattern pCompile = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
            Matcher matcher = pCompile.matcher(currentPushUrl);
            if (matcher.find()) {
                currentPushIp = currentPushUrl.substring(matcher.start(), matcher.end());
            }

        }
        else
        {
            userData = qualityThresholds.lossWindow;
            misc.put("UDP_LOSS_RATE", qinfo);
            if (publisher.isConnected())
            {
                currentPushIp = publisher.getPublishIpStr();
            }
            currentPushUrl = "HUYA";
        }

        // These keys persist in extraParams and go out with later publish-info requests as well.
        extraParams.put("outPutStreamName", streamName);
        extraParams.put("inPutStreamName", srcStreamName);
        extraParams.put("confAdditionalParam", additionalParam);
        extraParams.put("USE_KEEP", "1");

        final String streamUrl = currentPushUrl;

        getInteractiveSdk().getChangeUpStream(currentPushIp, "NULL", reason, misc, userData, publishUrls.getPublishMode(), streamName, extraParams, new StreamManager.UpStreamCallback() {
            @Override
            public void onChanged(int streamType, String url, Vector<String> urlList, int ttl, Map<String, String> misc) {
                YCLog.info(TAG, "changePublishStream onContinue urlList size:" + urlList.size());
                // A reply that arrives after the state has left Switching, for example after
                // stopPublish or an earlier reply, is ignored.
                if (switchStatus != SwitchPublishStreamStatus.Switching) {
                    YCLog.error(TAG, "changePublishStream error: status error switchStatus:" + switchStatus);
                    return;
                }
                if (linkMicPlayCount.get() > 0) {
                    YCLog.error(TAG, "changePublishStream linkMicing PlayCnt:" + linkMicPlayCount.get());
                    switchStatus = SwitchPublishStreamStatus.Stop;
                    switchDeadline = nowMillis() + 20000;
                    return;
                }
                if (!isValidStreamType(streamType)) {
                    YCLog.error(TAG, "changePublishStream error: switch to SW UDP streamType:" + streamType);
                    return;
                }

                // For type 5 the RTMP URLs are dropped and the first list entry, packed by
                // ipStringToInt, becomes the expected publish IP; an empty list sets 0.
                if (streamType == 5) {
                    publishUrls.clearRtmpUrls();
                    if (!urlList.isEmpty()) {
                        publishConfig.setExpectIp(ipStringToInt(urlList.firstElement()));
                    } else {
                        publishConfig.setExpectIp(0);
                    }
                } else {
                    publishUrls.setRtmpUrls(urlList);
                    publishUrls.addRtmpUrl(url);
                    if (publishUrls.rtmpUrls.isEmpty()) {
                        YCLog.error(TAG, "changePublishStream error: getChangeUpStream RSP urlList is Empty");
                        return;
                    }
                }

                // A new additional param from the reply applies to this switch and to every later
                // login.
                if (misc.containsKey("sAdditionalParam")) {
                    additionalParam = misc.get("sAdditionalParam");
                }

                // After a successful switch the state goes back to Checking, so quality checks go
                // on at once on the new link.
                if (switchPublishStream(streamType)) {
                    switchStatus = SwitchPublishStreamStatus.Checking;
                    YCLog.info(TAG, "changePublishStream onContinue: streamType:" + streamType + " rtmpUrl:" + publishUrls.firstRtmpUrl);
                    synchronized (HYInteractiveLiveProxy.this.mediaLock) {

                        if (changeRequest != null) {
                            changeRequest.setSwitchFromUrl(streamUrl);
                            changeRequest.setSwitchToUrl(publishUrls.getFirstRtmpUrl().length() < 2 ? "HUYA" : publishUrls.getFirstRtmpUrl());
                            if(reason == 0) {
                                changeRequest.setSwitchInfo("LINK_ERROR");
                            }
                            else {
                                changeRequest.setSwitchInfo((isRtmp ? "RTMP_BLOCK" : "UDP_LOSS_RATE") + qinfo);
                            }

                        }
                    }

                    if (reportHelper == null) {
                        reportHelper = new MonitorReporter();
                    }
                    reportHelper.reportSwitchPublish();


                    // Quality switches report block or loss. Error switches report link broken
                    // while publishing and link-open failure otherwise, with immediate false here.
                    if (reason == 1) {
                        callbackOnChangePublishStream(oldStreamType, streamType,
                                (isRtmp ? ChangePublishReason.kLinkQualityBadBlock : ChangePublishReason.kLinkQualityBadLoss), false);
                    } else {
                        if (publishing.get()) {
                            callbackOnChangePublishStream(oldStreamType, streamType, ChangePublishReason.kLinkBroken, false);
                        } else {
                            callbackOnChangePublishStream(oldStreamType, streamType, ChangePublishReason.kLinkOpenFail, false);
                        }
                    }
                } else {
                    // A failed switch pauses checks for 20 s instead of retrying right away.
                    switchStatus = SwitchPublishStreamStatus.Stop;
                    switchDeadline = nowMillis() + 20000;
                    YCLog.error(TAG, "changePublishStream error: switchPublishStream return false:");
                }
            }

            @Override
            public void onSuccess(int streamType, String url, Vector<String> urlList, int ttl, Map<String, String> misc) {
                scheduleSwitchTimeout(false, new CompletionCallback() {
                        @Override
                        public void onCompletion() {
                            if (switchingStream.get()) {
                                reportSwitchResult(SwitchSteamQualiay.SwitchStreamStoped.ordinal());
                                switchingStream.set(false);
                                YCLog.info(TAG, "stopSwitchStreamTimer  SwitchStreamStoped");
                            }
                        }
                    });

                YCLog.info(TAG, "changePublishStream onStop urlList size:" + urlList.size());
                if (switchStatus != SwitchPublishStreamStatus.Switching) {
                    YCLog.error(TAG, "changePublishStream error: status error switchStatus:" + switchStatus);
                    return;
                }
                if (linkMicPlayCount.get() > 0) {
                    YCLog.error(TAG, "changePublishStream linkMicing PlayCnt:" + linkMicPlayCount.get());
                    switchStatus = SwitchPublishStreamStatus.Stop;
                    switchDeadline = nowMillis() + 20000;
                    return;
                }
                if (!isValidStreamType(streamType)) {
                    YCLog.error(TAG, "changePublishStream error: switch to SW UDP streamType:" + streamType);
                    return;
                }

                if (streamType == 5) {
                    publishUrls.clearRtmpUrls();
                    if (!urlList.isEmpty()) {
                        publishConfig.setExpectIp(ipStringToInt(urlList.firstElement()));
                    } else {
                        publishConfig.setExpectIp(0);
                    }
                } else {
                    publishUrls.setRtmpUrls(urlList);
                    publishUrls.addRtmpUrl(url);
                    if (publishUrls.rtmpUrls.isEmpty()) {
                        YCLog.error(TAG, "changePublishStream error: getChangeUpStream RSP urlList is Empty");
                        return;
                    }
                }

                if (misc.containsKey("sAdditionalParam")) {
                    additionalParam = misc.get("sAdditionalParam");
                }

                if (switchPublishStream(streamType)) {

                    // ttl is added to nowMillis, so it is taken as milliseconds; checkTransQuality
                    // stays idle until then.
                    switchStatus = SwitchPublishStreamStatus.Stop;
                    switchDeadline = nowMillis() + ttl;
                    YCLog.info(TAG, "changePublishStream onStop: streamType:" + streamType + " rtmpUrl:" + publishUrls.firstRtmpUrl + " TLL:" + ttl);

                    synchronized (HYInteractiveLiveProxy.this.mediaLock) {
                        if (changeRequest != null) {
                            changeRequest.setSwitchFromUrl(streamUrl);
                            changeRequest.setSwitchToUrl(publishUrls.getFirstRtmpUrl().length() < 2 ? "HUYA" : publishUrls.getFirstRtmpUrl());
                            if(reason == 0) {
                                changeRequest.setSwitchInfo("LINK_ERROR");
                            }
                            else {
                                changeRequest.setSwitchInfo((isRtmp ? "RTMP_BLOCK" : "UDP_LOSS_RATE") + qinfo);
                            }
                        }
                    }
                    if (reportHelper == null) {
                        reportHelper = new MonitorReporter();
                    }
                    reportHelper.reportSwitchPublish();

                    if (reason == 1) {
                        callbackOnChangePublishStream(oldStreamType, streamType,
                                (isRtmp ? ChangePublishReason.kLinkQualityBadBlock : ChangePublishReason.kLinkQualityBadLoss), false);
                    } else {
                        if (publishing.get()) {
                            callbackOnChangePublishStream(oldStreamType, streamType, ChangePublishReason.kLinkBroken, true);
                        } else {
                            callbackOnChangePublishStream(oldStreamType, streamType, ChangePublishReason.kLinkOpenFail, true);
                        }
                    }
                } else {
                    switchStatus = SwitchPublishStreamStatus.Stop;
                    switchDeadline = nowMillis() + ttl;
                    YCLog.error(TAG, "changePublishStream error: switchPublishStream return false:");
                }
            }
            @Override
            public void onFailed(int ttl) {
                YCLog.info(TAG, "changePublishStream onKeep TLL:" + ttl);
                switchStatus = SwitchPublishStreamStatus.Stop;
                switchDeadline = nowMillis() + ttl;
                scheduleChangeStreamTimer(false, null);
            }
            @Override
            public void onUnchanged() {
                YCLog.error(TAG, "changePublishStream error: getChangeUpStream fail");
            }

            @Override
            public void onError(int resCode) {
                YCLog.error(TAG, "changePublishStream error: getChangeUpStream error code:" + resCode);

            }
        });
    }

    /**
     * The last argument is passed through as onChangePublishStream's immediate flag.
     */
    private void callbackOnChangePublishStream(int oldStreamType, int streamType, ChangePublishReason reason, boolean autoPlay) {
        YCLog.info(TAG, "hysdk callBackOnChangePublishStream handlers:" + handlers);
        for (ProxyListener handler : handlers) {
            handler.onChangePublishStream(oldStreamType, streamType, reason, autoPlay);
        }
    }

    /**
     * Retries RTMP on the next listed URL in the same mode, or asks the server for a new upstream
     * once the list is empty, then reports kRtmpReconnect. It does nothing when not publishing.
     */
    private void rtmpReconnect() {
        if (!publishing.get()) {
            return;
        }
        YCLog.info(TAG, "rtmpReconnect urtList size = " + publishUrls.rtmpUrls.size());
        // Example: with two URLs left, switchPublishStream moves to the next one and the change is
        // reported as mode to same mode; with none left, changePublishStream runs with isRtmp true
        // and reason 0.
        if (publishUrls.rtmpUrls.size() == 0) {
            changePublishStream(true, "", 0);
        } else {
            synchronized (mediaLock) {
                if (changeRequest != null) {
                    changeRequest.setSwitchFromUrl("HUYA");
                    changeRequest.setSwitchToUrl("HUYA");
                    changeRequest.setSwitchInfo("LINK_ERROR");
                }
            }
            switchPublishStream(publishUrls.getPublishMode());
            callbackOnChangePublishStream(publishUrls.getPublishMode(), publishUrls.getPublishMode(),
                    (publishConnected.get() ? ChangePublishReason.kLinkBroken : ChangePublishReason.kLinkOpenFail), false);

            if (reportHelper == null) {
                reportHelper = new MonitorReporter();
            }
            reportHelper.reportSwitchPublish();
        }

        for (ProxyListener handler : handlers) {
            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpReconnect, (publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError));
        }
    }

    /**
     * Restarts the publisher on streamType. It returns false when not publishing, or for a type
     * other than 5 with no RTMP URL, and otherwise returns true after the login and the restart of
     * the switch-result timer.
     */
    private boolean switchPublishStream(int streamType) {

        if (!publishing.get()) {
            return false;
        }

        YCLog.info(TAG, "switchPublishStream streamType = " + streamType);
        if (streamType != 5 && publishUrls.rtmpUrls.isEmpty()) {
            YCLog.error(TAG, "switchPublishStream error: RTMP publish without url");
            return false;
        }

        // The change-request retry is cancelled, because a switch is now being carried out.
        scheduleChangeStreamTimer(false, null);

        // Logs out before the config changes, so the next login in internalHuyaStartPublish starts
        // on the new path.
        publisher.logOut();

        statsResetFlag.set(true);
        // For a type other than 5, the next RTMP URL becomes the config URL and listeners get the
        // IP found in it, with the same IPv4 pattern as startPublishWithSource; publishIp itself
        // is left unchanged here.
        if (streamType != 5) {
            publishUrls.setStreamName(streamName);
            publishUrls.setPublishMode(streamType);
            publishUrls.setUrlParams(additionalParam);
            publishUrls.nextRtmpUrl();

            publishConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
            publishConfig.setUrl(publishUrls.getFirstRtmpUrl());

            String publishUrl = publishUrls.getFirstRtmpUrl();
            Pattern pCompile2 = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
            Matcher matcher2 = pCompile2.matcher(publishUrl);
            String currentPushIp = "";
            if (matcher2.find()) {
                currentPushIp = publishUrl.substring(matcher2.start(), matcher2.end());
            }
            for (ProxyListener proxyListener : handlers) {
                proxyListener.onPublishIpChanged(publishIp,
                        currentPushIp);
            }

        } else {
            // Type 5 also advances the URL list and switches the config to UDP.
            publishUrls.setStreamName(streamName);
            publishUrls.setPublishMode(streamType);
            publishUrls.nextRtmpUrl();
            publishConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
        }

        // The new type is recorded locally and in the heartbeat before the login, which reads it
        // to choose the login name.
        setStreamType(streamType);
        synchronized (joinLock) {
            if (joinRequest != null) {
                joinRequest.setStreamType(streamType);
            }
        }

        // Logs in again with the changed config; the mix rule afterwards matches
        // internalStartPublish.
        internalHuyaStartPublish();
        if (role == 1 &&
                mediaInputs != null &&
                resourceInputs != null) {
            boolean isRtmp = (publishConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
            if (isRtmp) {
                publisher.stopPublishCloudMix();
            } else {
                internalUpdateCloudMixParam();
            }
        }

        // A switch-result timer still pending from an earlier switch is stopped and reported as
        // failed. A new 10-minute timer then reports success if no further switch or stop comes
        // first.
        scheduleSwitchTimeout(false, new CompletionCallback() {
            @Override
            public void onCompletion() {
                if (switchingStream.get()) {
                    reportSwitchResult(SwitchSteamQualiay.SwichStreamFailed.ordinal());
                    switchingStream.set(false);
                    YCLog.info(TAG, "stopSwitchStreamTimer  SwichStreamFailed");
                }
            }
        });

        switchingStream.set(true);
        scheduleSwitchTimeout(true, new CompletionCallback() {
            @Override
            public void onCompletion() {
                switchingStream.set(false);
                reportSwitchResult(SwitchSteamQualiay.SwichStreamSuccess.ordinal());
                YCLog.info(TAG, "SwitchSteamQualiay SwichStreamSuccess");
            }
        });

        return true;
    }

    /**
     * Same pattern as the other schedule methods with 600000 ms (10 minutes). Stopping runs the
     * given callback, which is how a pending result gets reported as failed or stopped.
     */
    private synchronized void scheduleSwitchTimeout(boolean start, final CompletionCallback completionCallback) {
        final long kTimerMillis = 10 * 60 * 1000;
        if (start) {
            if (switchTimeoutTask != null || completionCallback == null) {
                return;
            }
            switchTimeoutTask = new TimerTask() {
                @Override
                public void run() {
                    if (switchTimeoutTask != null) {
                        switchTimeoutTask.cancel();
                        switchTimeoutTask = null;
                        completionCallback.onCompletion();
                    }
                }
            };
            timer.schedule(switchTimeoutTask, kTimerMillis);

        } else {
            if (switchTimeoutTask != null) {
                switchTimeoutTask.cancel();
                switchTimeoutTask = null;
                if(completionCallback != null) {
                    completionCallback.onCompletion();
                }
            }
        }
    }

    /**
     * URL used in reports: the first RTMP URL when isRetryableError accepts the publish mode,
     * otherwise the dotted publishIp, which may be empty.
     */
    private String getCurrentPublishUrl() {
        String url;
        if (isRetryableError(publishUrls.getPublishMode())) {
            url = publishUrls.getFirstRtmpUrl();
        } else {
            url = publishIp;
        }
        return url;
    }

    /**
     * Maps the four failure statuses to their error ordinals; any other status gives the success
     * ordinal.
     */
    private int mapPublishStatusToError(IHYLivePublishListener.PublishStatus status) {
        int errorCode = PublishStreamError.PublishStreamSuccess.ordinal();
        if (status == IHYLivePublishListener.PublishStatus.kBadUrl) {
            errorCode = PublishStreamError.PublishBadUrl.ordinal();
        } else if (status == IHYLivePublishListener.PublishStatus.kConnectError) {
            errorCode = PublishStreamError.PublishConnectError.ordinal();
        } else if (status == IHYLivePublishListener.PublishStatus.kInvalidStream) {
            errorCode = PublishStreamError.PublishInvalidStream.ordinal();
        } else if (status == IHYLivePublishListener.PublishStatus.kWaitTimeout) {
            errorCode = PublishStreamError.PublishTimeout.ordinal();
        }
        return errorCode;
    }

    /**
     * Reports a publish failure with the current publish mode and report URL; the failure flag
     * sent is always false.
     */
    private void reportPublishError(boolean rtmpError, int errorCode) {
        if (reportHelper == null) {
            reportHelper = new MonitorReporter();
        }
        final String currentPushUrl = getCurrentPublishUrl();
        reportHelper.reportPublishFailed(false, publishUrls.getPublishMode(), errorCode, currentPushUrl);
    }

    /**
     * Reports a disconnect of a link that had connected, with the current publish mode and report
     * URL.
     */
    private void reportRetryError(int errorCode) {
        if (reportHelper == null) {
            reportHelper = new MonitorReporter();
        }
        final String currentPushUrl = getCurrentPublishUrl();
        reportHelper.reportStreamDisconnected(publishUrls.getPublishMode(), errorCode, currentPushUrl);
    }

    /**
     * Reports the outcome of a switch with the current publish mode and report URL.
     */
    private void reportSwitchResult(int switchResult) {
        if (reportHelper == null) {
            reportHelper = new MonitorReporter();
        }
        final String currentPushUrl = getCurrentPublishUrl();
        reportHelper.reportSwitchStreamQuality(switchResult, publishUrls.getPublishMode(), currentPushUrl);
    }

    /**
     * Starts one repeating 100 ms task that sums the local and per-player volumes and sends them
     * to every listener, or cancels it. Starting while it is running does nothing.
     */
    private synchronized void scheduleVolumeTimer(boolean start) {
        final long kTimerMillis = 100;
        if (start) {
            if (volumeTask != null) {
                return;
            }
            YCLog.info(TAG, "startCallbackVolumeTimer");
            volumeTask = new TimerTask() {
                private int counter = 0;
                @Override
                public void run() {
                    ++counter;
                    StringBuilder bodyInfo = new StringBuilder();
                    Vector<SpeakerVolume> speakers = new Vector<SpeakerVolume>();
                    int mixedVolume = 0;

                    // The shared local entry is added by reference, so onAudioCaptureVolume can
                    // change its volume after dispatch.
                    speakers.addElement(speakerVolume);
                    mixedVolume += speakerVolume.volume;

                    bodyInfo.append(" [").append(speakerVolume.uid).append(":").append(speakerVolume.volume).append("] ");
                    // Player volumes are read under playerLock, so players added or removed during
                    // a tick are either fully counted or left out.
                    synchronized (HYInteractiveLiveProxy.this.playerLock) {
                        for (Map.Entry<Long, HYLivePlayer> entry : players.entrySet()) {
                            if (entry.getValue() == null) {
                                continue;
                            }
                            SpeakerVolume speakerVolume = new SpeakerVolume();
                            speakerVolume.uid = entry.getKey();
                            speakerVolume.volume = entry.getValue().getSpeakVolume();
                            speakers.addElement(speakerVolume);
                            mixedVolume += speakerVolume.volume;
                            bodyInfo.append(" [").append(speakerVolume.uid).append(":").append(speakerVolume.volume).append("] ");
                        }
                    }

                    // copyInto copies only references, so listeners get the shared local entry and
                    // a fresh entry for each player.
                    SpeakerVolume[] speakerVolumes = new SpeakerVolume[speakers.size()];
                    speakers.copyInto(speakerVolumes);

                    // The log runs every 100 ticks, about every 10 seconds at this period.
                    if (counter == 100)
                    {
                        counter = 0;
                        YCLog.info(TAG, "onVolumeIndication " + bodyInfo.toString());
                    }

                    for (ProxyListener handler : handlers) {
                        handler.onVolumeIndication(speakerVolumes, mixedVolume);
                    }
                }
            };

            // Fixed-delay scheduling: the first run comes after 100 ms, and each later run 100 ms
            // after the previous one ended.
            timer.schedule(volumeTask, kTimerMillis, kTimerMillis);

        } else {
            if (volumeTask != null) {
                YCLog.info(TAG, "huyaStopPlay stopGetAudioVolumeTimer");
                volumeTask.cancel();
                volumeTask = null;
            }
        }
    }
}
