/*
 * Plays a live room's stream and, when playback fails, retries it after a delay. Stream status for
 * the room arrives through the StreamController callbacks. The stream manager is asked for the
 * available lines and bitrates, and when the current gear is gone, startPlayByRoom plays the
 * preferred playback info through internalStartPlayUrl. Player and playback parameters are shared
 * under playerLock, the line and resolution lists under lineLock, and the report recorder under
 * reportLock. A player must exist before a start can happen, so setVideoView (which creates the
 * player lazily) always runs before internalStartPlayUrl. leaveRoom tears everything down and
 * resets the state.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装 StreamManage+LivePlayer的代理类。
 * 拉流出错时，自动重连。
 *
 * @see PlayerProxyListener 用于接收拉流回调参数
 */
public class HYLivePlayerProxy extends StreamController {
    private static final String TAG = "LivePlayerProxy";
    /**
     * Package-wide default for maxRetryTimes. Each instance reads it only once, in its field
     * initializer, so changing it later affects only proxies created afterwards.
     */
    static int retryLimit = 2;
    /**
     * Guards livePlayer, the saved playback parameters and the retry-budget checks made from
     * player callbacks.
     */
    private Object playerLock = new Object();
    /**
     * Guards replacing resolutions and lineIds and reading them while the listener is notified, so
     * the listener never sees one list updated without the other.
     */
    private Object lineLock = new Object();

    private Context context;
    private HYMVideoLayout videoLayout;
    private HYLivePlayer livePlayer;
    /**
     * Reapplied around every startPlay. setMute updates it only while a player exists.
     */
    private boolean isMuted;
    private String logSuffix;
    private long roomId;
    private long anchorUid;
    private String url;
    /**
     * Alternate URL taken from the playback info. Retries prefer it over url.
     */
    private String reUrl;
    /**
     * Sent to the player config. startPlayByRoom resets it to false, and each retry sets it from
     * whether reUrl exists.
     */
    private boolean isUsingReUrl;
    private int lineId;
    /**
     * -1 selects the URL-only startPlay overload. destroyLivePlayer resets it to -1.
     */
    private int lineStreamType;
    private int hlsAbr;
    private int lowLatency;
    private Vector<Integer> bitRateList;
    private boolean autoBitrate;
    private Vector<Resolution> resolutions;
    private Vector<Integer> lineIds;
    private HashMap<String, Integer> extraParams;
    private HYConstant.ScaleMode scaleMode;
    private StreamManager streamManager;
    private PlayerProxyListener listener;
    /**
     * Counts retry attempts since the last rendered frame. It is written into the JSON config of
     * each start and reset by VIDEO_RENDER_START and leaveRoom.
     */
    private int retryTimes;
    /**
     * Set by any player error. While true, internalCreateLivePlayer builds players with hardware
     * and HEVC hardware decoding turned off.
     */
    private boolean isHardDecodeError;
    /**
     * When false, maxRetryTimes is never consulted and retries continue without limit.
     */
    private boolean isRetryLimited;
    private int maxRetryTimes = retryLimit;
    private LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;
    /**
     * Copied into the config on the next start and zeroed right after startPlay, so only one start
     * carries it.
     */
    private long wrapperStartPlayTime;
    private boolean carryNewStreamPackage = false;
    private boolean forceHttps = false;
    /**
     * One-shot timer for a pending retry. The field is nulled whenever the timer is stopped.
     */
    private Timer retryTimer;
    /**
     * Retry runnables and some listener notifications are posted here, so they run on the
     * handler's thread rather than the Timer thread.
     */
    private Handler mainHandler;
    /**
     * The latest playback info accepted from findPreferPlayBackInfo. startPlayByRoom reads its
     * URL, line and stream parameters.
     */
    private SMObject.PlayBackInfo playBackInfo;
    /**
     * Mutated in place rather than replaced. After leaveRoom its width and height are -1, so no
     * gear can match it by size.
     */
    private Resolution currentResolution;
    private Object reportLock = new Object();
    private PlayStatsTimer statsTimer;
    /**
     * Set when the first stream status of a room forces a switch away from a URL that is already
     * playing. It is reported on the next start and then cleared.
     */
    private boolean firstNotMatch;
    private boolean changeStreamFlag;
    /**
     * Counts every onStreamStatus call, including ignored ones, since the last leaveRoom.
     */
    private int streamInfoCount;
    /**
     * Reported with line info. It is set to 1 for a fresh room start and to 4 when a playing
     * stream is switched.
     */
    private int pullMode = 1;
    /**
     * While true, internalStartPlayUrl refuses to start.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * True from a successful internalStartPlayUrl until stopLivePlayer. It blocks double starts
     * and gates startRetryPlayTimer.
     */
    private AtomicBoolean started2 = new AtomicBoolean(false);
    /**
     * Room-based starts and switches proceed only while this is true. leaveRoom clears it first.
     */
    private AtomicBoolean joined2 = new AtomicBoolean(false);
    private String recorderCacheDir;
    private int maxRecordSeconds;
    private HYLivePlayerConfig playerConfig;

    /**
     * This and businessBeginTime are one-shot timestamps. The next start hands them to the player
     * and then zeroes them.
     */
    private long onUiBeginTime;
    private long businessBeginTime;
    private PlayReport.ReportRecorder reportRecorder;

    /**
     * 播放错误对外回调错误码。
     */
    public enum LivePlayerProxyError {
        PLAYER_PROXY_ERROR_NORESOURCE(1),
        PLAYER_PROXY_ERROR_DISCONNECT(2),
        PLAYER_PROXY_ERROR_HARDDECODE(3),
        PLAYER_PROXY_ERROR_HEVC_HARDDECODE(4),
        PLAYER_PROXY_ERROR_CODEC_EXCEPTION(5);

        /**
         * getValue returns this explicit code, not the ordinal.
         */
        private final int value;

        LivePlayerProxyError(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 播放事件对外回调事件码。
     */
    public enum LivePlayerProxyEvent {
        PLAYER_PROXY_EVENT_PLAYING(1),
        PLAYER_PROXY_EVENT_STOPED(2),
        PLAYER_PROXY_EVENT_STREAM_ARRIVED(3),
        PLAYER_PROXY_EVENT_STREAM_START(4),
        PLAYER_PROXY_EVENT_START_LOADING(5);
        private final int value;

        LivePlayerProxyEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO(1),
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO(2);
        private final int value;

        LivePlayerAudioMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 拉流代理回调监听。
     */
    abstract static public class PlayerProxyListener {
        /// 分辨率通知
        abstract public void onVideoSizeChanged(int width, int height);
        /// 丢帧通知
        abstract public void onVideoFrameLoss(int interval,
                                              int theoryFrames,
                                              int lostFrames,
                                              int theoryTotalBytes,
                                              int lostTotalBytes,
                                              int timeStart);
        /// 短视频录制通知
        abstract public void onRecorderStatus(int errCode, int stopReason, int duration, String recPath);
        /// 短视频录制通知
        abstract public void onRecorderRecord(int duration, String recPath, int currentSize);
        /// 渲染戳
        abstract public void onRenderStamp(long stamp);
        /// 拉流出错通知回调
        abstract public void onStreamError(long anchorUid, int errorCode);

        /**
         * 拉流参数通知回调
         * @param roomId 房间ID
         * @param anchorUid 主播用户ID
         * @param url 播放URL
         * @param lineId 拉流线路号
         * @param resolution 当前分辨率信息 @see Resolution
         * @param pullMode 拉流方式
         */
        abstract public void onPlayLineInfo(long roomId,long anchorUid, String url, int lineId, Resolution resolution, int pullMode);

        /**
         * 拉流回调
         */
        abstract public void onPlayLineInfoWithLines(long roomId, long anchorUid, String url, int lineId, Resolution resolution, Vector<Resolution> resolutionVec, Vector<Integer> lineIdVec, int pullMode);

        /**
         * 播放事件回调。播放事件通知类型参见 LivePlayerProxyEvent
         */
        abstract public void onPlayerEvent(LivePlayerProxyEvent eventType);

        /// 流消息透传
        abstract public void  onStructuredMsg(String msg);

        /// 混音通知（连麦音量通知）
        abstract public void onMixAudioVolume(Map<Long, Integer> uidVolume);

        /// 切线路结果回调
        abstract public void onSwitchStreamResult(boolean result, int errCode, boolean fromAutoBitrate, int curBn);

        /**
         * Receives only the SEI payload bytes. The SEI listener drops the type and size arguments
         * before calling this.
         */
        abstract public void onSeiData(byte[] seiData);

        /// 开始自动切码率回调
        abstract public void onStartAutoStreamSwitch(int formerBn, int currentBn);

        /// seiData回调，透传更多信息
        abstract public void onSeiDataEx(byte[] seiData);

    }



    /**
     * 拉流分辨率类型
     */
    public static class Resolution {
        /**
         * Size is compared with the gears reported by the stream manager to recover the current
         * bitrate.
         */
        public int width;
        public int height;
        /**
         * 码率
         */
        public int bitRate;
        /**
         * 显示名
         */
        public String displayName;
        /**
         * 码率Index
         */
        public String gearIndex;

        @Override
        public String toString() {
            return "Resolution{" +
                "width=" + width +
                ", height=" + height +
                ", biteRate=" + bitRate +
                ", disPlayName=" + displayName +
                ", busiGearIndex=" + gearIndex +
                '}';
        }
    }

    /**
     * 离开房间接口。业务结束，回收相关资源。
     * 用法：离开房间。
     */
    public void leaveRoom() {
        YCLog.info(TAG, "leave roomId:" + roomId + " mRetryTimes:" + retryTimes + logSuffix);

        // Cancelling first keeps a pending 3 s retry from recreating a player through setVideoView
        // after the room is left.
        synchronized (playerLock) {
            stopRetryPlayTimer();
        }

        // Cleared before teardown so that a switch runnable still queued, or a late playback-info
        // callback, returns instead of restarting playback.
        joined2.set(false);

        // Releases the player, then forgets the view, the context and all saved playback
        // parameters.
        destroyLivePlayer();
        // A roomId of 0 means no room is joined, so a second leaveRoom does not leave again.
        if (roomId > 0) {
            streamManager.leaveRoom(String.valueOf(roomId), StreamController.LIVE_MODE_TYPE.LIVEPLAY_LIVE);
            this.roomId = 0;
        }

        lineIds.clear();
        extraParams.clear();
        /**
         * 重置当前画质
         */
        resolutions.clear();
        // Resets the current resolution to a sentinel: width and height -1, bitrate 0, empty
        // display name and gear index.
        currentResolution.width = -1;
        currentResolution.height = -1;
        currentResolution.bitRate = 0;
        currentResolution.displayName = "";
        currentResolution.gearIndex = "";
        firstNotMatch = false;

        changeStreamFlag = false;
        autoBitrate = false;

        retryTimes = 0;
        streamInfoCount = 0;
        pullMode = 1;
        paused.set(false);

        // Detaches this proxy from the base controller's listener registration, the last step of
        // leaving.
        super.unregisterListener();
    }

    public void setMute(boolean mute) {
        // The mute state is recorded only when a player exists. A call made before the player is
        // created is logged and dropped, so the next start reapplies the previous isMuted.
        synchronized (playerLock) {
            if (null != livePlayer) {
                YCLog.info(TAG, "setMute [mLivePlayer != null] mute:" + mute + logSuffix);
                isMuted = mute;
                livePlayer.setMute(mute);
            } else {
                YCLog.info(TAG, "setMute [mLivePlayer == null] mute:" + mute + logSuffix);
            }
        }
    }

    private void destroyLivePlayer() {
        // Must run before videoLayout is nulled, because stopLivePlayer passes videoLayout to
        // removeVideoView.
        stopLivePlayer();
        YCLog.info(TAG, "destroyLivePlayer!" + logSuffix);
        synchronized (playerLock) {
            videoLayout = null;
            context = null;

            anchorUid = 0;
            url = null;
            reUrl = null;
            lineId = 0;
            hlsAbr = 0;
            lowLatency = 0;
            lineStreamType = -1;
            // bitRateList holds the same vector object that was handed to internalStartPlayUrl,
            // not a copy, so this also empties that caller's vector.
            bitRateList.clear();
        }
    }

    private void stopLivePlayer() {
        synchronized (playerLock) {
            if (livePlayer != null) {
                YCLog.info(TAG, "stopLivePlayer:" + livePlayer + logSuffix);
                // The listener is detached before release so the released player's callbacks can
                // no longer schedule retries on this proxy.
                livePlayer.setPlayerListener(null);
                livePlayer.removeVideoView(videoLayout);
                livePlayer.release();
                livePlayer = null;
            }
            // Cleared even when there is no player, so a later internalStartPlayUrl passes its
            // started check.
            started2.set(false);
        }
    }

    /**
     * 启动重试定时器，3s后重试一次
     */
    private void startRetryPlayTimer() {
        // Only a start in progress can be retried. After stopLivePlayer, late errors are ignored
        // here.
        if (!started2.get()) {
            YCLog.info(TAG, "startRetryPlayTimer ignore as mStarted is false, mStarted:" + started2 + logSuffix);
            return;
        }

        if (livePlayer == null) {
            YCLog.info(TAG, "startRetryPlayTimer ignore as mLivePlayer is null" + logSuffix);
            return;
        }

        // stopRetryPlayTimer always nulls the field, so the check below always passes. Each error
        // therefore replaces the pending timer, and the retry fires 3 s after the most recent
        // error.
        stopRetryPlayTimer();
        if (retryTimer == null) {
            retryTimer = new Timer();
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The Timer thread only hops to mainHandler, so all player work for the retry
                    // runs on the handler's thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "reStartPlayUrl mRetryTimes: " + retryTimes
                                + " LivePlayer:" + String.valueOf(livePlayer) + logSuffix);

                            // Stopping clears livePlayer and started2. setVideoView can then
                            // create a fresh player, with hardware decoding off after an error,
                            // re-attach the saved layout, and internalStartPlayUrl passes its
                            // guards.
                            stopLivePlayer();

                            setVideoView(context, videoLayout);

                            // Retries use reUrl when it is set and fall back to url otherwise;
                            // the counter below advances after each attempt.
                            isUsingReUrl = reUrl != null;
                            internalStartPlayUrl(anchorUid, reUrl != null ? reUrl : url, lineId, lineStreamType, hlsAbr, lowLatency, bitRateList);

                            // Example with isRetryLimited true and maxRetryTimes 2: the attempts
                            // take retryTimes from 0 to 1, 1 to 2 and 2 to 3. After the third
                            // attempt 3 > 2, so the timer is stopped and later errors return
                            // before scheduling. That gives three attempts until a frame renders.
                            retryTimes++;
                            if (isRetryLimited && retryTimes > maxRetryTimes) {
                                YCLog.info(TAG, "Over maxRetryTimes and stop retry timer, mRetryTimes: " + retryTimes
                                    + " mMaxRetryTimes: " + maxRetryTimes);
                                // The one-shot task has already fired. Stopping here releases the
                                // Timer thread and nulls the field.
                                stopRetryPlayTimer();
                            }
                        }
                    });
                }
            }, 3000);
        }
    }

    /**
     * Synchronizes on the proxy itself, separately from playerLock. Callers in leaveRoom and in
     * the player callbacks take playerLock first, then this lock. cancel plus purge discards the
     * task, and nulling the field makes the next start create a new Timer.
     */
    private synchronized void stopRetryPlayTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer.purge();
            retryTimer = null;
            YCLog.info(TAG, "stopRetryVpTimer stopRetryPlayTimer " + logSuffix);
        } else {
            YCLog.info(TAG, "stopRetryVpTimer stopRetryPlayTimer is null " + logSuffix);
        }
    }

    /**
     * 自动码率模式下更新全部流参数
     */
    private void updateAllStreamParams() {
        // A zero room, anchor or line means there is nothing to query. leaveRoom and
        // destroyLivePlayer reset all three to 0.
        if (roomId == 0 || anchorUid == 0 || lineId == 0) {
            YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate mRoomId or mAnchorId is null!!!"
                + " RoomId:" + roomId + " AnchorId:" + anchorUid + " LineId:" + lineId + logSuffix);
            return;
        }

        // Fetches the parameters of every bitrate on the current line and pushes them to the
        // player for its automatic switching.
        Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> allStreamParams = streamManager.getAllStreamParams(String.valueOf(roomId), anchorUid, lineId);

        for (Map.Entry<Integer, HYLivePlayer.HyAutoBitrateStreamParam> entry : allStreamParams.entrySet()) {
            HYLivePlayer.HyAutoBitrateStreamParam streamParam = entry.getValue();
        }

        livePlayer.updateAllStreamParamsInAutoBitrate(allStreamParams);
    }

    private void internalStartPlayUrl(final long anchorId,
                                      final String url,
                                      final int lineId,
                                      final int lineStreamType,
                                      final int isHlsAbr,
                                      final int isLowLatency,
                                      final Vector<Integer> bitRates) {
        // playUrl is the URL actually played and may be rewritten to https. The url argument is
        // what gets logged.
        String playUrl = url;
        synchronized (playerLock) {
            YCLog.info(TAG, "internalStartPlayUrl anchorId:" + anchorId + " url:" + url
                + " lineId:" + lineId + " lineStreamType:" + lineStreamType + logSuffix);

            // Each guard below returns silently without changing any state. A player must already
            // exist (setVideoView creates it), and the proxy must be neither started nor paused.
            if (url == null) {
                YCLog.info(TAG, "internalStartPlayUrl direct return for url is null !" + logSuffix);
                return;
            }

            if (started2.get()) {
                YCLog.info(TAG, "internalStartPlayUrl direct return for have start before!" + logSuffix);
                return;
            }

            if (livePlayer == null) {
                YCLog.info(TAG, "internalStartPlayUrl direct return for mLivePlayer is null !" + logSuffix);
                return;
            }

            if (paused.get()) {
                YCLog.info(TAG, "internalStartPlayUrl direct return mPaused :" + paused.get() + logSuffix);
                return;
            }
            if (forceHttps && url.contains("http") && (!url.contains("https"))) {
                playUrl = url.replaceFirst("http", "https");
                YCLog.info(TAG, "internalStartPlayUrl https url:" + playUrl + logSuffix);
            }
            // Marked as started before startPlay, so overlapping calls stop at the started check.
            started2.set(true);
            // Captured by the listener below to log the delay from this start to each play event.
            long startTime = System.currentTimeMillis();
            playerConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
            playerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
            playerConfig.setAnchorUid(anchorId);
            playerConfig.setLineId(lineId);
            // May be -1 when onStreamStatus found no gear of the current size, or 0 after
            // leaveRoom.
            playerConfig.setCoderate(currentResolution.bitRate);
            playerConfig.setWrapperStartPlayTime(wrapperStartPlayTime);
            playerConfig.setStartPlayTime(System.currentTimeMillis());
            playerConfig.setCarryNewwStreamPackage(carryNewStreamPackage);
            playerConfig.setAutoBitrate(autoBitrate);

            try {
                // Replaces the JSON config on every start. Example: on the second retry it is
                // {"retryTimes":2}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("retryTimes", retryTimes);
                playerConfig.setJsonConfig(jsonObject.toString());
            } catch (JSONException e) {
                YCLog.info(TAG, "JsonObject exception: " + e);
            }

            // playerConfig is reused across starts, so a key missing from extraParams leaves the
            // value set by an earlier start. resolutionSwitched and firstJoin count as true only
            // when the value is exactly 1.
            Integer bId = extraParams.get("gameid");
            if (bId != null) //非空判断
            {
                playerConfig.setGameId(bId);
            }

            bId = extraParams.get("resolutionSwitched");
            if (bId != null)  //非空判断
            {
                boolean resolutionSwitched = bId == 1;
                playerConfig.setResolutionSwitched(resolutionSwitched);
            }

            bId = extraParams.get("firstJoin");
            if (bId != null) //非空判断
            {
                boolean firstJoin = bId == 1;
                playerConfig.setFirstJoin(firstJoin);
            }

            playerConfig.setIsUsingReUrl(isUsingReUrl);

            if (!TextUtils.isEmpty(recorderCacheDir)) {
                playerConfig.setRecorderCacheDir(recorderCacheDir);
            }

            if (0 != maxRecordSeconds) {
                playerConfig.setMaxRecordSeconds(maxRecordSeconds);
            }

            // Saved after the config is built so that a retry can replay exactly the same
            // parameters.
            this.anchorUid = anchorId;
            this.lineId = lineId;
            this.lineStreamType = lineStreamType;
            this.hlsAbr = isHlsAbr;
            this.lowLatency = isLowLatency;
            this.bitRateList = bitRates;

            // Each timestamp is delivered to one start only and then zeroed.
            if (onUiBeginTime != 0) {
                livePlayer.setOnUiBegin(true, onUiBeginTime);
                onUiBeginTime = 0;
            }

            if (businessBeginTime != 0) {
                livePlayer.setBusinessBeginTime(businessBeginTime);
                businessBeginTime = 0;
            }

            livePlayer.setConfig(playerConfig);

            livePlayer.setPlayerListener(new HYLivePlayerListenerAdapter() {
                // Counts volume callbacks so that the volume map is logged once every 100 calls.
                private int volumeCount = 0;
                // Captured when the adapter is attached, so after a retry replaces livePlayer,
                // each adapter still refers to its own player.
                private HYLivePlayer player = livePlayer;

                @Override
                public void onRecvStructuredMsg(String msg) {
                    if (listener != null) {
                        listener.onStructuredMsg(msg);
                    }
                }

                @Override
                public void onMixAudioVolume(Map<Long, Integer> outAudioInfo) //混音回调，连麦音量回调
                {
                    volumeCount++;
                    if (listener != null) {
                        // An empty map is filled, in place, with the anchor's own speaking volume.
                        // Example: {} becomes {anchorUid: volume}, so the listener gets at least
                        // one entry. This happens only when a listener is set.
                        if (outAudioInfo.size() == 0) {
                            int volume = player.getSpeakVolume();
                            outAudioInfo.put(anchorUid, volume);
                        }

                        listener.onMixAudioVolume(outAudioInfo);

                    }

                    // Counting happens even without a listener. On the 100th call the counter
                    // resets and the map is logged.
                    if (volumeCount == 100) {

                        volumeCount = 0;
                        StringBuilder stringBuilder = new StringBuilder();

                        for (Map.Entry<Long, Integer> entry : outAudioInfo.entrySet()) {
                            stringBuilder.append(" [" + entry.getKey() + ":" + entry.getValue() + "] ");
                        }

                        YCLog.info(TAG, "onMixAudioVolume Listener:"
                            + String.valueOf(listener) + stringBuilder.toString() + logSuffix);

                    }
                }

                @Override
                public void onPlayEvent(HYLivePlayer livePlayer, HYConstant.LivePlayerPlayEventType eventType) {

                    long endTime = System.currentTimeMillis();
                    long delay = endTime - startTime;
                    YCLog.info(TAG, "onPlayEvent, eventType:" + eventType + " delay:" + delay + logSuffix);

                    if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {

                        // A rendered frame restores the full retry budget, so the next failure can
                        // retry again.
                        retryTimes = 0;
                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE) {

                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP) {

                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STOPED);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START) {

                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_START);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP) {
                        // Render stop is reported as START_LOADING, the same event posted at the
                        // end of every start.
                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING);
                        }
                    }
                }

                @Override
                public void onError(HYLivePlayer livePlayer, HYConstant.LivePlayerError errorCode) {
                    synchronized (playerLock) {
                        // Set for every error code. The next player created, normally by the
                        // retry, therefore has hardware decoding disabled.
                        isHardDecodeError = true;

                        // Once the budget is spent, no further retry is scheduled.
                        if (isRetryLimited && retryTimes > maxRetryTimes) {
                            return;
                        }

                        YCLog.info(TAG, "onError, startPlayPrivateStream retry:" + retryTimes + " player:" + player + logSuffix);

                        startRetryPlayTimer();
                    }
                }

                @Override
                public void onRenderStamp(HYLivePlayer livePlayer, long renderStamp) {
                    YCLog.info(TAG, "onRenderStamp, renderStamp:" + renderStamp + logSuffix);

                    if (listener != null) {
                        listener.onRenderStamp(renderStamp);
                    }
                }

                @Override
                public void onVideoFrameLossNotify(int interval, int theoryFrames, int lostFrames, int theoryTotalBytes, int lostTotalBytes, int timeStart) {
                    if (listener != null) {
                        listener.onVideoFrameLoss(interval, theoryFrames, lostFrames, theoryTotalBytes, lostTotalBytes, timeStart);
                    }
                }

                @Override
                public void onFlvOverHttpStatus(int type, int subType, int status, int code, byte[] data, int dataLen) {
                    // A nonzero status follows the same retry path as onError but leaves
                    // isHardDecodeError unchanged. Status 0 cancels a pending retry.
                    if (status != 0) {
                        synchronized (playerLock) {
                            if (isRetryLimited && retryTimes > maxRetryTimes) {
                                return;
                            }

                            YCLog.info(TAG, "onFlvOverHttpStatus:" + status + " startPlayPrivateStream retry:" + retryTimes + " player:" + player + logSuffix);

                            startRetryPlayTimer();
                        }
                    } else {
                        YCLog.info(TAG, "onFlvOverHttpStatus:" + status + " stopRetryPlayTimer retry:" + retryTimes + " mRetryTimes: " + retryTimes + " player:" + player + logSuffix);

                        // flv连上的时候，stop retrytimer
                        synchronized (playerLock) {
                            stopRetryPlayTimer();
                        }
                    }
                }

                @Override
                public void onRecorderStatus(int err, int stopReason, int duration, String recPath) {
                    if (listener != null) {
                        listener.onRecorderStatus(err, stopReason, duration, recPath);
                    }
                }

                @Override
                public void onRecorderRecord(int duration, String recPath, int currentSize) {
                    if (listener != null) {
                        listener.onRecorderRecord(duration, recPath, currentSize);
                    }
                }

                @Override
                public void onSwitchStreamResult(HYLivePlayer livePlayer, boolean isSuccess, YCMessage.SwitchStreamResult.ErrorCode errorCode, boolean isFromAutoBitrateStrategy, int recommendBitrate) {
                    if (listener != null) {
                        YCLog.info(TAG, "onSwitchStreamResult result:" + isSuccess + " errCode:"
                            + errorCode.toInt() + " autoBitrate:" + isFromAutoBitrateStrategy
                            + " curBitrate:" + recommendBitrate + logSuffix);
                        listener.onSwitchStreamResult(isSuccess, errorCode.toInt(), isFromAutoBitrateStrategy, recommendBitrate);
                    }
                }

                @Override
                public void onStartAutoStreamSwitch(HYLivePlayer livePlayer, int formerBitrate, int currentBitrate) {
                    if (listener != null) {
                        YCLog.info(TAG, "onStartAutoStreamSwitch formerBitrate:" + formerBitrate + " currentBitrate:" + currentBitrate + logSuffix);
                        listener.onStartAutoStreamSwitch(formerBitrate, currentBitrate);
                    }
                }
            });

            // Registered on every start because a retry may have created a new player.
            livePlayer.setVideoSizeListener(new HYMediaPlayer.OnVideoSizeListener() {
                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight) {
                    if (listener != null) {
                        listener.onVideoSizeChanged(videoWidth, videoHeight);
                    }
                }
            });

            // 开始播放前后各设置一次静音状态
            livePlayer.setMute(isMuted);

            // -1 is the sentinel that selects the URL-only overload. Otherwise the line stream
            // type, HLS ABR flag, low-latency flag and bitrate list go to the player.
            if (-1 == lineStreamType) {
                livePlayer.startPlay(playUrl);
            } else {
                livePlayer.startPlay(playUrl, lineStreamType, hlsAbr, lowLatency, bitRates);
            }

            livePlayer.setMute(isMuted);

            // Start timestamps are zeroed once playback is launched, so the configs of later
            // retries do not carry the first start's timing.
            wrapperStartPlayTime = 0;
            playerConfig.setWrapperStartPlayTime(wrapperStartPlayTime);
            playerConfig.setStreamPackageStartTime(0);
            playerConfig.setStreamPackageEndTime(0);
            playerConfig.setStartPlayTime(0);

            // The switch flags describe this start only. They are recorded here and cleared a few
            // lines below.
            synchronized (reportLock) {
                if (reportRecorder != null) {
                    reportRecorder.setFirstNotMatch(firstNotMatch ? 1 : 0);
                    reportRecorder.setChangeStreamManage(changeStreamFlag ? 1 : 0);
                }
            }

            // The stats timer is created once per proxy and started on every successful start.
            if (statsTimer == null) {
                statsTimer = new PlayStatsTimer();
            }

            statsTimer.start();

            firstNotMatch = false;
            changeStreamFlag = false;

            // The listener is checked when the event is posted, but the event reaches it only
            // after this method has returned, on the handler's thread.
            if (listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING);
                    }
                });
            }
        }
    }

    /**
     * 内部播放器创建接口。播放器只创建一次。
     */
    private boolean internalCreateLivePlayer() {

        // Returns true only when this call created the player. setVideoView uses this to skip its
        // view-reuse checks for a new player.
        boolean isInitLivePlayer = false;
        if (livePlayer == null) {
            HYPlayerInitParam initParam = new HYPlayerInitParam();
            initParam.enableAudioMode = false;
            // Both hardware decoders stay on unless an earlier error occurred. The
            // audio-without-video mode forces both off in any case.
            initParam.enableHardwareDecoder = !isHardDecodeError;
            initParam.enableHevcHardwareDecoder = !isHardDecodeError;

            if (audioMode == LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO) {
                initParam.audioMode = HYPlayerInitParam.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO;
                initParam.enableHardwareDecoder = false;
                initParam.enableHevcHardwareDecoder = false;
            }

            initParam.viewType = HYConstant.PlayerViewType.SurfaceView;
            YCLog.info(TAG, "internalCreateLivePlayer initParam:" + initParam + "this.mAudioMode:" +
                audioMode + "mIsHardDecodeError:" + isHardDecodeError + logSuffix);
            livePlayer = HYLivePlayer.create(initParam);

            // Attached once per created player. onSeiData forwards only the bytes, and
            // onSeiDataAndType is ignored.
            livePlayer.setSeiDataListener(new HYMediaPlayer.OnSeiDataListener() {
                @Override
                public void onSeiData(byte[] data, int seiType, int payloadType, int payloadsize, int seiLen) {
                    if (listener != null) {
                        listener.onSeiData(data);
                    }
                }

                @Override
                public void onSeiDataEx(byte[] data) {
                    if (listener != null) {
                        listener.onSeiDataEx(data);
                    }
                }

                @Override
                public void onSeiDataAndType(byte[] data, int dataType, int payloadType, int payloadsize, int seiLen) {

                }
            });
            isInitLivePlayer = true;
        }

        return isInitLivePlayer;
    }

    private void setVideoView(Context context, final HYMVideoLayout videoLayout) {
        synchronized (playerLock) {
            // For a new player, a non-null layout is always attached. For an existing player, a
            // null or identical layout is a no-op, and a different one replaces the old view.
            boolean isInitLivePlayer = internalCreateLivePlayer();

            if (!isInitLivePlayer) {
                if (videoLayout == null) {
                    return;
                }

                if (this.videoLayout == videoLayout) { // 播放界面没有更新,不用设
                    return;
                }

                if (this.videoLayout != null) {  // 先移除上一个播放界面
                    livePlayer.removeVideoView(this.videoLayout);
                }
            }

            // A null layout leaves the saved layout and context unchanged.
            if (videoLayout == null) {
                return;
            }

            // 添加播放界面
            livePlayer.addVideoView(context, videoLayout);
            // Uses the scaleMode current when the view is attached. Saving the context and layout
            // lets retries and switches re-attach the same view.
            livePlayer.setVideoScaleMode(videoLayout, scaleMode);
            this.videoLayout = videoLayout;
            this.context = context;
        }
    }

    private void startPlayByRoom(String roomId) {
        // The roomId parameter is the string form and shadows the numeric field, which is still
        // used for the listener calls below.
        synchronized (reportLock) {
            if (reportRecorder != null) {
                reportRecorder.setUseStreamManage(1);
                reportRecorder.setRoomId(String.valueOf(roomId));
                reportRecorder.setAnchorUid(anchorUid);
            }
        }

        // The url and reUrl fields are updated before the start so that retries replay this
        // playback info. The first attempt always uses url.
        url = playBackInfo.url;
        reUrl = playBackInfo.reUrl;
        isUsingReUrl = false;

        // If a guard inside skips the start, the listener below is still told about the new URL
        // and line.
        internalStartPlayUrl(anchorUid, playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList);

        synchronized (lineLock) {
            if (listener != null) {
                // The listener hears about the line only once both lists are populated. It then
                // gets both the single-line and the full-list callbacks.
                if (resolutions.size() > 0 && lineIds.size() > 0) {
                    listener.onPlayLineInfo(this.roomId, anchorUid, url, lineId, currentResolution, pullMode);
                    listener.onPlayLineInfoWithLines(this.roomId, anchorUid, url, lineId, currentResolution, resolutions, lineIds, pullMode);
                    YCLog.info(TAG, "notify onPlayLineInfo roomId:" + this.roomId
                        + " anchorUid:" + anchorUid + " url:" + url + " lineId:" + lineId + " resolution:" + currentResolution.toString()
                        + " resolutionVec.size:" + resolutions.size()
                        + " lineIdVec.size:" + lineIds.size() + " pullMode:" + pullMode);
                }
            }
        }

        if (autoBitrate) {
            updateAllStreamParams();
        }
    }

    /**
     * 收到状态码回调用码流通知
     */
    @Override
    protected void onStreamStatusWithCode(String roomId, int statusCode) {
        // Room ids are compared as strings. Example: the field 123 becomes "123". Events for other
        // rooms are logged and dropped.
        if (!TextUtils.equals(roomId, String.valueOf(this.roomId))) {
            YCLog.error(TAG, "hy onStreamErrorNotify roomId error! roomId:%s, mRoomId:%s mAnchorId:%d",
                roomId, this.roomId, anchorUid);
            return;
        }
        if (listener != null) {
            YCLog.info(TAG, "notify onStreamError roomId:" + this.roomId + " errorCode:" + statusCode + logSuffix);
            listener.onStreamError(anchorUid, statusCode);
        }
    }

    @Override
    protected void onStreamStatus(String roomId) {
        // Counted before the room check, so ignored updates also advance the count that
        // firstNotMatch relies on.
        streamInfoCount++;
        playerConfig.setStreamPackageEndTime(System.currentTimeMillis());

        // Updates count only for the joined room with a known anchor. Any other update stops here.
        if (!TextUtils.equals(roomId, String.valueOf(this.roomId))
            || anchorUid == 0 || !joined2.get()) {

            YCLog.info(TAG, "hy onStreamInfoList roomId error! roomId:%s, mRoomId:%s mAnchorId:%d",
                roomId, this.roomId, anchorUid);

            return;
        }
        YCLog.info(TAG, "hy onStreamInfoList roomId! roomId:%s, mRoomId:%d",
            roomId, this.roomId);

        Map<Integer, Vector<StreamManager.GearInfo>> allAbrStreams = streamManager.getAllLineAndBitrates(roomId, anchorUid, true);

        // 创建一个变量判断当前playback info是否变化
        boolean isFindline = false;

        // The current gear is still offered when the current line has an entry whose display name,
        // gear index and bitrate all equal currentResolution.
        Vector<StreamManager.GearInfo> val = allAbrStreams.get(lineId);

        if (val != null) {
            for (StreamManager.GearInfo gearinfo : val) {
                if (TextUtils.equals(gearinfo.displayName, currentResolution.displayName)
                    && TextUtils.equals(gearinfo.gearIndex, currentResolution.gearIndex)
                    && gearinfo.bitRate == currentResolution.bitRate) {

                    YCLog.info(TAG, "hy onStreamInfoList is findline! roomId:%s, line:%d, mResolution:%s",
                        roomId, lineId, currentResolution.toString());
                    isFindline = true;
                }
            }
        }

        Vector<Resolution> resolutionVec = new Vector<Resolution>();
        Vector<Integer> lineIdVec = new Vector<Integer>();

        // The resolution list is built from the first entry the map's iteration yields (the loop
        // breaks after one entry), while lineIdVec collects every line key.
        for (Map.Entry<Integer, Vector<StreamManager.GearInfo>> entry : allAbrStreams.entrySet()) {
            val = entry.getValue();

            if (val == null) {
                continue;
            }

            for (StreamManager.GearInfo gearinfo : val) {

                Resolution resolution = new Resolution();
                resolution.width = gearinfo.width;
                resolution.height = gearinfo.height;
                resolution.bitRate = gearinfo.bitRate;
                resolution.displayName = gearinfo.displayName;
                resolution.gearIndex = gearinfo.gearIndex;
                resolutionVec.add(resolution);

                YCLog.info(TAG, "onStreamInfoList lineId:" + lineId + " resolution:" + resolution.toString() + logSuffix);
            }

            break;
        }

        for (Map.Entry<Integer, Vector<StreamManager.GearInfo>> entry : allAbrStreams.entrySet()) {
            lineIdVec.add(entry.getKey());
        }

        synchronized (lineLock) {
            // An empty result keeps the previous lists rather than clearing them.
            if (resolutionVec.size() > 0 && lineIdVec.size() > 0) {
                resolutions = resolutionVec;
                lineIds = lineIdVec;
            }
        }

        // The bitrate is re-derived from size: it becomes the bitrate of the last listed
        // resolution with the same width and height, or stays -1. Example: current 1280x720 with a
        // 1280x720 entry at 2000 gives 2000.
        currentResolution.bitRate = -1;

        for (Resolution resolution : resolutions) {

            if (resolution.width == currentResolution.width && resolution.height == currentResolution.height) {
                currentResolution.bitRate = resolution.bitRate;
            }
        }

        // Only when the current gear has disappeared does the stream manager choose preferred
        // playback, near the derived bitrate.
        if (!isFindline) {

            streamManager.findPreferPlayBackInfo(roomId, anchorUid, currentResolution.bitRate, new StreamManager.PlayBackInfoCallback() {
                @Override
                public void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo) {

                    // A null playback info or an empty URL is ignored, leaving the current
                    // playback untouched.
                    if (playBackInfo != null && !TextUtils.isEmpty(playBackInfo.url)) {
                        HYLivePlayerProxy.this.playBackInfo = playBackInfo;
                        currentResolution.width = HYLivePlayerProxy.this.playBackInfo.width;
                        currentResolution.height = HYLivePlayerProxy.this.playBackInfo.height;
                        currentResolution.bitRate = HYLivePlayerProxy.this.playBackInfo.bitrate;
                        currentResolution.displayName = HYLivePlayerProxy.this.playBackInfo.disPlayName;
                        currentResolution.gearIndex = HYLivePlayerProxy.this.playBackInfo.busiGearIndex;

                        //先停止止播放，再切换。
                        if (url != null) {
                            // A count of 1 means the very first status update in this room already
                            // mismatched the playing gear.
                            if (1 == streamInfoCount) {
                                firstNotMatch = true;
                            }

                            YCLog.info(TAG, "autoPlay stopLivePlayer mUrl:" + url + logSuffix);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    stopLivePlayer();

                                    // joined2 is checked after stopping, so a leave that happens
                                    // in between leaves the player stopped rather than restarted.
                                    if (!joined2.get()) {
                                        YCLog.info(TAG, "autoPlay stopLivePlayer mJoinRoom" + joined2.get() + logSuffix);
                                        return;
                                    }

                                    // Recreates the player and re-attaches the saved layout before
                                    // starting, because internalStartPlayUrl needs an existing
                                    // player.
                                    setVideoView(context, videoLayout);
                                    pullMode = 4;
                                    startPlayByRoom(roomId);
                                }
                            });
                        } else {

                            if (!joined2.get()) {
                                YCLog.info(TAG, "autoPlay stopLivePlayer mJoinRoom" + joined2.get() + logSuffix);
                                return;
                            }

                            pullMode = 1;
                            // Starts directly in the callback rather than through mainHandler.
                            startPlayByRoom(roomId);
                        }
                    }
                }
            });
        }

        synchronized (lineLock) {
            if (listener != null) {
                // Line info is sent from here only when the gear still matches. A switch notifies
                // from startPlayByRoom instead.
                if (!TextUtils.isEmpty(url)
                    && resolutions.size() > 0
                    && lineIds.size() > 0
                    && isFindline) {

                    listener.onPlayLineInfoWithLines(this.roomId, anchorUid, url, lineId, currentResolution, resolutions, lineIds, pullMode);
                    YCLog.info(TAG, "notify onPlayLineInfo roomId:" + this.roomId
                        + " anchorUid:" + anchorUid + " url:" + url + " lineId:" + lineId + " resolution:" + currentResolution.toString()
                        + " resolutionVec.size:" + resolutions.size()
                        + " lineIdVec.size:" + lineIds.size() + " pullMode:" + pullMode);
                }
            }
        }

        if (autoBitrate) {
            updateAllStreamParams();
        }
    }

    /**
     * Time sync, delay and interactive-error notifications from the controller are accepted and
     * ignored.
     */
    @Override
    protected void onStreamTimeSync(long timestamp) {
    }

    @Override
    protected void onStreamDelay(long delay) {
    }

    @Override
    protected void onInteractiveError(int uiErrorCode, String errorDescription, Vector<String> argus) {
    }
}
