/*
 * Records what one player was asked to do; its calls change its own fields and write to the log.
 * startPlay stores a URL and startPlayLinkMic a stream name, and each sets the playing flag, which
 * stopPlay clears. Layouts must be added before their scale mode can be set. release runs stopPlay
 * and then drops the views and the player listener. The reported speech volume depends on both the
 * playing flag and the mute flag.
 */
package com.dallevex.sdk.api;

import android.content.Context;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * One remote stream played through the media engine. The engine's decoder and renderer are not
 * rebuilt: the player keeps what it plays, its views and its mute state, and reports no speech
 * volume while nothing is rendered.
 */
public class HYLivePlayer {
    private static final String TAG = "HYSDK/HYLivePlayer";

    public static class HyAutoBitrateStreamParam {
        public HYConstant.CODEC_MIME_TYPE codecType;
        public int codeRate;
        public List<String> flvIpList;
        public int lineId;
        public String playUrl;
        public HYConstant.STREAM_MODE_TYPE streamType;
    }

    private final HYPlayerInitParam mInitParam;
    private HYLivePlayerConfig mConfig;
    private IHYLivePlayerListener mPlayerListener;
    private HYMediaPlayer.OnSeiDataListener mSeiDataListener;
    private HYMediaPlayer.OnVideoSizeListener mVideoSizeListener;
    /**
     * Maps each attached layout to its scale mode. HashMap keys use the layout's own equality, so
     * adding the same layout twice keeps one entry.
     */
    private final Map<HYMVideoLayout, HYConstant.ScaleMode> mVideoViews = new HashMap<>();
    private Map<Integer, HyAutoBitrateStreamParam> mStreamParams = new HashMap<>();
    private String mStreamName = "";
    private String mPlayUrl = "";
    private boolean mPlaying = false;
    private boolean mMute = false;
    private int mSpeakVolume = 0;
    private long mBusinessBeginTime = 0;

    public static HYLivePlayer create(HYPlayerInitParam param) {
        return new HYLivePlayer(param);
    }

    /**
     * Instances come only through create. The init parameters stay in a final field and are never
     * replaced.
     */
    private HYLivePlayer(HYPlayerInitParam param) {
        mInitParam = param;
    }

    public void setConfig(HYLivePlayerConfig config) {
        mConfig = config;
    }

    public void setPlayerListener(IHYLivePlayerListener listener) {
        mPlayerListener = listener;
    }

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        mSeiDataListener = listener;
    }

    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        mVideoSizeListener = listener;
    }

    public void startPlay(String url) {
        YCLog.info(TAG, "startPlay url:" + url);
        mPlayUrl = url;
        mPlaying = true;
    }

    /**
     * The line type, ABR, latency and bitrate arguments are only logged; the call then behaves
     * exactly like startPlay(url).
     */
    public void startPlay(String url, int lineStreamType, int hlsAbr, int lowLatency, Vector<Integer> bitRates) {
        YCLog.info(TAG, "startPlay url:" + url + " lineStreamType:" + lineStreamType + " bitRates:" + bitRates);
        startPlay(url);
    }

    public void startPlayLinkMic(String streamName, HYConstant.LINK_MIC_TYPE type, String extra) {
        YCLog.info(TAG, "startPlayLinkMic streamName:" + streamName + " type:" + type);
        // The link-mic path records the stream name but leaves mPlayUrl as it was.
        mStreamName = streamName;
        mPlaying = true;
    }

    public void stopPlay() {
        mPlaying = false;
        // Stopping also sets the stored volume to zero, so a later start begins from 0 rather than
        // the last value.
        mSpeakVolume = 0;
    }

    public void release() {
        // The config, the init parameters and the SEI and video size listeners survive release;
        // only the views and the player listener are dropped.
        stopPlay();
        mVideoViews.clear();
        mPlayerListener = null;
    }

    public String getStreamName() {
        return mStreamName;
    }

    /** The volume of the speech rendered last; 0 while stopped or muted. */
    public int getSpeakVolume() {
        // Mute hides the volume without changing the stored value, so unmuting while playing
        // returns it again.
        return (mPlaying && !mMute) ? mSpeakVolume : 0;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void addVideoView(Context context, HYMVideoLayout layout) {
        // Adding a layout that is already attached resets its scale mode to AspectFill.
        mVideoViews.put(layout, HYConstant.ScaleMode.AspectFill);
    }

    public void removeVideoView(HYMVideoLayout layout) {
        mVideoViews.remove(layout);
    }

    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode scaleMode) {
        // Layouts that were not added first are ignored, so the scale mode must be set after
        // addVideoView.
        if (mVideoViews.containsKey(layout)) {
            mVideoViews.put(layout, scaleMode);
        }
    }

    public void setOnUiBegin(boolean onUiBegin, long time) {
    }

    public void setBusinessBeginTime(long time) {
        mBusinessBeginTime = time;
    }

    public void updateAllStreamParamsInAutoBitrate(Map<Integer, HyAutoBitrateStreamParam> params) {
        // The given map itself is kept rather than a copy, so later changes the caller makes show
        // up here. Passing null replaces the initial empty map.
        mStreamParams = params;
    }
}
