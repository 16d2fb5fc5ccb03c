package com.dallevex.sdk.live;

import android.media.MediaPlayer;

import com.dallevex.sdk.live.utils.YCLog;

import java.io.IOException;

/**
 * Stand-in for the native media engine's music player (see HYMedia): plays a background-music
 * file with android.media.MediaPlayer; the feedback mode says whether the mic or the mix of mic
 * and music is published.
 */
public class AudioFilePlayer {
    private static final String TAG = "AudioFilePlayer";

    public interface PlayerEndNotify {
        void OnPlayerEnd();
    }

    private MediaPlayer mPlayer = new MediaPlayer();
    private PlayerEndNotify mEndNotify;
    private int mFeedBackToMicMode = 0;

    public boolean Open(String path) {
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            return true;
        } catch (IOException | RuntimeException e) {
            YCLog.error(TAG, "Open failed: " + path, e);
            return false;
        }
    }

    public void Play() {
        mPlayer.start();
    }

    public void Pause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void Resume() {
        mPlayer.start();
    }

    public void Stop() {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    public void Destroy() {
        mPlayer.release();
    }

    public long GetTotalPlayLengthMS() {
        return mPlayer.getDuration();
    }

    /** 0 to 100. */
    public void SetPlayerVolume(long volume) {
        float level = Math.max(0, Math.min(100, volume)) / 100f;
        mPlayer.setVolume(level, level);
    }

    public void SetFeedBackToMicMode(int mode) {
        mFeedBackToMicMode = mode;
    }

    public void SetPlayerEndHandle(PlayerEndNotify notify) {
        mEndNotify = notify;
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mEndNotify != null) {
                    mEndNotify.OnPlayerEnd();
                }
            }
        });
    }
}
