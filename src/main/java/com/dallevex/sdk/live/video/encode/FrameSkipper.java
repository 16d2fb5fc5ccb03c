/*
 * Decides frame by frame whether to drop a video frame so that the input rate comes down to a
 * target rate. isSkip records each timestamp in a history array and measures the input rate over
 * the last second. It then spreads the drops using counters kept between calls.
 */
package com.dallevex.sdk.live.video.encode;

public class FrameSkipper {
    private static final int kFrameHistoryWindowMs = 1000;
    private static final int MAX_INPUT_TIME_LIST_SIZE = 128;

    private int mDstFrameRate;
    private int mOverShootModifier;
    private int mDropCount;
    private int mKeepCount;
    /**
     * Timestamps, newest at index 0. A zero slot marks an empty entry, so timestamps must be
     * positive.
     */
    private long mInputTimes[] = null;

    FrameSkipper(int frameRate) {
        mDstFrameRate = frameRate;
        mOverShootModifier = 0;
        mDropCount = 0;
        mKeepCount = 0;

        mInputTimes = new long[MAX_INPUT_TIME_LIST_SIZE];
    }

    public boolean isSkip(long videoRealTime) {
        // On the first call slot 0 is empty, so nothing is shifted.
        if (mInputTimes[0] > 0) {
            for (int i = MAX_INPUT_TIME_LIST_SIZE - 2; i >= 0; i--) {
                mInputTimes[i + 1] = mInputTimes[i];
            }
        }
        mInputTimes[0] = videoRealTime;

        int dropNumOfFramesInWindow = 0;
        int i = 1;
        // Counts earlier frames within 1000 ms, stopping at the first empty or older slot; with no
        // earlier frame the rate is zero and the frame is kept.
        for (i = 1; i < MAX_INPUT_TIME_LIST_SIZE - 1; i++) {
            if (mInputTimes[i] > 0 && (videoRealTime - mInputTimes[i]) <= kFrameHistoryWindowMs) {
                dropNumOfFramesInWindow++;
            } else {
                break;
            }
        }

        // input frame rate measured over the history window
        float dropIntervalSeconds = 1.0f;
        // The rate is the count times 1000 over the span back to the oldest frame counted; 29
        // earlier frames spanning 966 ms give about 30.
        if (i > 1) {
            long windowMs = videoRealTime - mInputTimes[i - 1];
            if (windowMs > 0) {
                dropIntervalSeconds = dropNumOfFramesInWindow * 1000.0f / windowMs;
            }
        } else {
            dropIntervalSeconds = 1.0f * dropNumOfFramesInWindow;
        }
        if (dropIntervalSeconds <= 0) {
            return false;
        }

        // A target of zero drops every frame once a rate can be measured.
        if (mDstFrameRate == 0) {
            return true;
        }

        int frameRateWithOvershoot = Math.round(dropIntervalSeconds);
        if (frameRateWithOvershoot > mDstFrameRate) {
            int OvershootModifier = frameRateWithOvershoot - mDstFrameRate + mOverShootModifier;
            if (OvershootModifier < 0) {
                OvershootModifier = 0;
                mOverShootModifier = 0;
            }
            // When the excess is at least half the input rate, drops come in bursts. Input 30 and
            // target 10 give an excess of 20, so 20 / 10 = 2 drops, then one keep, carrying a
            // remainder of 0.
            if (OvershootModifier == 0 || (OvershootModifier * 2) >= frameRateWithOvershoot) {
                mKeepCount = 0;
                if (mDropCount < OvershootModifier / mDstFrameRate) {
                    mDropCount++;
                    return true;
                }
                mOverShootModifier = OvershootModifier % mDstFrameRate;
                mDropCount = 0;
            } else {
                // Otherwise single drops are spaced out: input 30 and target 20 give an excess of
                // 10 and an interval of 3, so one frame in three is dropped. A drop count left
                // over from burst mode causes one extra drop first.
                if (mDropCount > 0) {
                    mDropCount = 0;
                    return true;
                }
                int keepFrameInterval = frameRateWithOvershoot / OvershootModifier;
                if (mKeepCount >= keepFrameInterval) {
                    mOverShootModifier = -(frameRateWithOvershoot % OvershootModifier) / 3;
                    mKeepCount = 1;
                    return true;
                } else {
                    mKeepCount++;
                }
            }
        }

        return false;
    }
}
