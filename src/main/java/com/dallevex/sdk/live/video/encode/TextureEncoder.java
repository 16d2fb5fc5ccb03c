/*
 * Wraps a TextureMovieEncoder behind its own HandlerThread so that caller threads holding a GL
 * context only post work and wait. encodeFrame captures the caller's current EGL context, posts
 * the frame and blocks on a semaphore until the encode thread signals. On that thread each frame
 * may first rebuild the EGL core, or restart the encoder with a new size or frame rate chosen
 * through HYMedia's weak-network settings, before the texture is handed on. Encoded output sizes,
 * counted in the wrapped listener, feed the weak-network bitrate measure, the periodic log and the
 * EncoderStatistic report. setBitrate, forceKeyFrame and release are asynchronous and are refused
 * once release has run.
 */
package com.dallevex.sdk.live.video.encode;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.gles.EglCore;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.TextureMovieEncoder;
import com.dallevex.sdk.live.video.TextureMovieEncoder.VideoConfig;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextureEncoder {

    /**
     * Created on the encode thread for the first frame, fed once per later frame, and given a
     * final forced report before release when the quit message is handled.
     */
    private EncoderStatistic mStatistic;

    /**
     * The constructor appends "@" plus the hash code, so that log lines from several instances can
     * be told apart.
     */
    private String TAG              = "HYMediaRecorder/TexEncoder";

    /**
     * Milliseconds between two periodic stat logs in printStat, unless a log is forced.
     */
    private final static long mInterval = 5000;

    /**
     * Encoded bytes since the last weak-network evaluation; isNeedRestart turns this into an
     * average kbps and zeroes it.
     */
    private long mWeakPeriodOutputSize;

    /**
     * Encoded bytes since the last printStat log, zeroed after each log.
     */
    private long mLogPeriodOutputSize;
    /**
     * Encoded bytes passed to EncoderStatistic; only increases in this class.
     */
    private long mReportOutputSize;

    /**
     * Timestamp of the frame most recently handed to the encoder.
     */
    private long mCurrentTimestamp  = 0;

    /**
     * Written on the caller thread by encodeFrame before the frame is posted. The encode thread
     * compares it with mPreviousTickCount and drops a frame whose tick equals the previous one.
     */
    private long mCurrentTickCount  = 0;
    private long mPreviousTickCount = 0;

    /**
     * Wall-clock milliseconds of the last weak-network evaluation; 0 means none yet, and the first
     * check only stamps it.
     */
    private long mLastWeakConfigUpdateTime = 0;

    /**
     * Counters for the periodic log, zeroed by printStat; a last-input time of 0 makes the next
     * printStat call log at once.
     */
    private long mDropCount = 0;
    private long mInputCount = 0;
    private long mLastInputTime = 0;

    /**
     * Milliseconds spent on the last stop/start restart, and from that restart to its first
     * encoded output. Both go to the statistic and are zeroed when addStatistic asks for a reset.
     * mRestartBeginTIme stays nonzero until the first output after a restart arrives.
     */
    private long mRestartEncoderDelay = 0;
    private long mFirstFrameOutDelay = 0;
    private long mRestartBeginTIme = 0;

    /**
     * Damping state for upgrades. mUpperCount counts consecutive upgrade suggestions. mUpdateCount
     * counts fps or width changes suggested in a check window starting at mCheckUpdateStartTime.
     * mCheckAdjustFinished latches once a window had too many of them.
     */
    private int mUpperCount = 0;
    private int mUpdateCount = 0;
    private long mCheckUpdateStartTime = 0;
    private boolean mCheckAdjustFinished = false;

    /**
     * Rotation of the latest frame. At 90 or 270 the encoder is started with width and height
     * swapped, and the transform is rotated.
     */
    private int     mEncodeRotation     = 0;
    /**
     * Latest target from setBitrate, starting at the configured bitrate; it caps the weak-network
     * bitrate suggestion and the working bitrate.
     */
    private int     mDstBitrateKbps     = 0;

    /**
     * 16-float texture matrix, allocated lazily and recomputed for every encoded frame. It is
     * nulled when the EGL core is built or the preview size changes.
     */
    private float[] mEncodeTransform;

    /**
     * Starts with no permits. The encode thread releases one when a frame is done, or earlier when
     * it rebuilds the encoder, and the quit message releases one to wake a caller that may be
     * waiting.
     */
    private Semaphore mEncodeSem;

    /**
     * False while the encoder is being rebuilt, so encodeFrame drops frames without waiting
     * instead of queuing them.
     */
    private AtomicBoolean mIsReady;
    /**
     * True until the encode thread is started and again after release; every public entry point
     * checks it first.
     */
    private AtomicBoolean mIsQuit;

    /**
     * Caller context the current EglCore shares with, compared by equals on every frame to detect
     * a switch.
     */
    EGLContext mSharedContext;
    private EglCore mEglCore;

    private TextureMovieEncoder mEncoder;

    /**
     * Working copy that weak-network handling and preview size changes rewrite in place;
     * mOriginVideoConfig stays as constructed, and HYMedia queries use its frame rate and size.
     */
    private VideoConfig mCurConfig;
    private VideoConfig mOriginVideoConfig;
    private BitrateFeedback mBrFb;

    /**
     * Created with the current frame rate and replaced whenever compareConfiguration changes it;
     * consulted only while the weak-network strategy is enabled.
     */
    private FrameSkipper mFrameSkipper;

    private HandlerThread   mEncodeThread;
    private Handler         mEncodeHandler;

    private EncoderListener mListener;

    // handler messages
    private static final int MSG_INIT               = 1;
    private static final int MSG_QUIT               = 2;
    private static final int MSG_ENCODE_FRAME       = 3;
    private static final int MSG_DYNAMIC_BITRATE    = 4;
    private static final int MSG_FORCE_KEY_FRAME    = 5;

    private ArrayList<WeakConfig> weakConfigs   = new ArrayList<WeakConfig>(Arrays.asList(
            new WeakConfig(720,     1280,   18, 1100),
            new WeakConfig(720,     1280,   15, 1000),
            new WeakConfig(720,     1280,   10, 800),
            new WeakConfig(720,     1280,     8, 700),
            new WeakConfig(720,     1280,     5, 700),
            new WeakConfig(720,     1280,     2, 700),
            new WeakConfig(480,     864,    20, 600),
            new WeakConfig(480,     864,    15, 500),
            new WeakConfig(480,     864,     10, 400),
            new WeakConfig(480,     864,      8, 300),
            new WeakConfig(480,     864,      5, 300),
            new WeakConfig(480,     864,      2, 300),
            new WeakConfig(360,     640,     10, 200),
            new WeakConfig(360,     640,      8, 200),
            new WeakConfig(360,     640,     10, 200),
            new WeakConfig(480,     864,      2, 300),
            new WeakConfig(480,     864,      5, 300),
            new WeakConfig(480,     864,      8, 300),
            new WeakConfig(480,     864,     10, 400),
            new WeakConfig(480,     864,     15, 500),
            new WeakConfig(480,     864,    20, 600),
            new WeakConfig(720,     1280,   8, 700),
            new WeakConfig(720,     1280,   10, 800),
            new WeakConfig(720,     1280,   15, 1000),
            new WeakConfig(720,     1280,   18, 1100),
            new WeakConfig(720,     1280,   20, 1200)
    ));

    /**
     * Carries one encodeFrame call to the encode thread. The shared context is captured on the
     * caller thread, because eglGetCurrentContext answers for the calling thread only.
     */
    private class VideoFrame {
        EGLContext sharedContext;

        int textureId;

        int width;
        int height;

        int     rotation;
        long    timestamp;
        float[] matrix;
        byte[]  extraData;

        VideoFrame(EGLContext sharedContext, int textureId, int width, int height, int rotation, long timestamp, float[] matrix, byte[] extraData) {
            this.sharedContext  = sharedContext;
            this.textureId      = textureId;
            this.width          = width;
            this.height         = height;

            this.rotation       = rotation;
            this.timestamp      = timestamp;
            this.matrix         = matrix;
            this.extraData      = extraData;
        }
    }

    // Weak config used when network is not good
    public static class WeakConfig {
        int fps;
        int width;
        int height;
        int bitrateKbps;

        /**
         * Arguments come in width, height, fps, bitrate order, which differs from the field order.
         */
        public WeakConfig(int width, int height, int fps, int bitrateKbps) {
            this.width = width;
            this.height = height;
            this.bitrateKbps = bitrateKbps;
            this.fps = fps;
        }

        public WeakConfig(WeakConfig config) {
            this.width = config.width;
            this.height = config.height;
            this.bitrateKbps = config.bitrateKbps;
            this.fps = config.fps;
        }

        @Override
        public String toString() {
            return "WeakConfig{" +
                    "width=" + width +
                    ", height=" + height +
                    ", fps=" + fps +
                    ", bitrateKbps=" + bitrateKbps +
                    '}';
        }
    }

    public TextureEncoder(VideoConfig config, EncoderListener listener) {
        YCLog.info(TAG, "constructor config:" + config + " listener:" + listener + " timestamp:" + System.currentTimeMillis());

        // Zero permits, so the first acquire in encodeFrame blocks until the encode thread has
        // processed that frame.
        mEncodeSem  = new Semaphore(0);

        // Ready from the start: the first frame is accepted, and initEGLIfNeed then builds the EGL
        // core because no shared context is stored yet.
        mIsReady    = new AtomicBoolean(true);
        mIsQuit     = new AtomicBoolean(true);

        mEncoder    = new TextureMovieEncoder();

        TAG         = TAG + "@" + hashCode();

        mEncodeRotation = 0;

        mListener       = listener;

        mCurConfig          = new VideoConfig(config);

        mDstBitrateKbps = mCurConfig.mBitRateKbps;

        mOriginVideoConfig  = new VideoConfig(config);
        mBrFb               = new BitrateFeedback();
        // The feedback component works in bits per second, so kbps is multiplied by 1000.
        mBrFb.setInitBitrate(mOriginVideoConfig.mBitRateKbps * 1000);

        mFrameSkipper   = new FrameSkipper(mCurConfig.mFrameRate);

        mEncodeThread = new HandlerThread("[HY]TextureEncoder");
        mEncodeThread.start();

        mIsQuit.set(false);

        // Every message is handled on the encode thread's looper, one at a time, so the handler
        // methods below share state without locks.
        mEncodeHandler = new Handler(mEncodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
    }

    /**
     * Returns false if already released. The quit flag is set before posting, so later calls are
     * refused while messages already queued still run ahead of the quit.
     */
    public boolean release() {
        YCLog.info(TAG, "release isQuit:" + mIsQuit);
        if (mIsQuit.get()) {
            return false;
        }

        mIsQuit.set(true);
        mEncodeHandler.sendMessage(mEncodeHandler.obtainMessage(MSG_QUIT));

        return true;
    }

    public boolean setBitrate(int bitrateKbps) {
        YCLog.info(TAG, "setBitrate:" + bitrateKbps + " isQuit:" + mIsQuit);
        if (mIsQuit.get()) {
            return false;
        }

        // The value travels in arg1; handleDynamicBitrate ignores values of zero or less.
        mEncodeHandler.sendMessage(mEncodeHandler.obtainMessage(MSG_DYNAMIC_BITRATE, bitrateKbps, 0, null));

        return true;
    }

    /**
     * Must be called on a thread whose current EGL context can see textureId. It returns false
     * without waiting when released, when a prior EGL error is pending, or while a rebuild is in
     * progress. Otherwise it blocks until the encode thread has processed the frame, and it
     * returns true even if that frame was then skipped.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean encodeFrame(int textureId, int width, int height, int rotation, long timestamp, float[] matrix, byte[] extraData) {
        if (mIsQuit.get()) {
            YCLog.error(TAG, "encode error isQuit:" + mIsQuit);

            return false;
        }

        EGLContext shardContext = EGL14.eglGetCurrentContext();

        // eglGetError also clears the pending error, so one failed call only rejects this frame.
        int curEglError = EGL14.eglGetError();
        if(curEglError != EGL14.EGL_SUCCESS) {
            YCLog.error(TAG, "encode outside eglError:%x",curEglError);

            return false;
        }

        if (!mIsReady.get()) {
            return false;
        }

        // Also the start point for the wait-time measurement in waitEncodeCompleted.
        mCurrentTickCount = ChannelSession.getTickCountLong();
        VideoFrame frame = new VideoFrame(shardContext, textureId, width, height, rotation, timestamp, matrix, extraData);

        mEncodeHandler.sendMessage(mEncodeHandler.obtainMessage(MSG_ENCODE_FRAME, frame));

        waitEncodeCompleted();

        return true;
    }

    public boolean forceKeyFrame() {

        YCLog.info(TAG, "forceKeyFrame isQuit:" + mIsQuit);
        if (mIsQuit.get()) {
            return false;
        }

        mEncodeHandler.sendMessage(mEncodeHandler.obtainMessage(MSG_FORCE_KEY_FRAME));

        return true;
    }

    /**
     * Logs when the wait exceeds 60 ticks of ChannelSession's counter. An interrupt is logged and
     * the method returns without holding a permit.
     */
    private void waitEncodeCompleted() {
        try {

            mEncodeSem.acquire();

            long elapsed = ChannelSession.getTickCountLong() - mCurrentTickCount;

            if(elapsed > 60) {
                YCLog.info(TAG, "encodeFrame wait:" + elapsed);
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
            YCLog.error(TAG,YCLog.getExceptionString(e));
        }
    }

    private void signalEncodeCompleted() {
        mEncodeSem.release();
    }

    /**
     * Returns true when the encoder was rebuilt. In that case the semaphore has already been
     * released and the caller must not release it again or encode the frame. Returns false on an
     * exception thrown before that release, so that frame still goes through the normal path.
     */
    boolean initEGLIfNeed(VideoFrame frame) {

        boolean isSharedContextChanged = false;
        boolean semReleased = false;

        try {
            if(mSharedContext != null) {

                // A context switch in the caller, for example after its GL surface is recreated,
                // forces a full EGL and encoder rebuild below.
                isSharedContextChanged = !mSharedContext.equals(frame.sharedContext);
            }

            if (mSharedContext == null || isSharedContextChanged) {
                YCLog.info(TAG, "initEGLIfNeed sharedContext changed (new:" + frame.sharedContext + " old:" + mSharedContext + ")");

                // While false, caller-thread encodeFrame calls return at once instead of queuing
                // behind the rebuild.
                mIsReady.set(false);

                DeInitEGL();

                initEGL(frame.sharedContext);

                // The caller is released before startRecording, so it does not wait for encoder
                // start; the frame itself is not encoded.
                signalEncodeCompleted();
                semReleased = true;

                startRecording();
                mIsReady.set(true);

                YCLog.info(TAG, "initEGLIfNeed success");

                return true;
            } else {

                // The weak-network path: the EGL core is kept and only the encoder is stopped and
                // started with the rewritten mCurConfig.
                if (isNeedRestart()) {

                    long begin = System.currentTimeMillis();

                    YCLog.info(TAG, "initEGLIfNeed weakConfigChanged");

                    mIsReady.set(false);

                    signalEncodeCompleted();
                    semReleased = true;

                    stopRecording();
                    startRecording();
                    mIsReady.set(true);
                    mRestartEncoderDelay = System.currentTimeMillis() - begin;
                    YCLog.info(TAG, "initEGLIfNeed success delay=" + mRestartEncoderDelay);
                    mRestartBeginTIme = begin;
                    return true;
                } else {
                    // Opens the first upgrade check window on the first frame that needs no
                    // rebuild.
                    if (mCheckUpdateStartTime == 0) {
                        mCheckUpdateStartTime = System.currentTimeMillis();
                    }
                }
            }
        } catch (Exception e) {
            YCLog.error(TAG, "initEGLIfNeed exception:" + e.getMessage());
            if (mListener != null) {
                mListener.onEncodeError(YCLog.getExceptionString(e), mCurConfig.mStreamId, 1);
            }
            // Readiness is restored even after a failure, so later frames are not dropped for
            // good.
            mIsReady.set(true);
            if (semReleased) {
                return true;
            }
        }

        return false;
    }

    /**
     * The encoder is stopped before the EGL core it was started with is released.
     */
    private void DeInitEGL() {
        YCLog.info(TAG, "DeInitEGL");

        stopRecording();

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Does nothing if a core already exists; DeInitEGL nulls it first on the rebuild path.
     */
    private void initEGL(EGLContext sharedContext) {
        if (mEglCore == null) {
            mSharedContext = sharedContext;
            mEglCore = new EglCore(mSharedContext, EglCore.FLAG_RECORDABLE);
            mEncodeTransform    = null;
        }
    }

    /**
     * Sends a last report with the force flag set and a size of 0 before releasing the statistic.
     */
    private void stopStatistic() {
        YCLog.info(TAG, "stopStatistic");

        if(null != mStatistic) {
            mStatistic.reportStatistics(true,0);
            mStatistic.release();
            mStatistic = null;
        }
    }

    /**
     * Copies the caller's matrix and then fits the preview aspect to the encode aspect. On the
     * relatively longer axis it scales by the ratio of the two aspects and translates by (1 -
     * scale) / 2. Example: a 1280x720 preview (1.778) into a 720x1280 encode (0.5625) gives x
     * scale 0.316 and an x offset argument of 0.342. It then rotates about z for 90, 180 or 270
     * and shifts back by one unit on the matching axes.
     */
    private void updateTransform(float[] inputTransform) {
        if (inputTransform == null) {
            YCLog.info(TAG, "updateTransform input is null");
            return;
        }

        if (mEncodeTransform == null) {
            mEncodeTransform = new float[16];
        }
        System.arraycopy(inputTransform, 0, mEncodeTransform, 0, inputTransform.length);

        float ratioRecorder = mCurConfig.mPreviewWidth * 1.0f / mCurConfig.mPreviewHeight;
        float ratioEncoder = mCurConfig.mEncodeWidth * 1.0f / mCurConfig.mEncodeHeight;

        if (ratioEncoder > ratioRecorder) {
            float scale = ratioRecorder / ratioEncoder;
            Matrix.scaleM(mEncodeTransform, 0, 1.0f, scale, 1.0f);
            Matrix.translateM(mEncodeTransform, 0, 0.0f, (1.0f - scale) / 2.0f, 0.0f);
        } else {
            float scale = ratioEncoder / ratioRecorder;
            Matrix.scaleM(mEncodeTransform, 0, scale, 1.0f, 1.0f);
            Matrix.translateM(mEncodeTransform, 0, (1.0f - scale) / 2.0f, 0.0f, 0.0f);
        }

        if (mEncodeRotation == 90 || mEncodeRotation == 270) {
            Matrix.rotateM(mEncodeTransform, 0, mEncodeRotation, 0.0f, 0.0f, 1.0f);

            if (mEncodeRotation == 90) {
                Matrix.translateM(mEncodeTransform, 0, 0.0f, -1.0f, 0.0f);
            } else {
                Matrix.translateM(mEncodeTransform, 0,  -1.0f, 0.0f, 0.0f);
            }
        } else if (mEncodeRotation == 180) {
            Matrix.rotateM(mEncodeTransform, 0, mEncodeRotation, 0.0f, 0.0f, 1.0f);
            Matrix.translateM(mEncodeTransform, 0, -1.0f, -1.0f, 0.0f);
        }

    }

    /**
     * Runs on the encode thread once per posted frame and must lead to exactly one semaphore
     * release on every return path, directly or through initEGLIfNeed.
     */
    private void handleEncodeFrame(VideoFrame frame) {
        // A new preview size only updates the config and the transform; it does not restart the
        // encoder.
        if (frame.width != mCurConfig.mPreviewWidth || frame.height != mCurConfig.mPreviewHeight) {
            YCLog.info(TAG, "handleEncodeFrame new(" + frame.width + ":" + frame.height + ") old(" + mCurConfig.mPreviewWidth + ":" + mCurConfig.mPreviewHeight + ")");

            mEncodeTransform        = null;
            mCurConfig.mPreviewWidth  = frame.width;
            mCurConfig.mPreviewHeight = frame.height;
        }

        // Runs before mEncodeRotation is updated below, so a rebuild starts the encoder with the
        // previous frame's rotation, or 0 for the very first frame.
        boolean needWaitEncodeThread = initEGLIfNeed(frame);

        if(null == mStatistic) {
            mStatistic = new EncoderStatistic(mCurConfig.mStreamId);
        }else {
            boolean needResetCounters = mStatistic.addStatistic(mDstBitrateKbps, mCurConfig.mFrameRate, mCurConfig.mBitRateKbps, mCurConfig.mEncodeWidth,
                    mCurConfig.mEncodeHeight, (int)mFirstFrameOutDelay, (int)mRestartEncoderDelay, mReportOutputSize);

            mStatistic.reportStatistics(false, mReportOutputSize);
            if (needResetCounters) {
                mRestartEncoderDelay = 0L;
                mFirstFrameOutDelay = 0L;
            }
        }

        // The semaphore was already released during the rebuild, so this frame is dropped here.
        if (needWaitEncodeThread) {
            YCLog.info(TAG, "handleEncodeFrame wait for reInit");
            return;
        }

        mCurrentTimestamp   = frame.timestamp;
        mEncodeRotation     = frame.rotation;

        updateTransform(frame.matrix);

        if (mPreviousTickCount != mCurrentTickCount) {
            mInputCount++;
            mPreviousTickCount = mCurrentTickCount;

            // With the weak-network strategy on, the skipper decides per frame from its timestamp
            // divided by 1,000,000; with it off, every frame with a new tick is encoded.
            if (!useWeakConfig() ||  ! mFrameSkipper.isSkip(frame.timestamp / 1000000)) {

                mEncoder.handleFrameAvailable(frame.textureId, mEncodeTransform, mCurrentTimestamp, mCurrentTickCount, frame.extraData);
            } else {
                mDropCount++;
            }
        } else {
            // same tick as the previous frame: nothing new to encode
            signalEncodeCompleted();
            return;
        }

        printStat(false);
        signalEncodeCompleted();
    }

    /**
     * Logs input and drop counts and the real output bitrate at most once per mInterval, or at
     * once when forced or never logged before. realBitrate is bytes × 8 / ms, which is kbps:
     * 625,000 bytes over 5000 ms gives 1000.
     */
    private void printStat(boolean force) {


        long cur = System.currentTimeMillis();
        long gap = cur - mLastInputTime;

        if ((mLastInputTime == 0)  || (gap > mInterval) || force) {
            // Output some useful info

            long realBitrate = 8 * mLogPeriodOutputSize / gap;

            YCLog.info(TAG,"encode stat in:" + mInputCount + " drop:" + mDropCount + " br(real=" + realBitrate + " dyn=" + mDstBitrateKbps + " init=" + mOriginVideoConfig.mBitRateKbps + ")" +
                    mEncoder.statLog(gap) + " cfg(w:" + mCurConfig.mEncodeWidth + " h:" + mCurConfig.mEncodeHeight + " fr:" + mCurConfig.mFrameRate + ")" + " streamId:" + mCurConfig.mStreamId);

            mInputCount         = 0;

            mDropCount          = 0;
            mLogPeriodOutputSize    = 0;

            mLastInputTime      = cur;
        }
    }

    /**
     * Both HYMedia queries are given the original frame rate and size, so suggestions are measured
     * against the starting configuration, not the current downgraded one.
     */
    private WeakConfig getWeakConfig(int curKbps, int suggestKbps) {
        return (HYMedia.getInstance()).getWeakNetStrategy(curKbps, suggestKbps, mOriginVideoConfig.mFrameRate, mOriginVideoConfig.mEncodeWidth, mOriginVideoConfig.mEncodeHeight);
    }

    private WeakConfig getSuitableConfig(int suggestKbps) {
        return (HYMedia.getInstance()).getSuitableConfig(suggestKbps, mOriginVideoConfig.mFrameRate, mOriginVideoConfig.mEncodeWidth, mOriginVideoConfig.mEncodeHeight);
    }

    /**
     * Evaluates at most once per weak-network interval, and only with the strategy enabled.
     * Average output is bytes × 8 / ms in kbps: 1,000,000 bytes over 4000 ms gives 2000. That
     * average is fed to the bitrate feedback in bps and capped by the target. A suggested config
     * must pass the upgrade damping in enableConfigurationAdjust and then changes mCurConfig in
     * compareConfiguration. Returns true only when that change needs an encoder restart.
     */
    private boolean isNeedRestart() {
        boolean weakConfigChanged = false;
        boolean weakNetConfig = useWeakConfig();

        if (!weakNetConfig) {
            return weakConfigChanged;
        }

        long currentTime = System.currentTimeMillis();
        if (mLastWeakConfigUpdateTime == 0) {
            mLastWeakConfigUpdateTime = currentTime;
        }

        long updateWeakIntervalSec = (currentTime - mLastWeakConfigUpdateTime);
        if (updateWeakIntervalSec < getWeakConfigIntervalMs()) {
            return weakConfigChanged;
        }

        long avgeBitrateKbps = mWeakPeriodOutputSize * 8 / updateWeakIntervalSec;
        mBrFb.evaluate(mCurConfig.mBitRateKbps * 1000,  mDstBitrateKbps * 1000, avgeBitrateKbps * 1000);
        mWeakPeriodOutputSize   = 0;
        mLastWeakConfigUpdateTime   = currentTime;

        long suggestKbps = avgeBitrateKbps;

        suggestKbps = Math.min(suggestKbps, mDstBitrateKbps);

        WeakConfig wc;
        // With dynamic bitrate enabled, the config is chosen from the target bitrate instead of
        // the measured output.
        if(useDynamicBitrate()) {
            wc   = getSuitableConfig(mDstBitrateKbps);
        } else {
            wc   = getSuitableConfig((int)suggestKbps);
        }

        // for logging only
        VideoConfig bakConfig =  new VideoConfig(mCurConfig);

        if ((null != wc) && enableConfigurationAdjust(wc)) {
            boolean compareRet = compareConfiguration(wc);

            if (compareRet) {
                weakConfigChanged   = true;
                printStat(true);

                // Before the restart, the working bitrate is lowered to the target if it is above
                // it.
                mCurConfig.mBitRateKbps = Math.min(mCurConfig.mBitRateKbps, mDstBitrateKbps);
            }
        }

        YCLog.info(TAG, "isNeedRestart=" + weakConfigChanged + " disFpsRestart=" +  disableFpsRestart() + " useDyn=" + useDynamicBitrate() +  " curCfg:" + bakConfig  + " weakConfig:" + wc);

        return weakConfigChanged;
    }

    /**
     * These getters read HYMedia settings on every call, so a changed setting applies from the
     * next evaluation on.
     */
    private boolean useWeakConfig() {
        return (HYMedia.getInstance()).getEnableWeakNetStrategy();
    }

    private boolean useDynamicBitrate() {
        return (HYMedia.getInstance()).getUseDynamicBitrate();
    }

    private boolean disableFpsRestart() {
        return (HYMedia.getInstance()).getDisableFpsRestart();
    }

    private long getWeakNetMaxFpsDiff() {
        return (HYMedia.getInstance()).getWeakNetMaxFpsDiff();
    }

    private long getUpperTimesLimit() {
        return  (HYMedia.getInstance()).getWeakNetUpperTimesLimit();
    }

    private long getAdjustUpperTimesLimit() {
        return  (HYMedia.getInstance()).getAdjustUpperTimesLimit();
    }


    private long getUpperCheckDuration() {
        return  (HYMedia.getInstance()).getUpperCheckDuration();
    }

    private long getUpperCheckTimesLimit() {
        return  (HYMedia.getInstance()).getUpperCheckTimesLimit();
    }

    private long getWeakConfigIntervalMs() {
        return (HYMedia.getInstance()).getWeakNetTimeInterval();
    }

    /**
     * Floor for the working bitrate, depending on the current encode size.
     */
    private long getLowBitrateKbps() {
        return (HYMedia.getInstance()).getWeakNetBandWidthLimit(mCurConfig.mEncodeWidth, mCurConfig.mEncodeHeight);
    }

    /**
     * Starts the encoder on the current EGL core with a listener that forwards every callback to
     * mListener. It also records the first-output delay after a restart and adds each output size
     * to the three byte counters.
     */
    private void startRecording() {
        YCLog.info(TAG, "startRecording cfg:" + mCurConfig);
        EncoderListener listener = new EncoderListener() {
            @Override
            public void onEncodedHeaderAvailable(ByteBuffer spsPpsBuf, int remaining, int size, long timeUs) {
                if(mListener !=null){
                    mListener.onEncodedHeaderAvailable(spsPpsBuf,remaining,size,timeUs);
                }
            }

            @Override
            public void onEncodedDataAvailable(ByteBuffer buffer, int offset, int size, long timeUs, long currentPts, long encodeTimeStamp, boolean isKeyFrame, long tickCount, byte[] userInfo) {
                if(mListener !=null){
                    mListener.onEncodedDataAvailable(buffer,offset,size,timeUs,currentPts,encodeTimeStamp,isKeyFrame,tickCount,userInfo);
                }

                // Measured once per restart: the start time is cleared after the first output.
                if (mRestartBeginTIme != 0){

                    mFirstFrameOutDelay = System.currentTimeMillis() - mRestartBeginTIme;
                    YCLog.info(TAG, "onEncodedDataAvailable firstOutDelay=" + mFirstFrameOutDelay);
                    mRestartBeginTIme = 0;
                }

                mWeakPeriodOutputSize   += size;
                mReportOutputSize += size;
                mLogPeriodOutputSize    += size;
            }

            @Override
            public void onPreviewTextureAvailable(SurfaceTexture surface) {
                if(mListener != null){
                    mListener.onPreviewTextureAvailable(surface);
                }
            }

            @Override
            public void onEncodeError(String reason, long streamId, int errorCode) {
                if(mListener != null){
                    mListener.onEncodeError(reason,streamId,errorCode);
                }
            }
        };

        // Example: a 720x1280 config with rotation 90 starts the encoder at 1280x720, while
        // mCurConfig keeps its values.
        if(mEncodeRotation == 90 || mEncodeRotation == 270){
            VideoConfig config = new VideoConfig(mCurConfig);
            config.mEncodeHeight = mCurConfig.mEncodeWidth;
            config.mEncodeWidth  = mCurConfig.mEncodeHeight;
            mEncoder.handleStartRecording(mEglCore,config,listener);
        } else {
            mEncoder.handleStartRecording(mEglCore, mCurConfig,listener);
        }
    }

    private void stopRecording() {
        mEncoder.handleStopRecording();
    }

    /**
     * Returns how many consecutive upgrade suggestions are needed. It counts suggestions that
     * change fps or width within each window of getUpperCheckDuration ms. If a window ends with at
     * least getUpperCheckTimesLimit of them, the stricter adjust limit is used from then on;
     * otherwise the window and count restart.
     */
    private long checkUpperLimitAdjust(WeakConfig config) {
        if (mCheckAdjustFinished) {
            return getAdjustUpperTimesLimit();
        }

        if (config.fps != mCurConfig.mFrameRate || config.width != mCurConfig.mEncodeWidth) {
            mUpdateCount++;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime - mCheckUpdateStartTime >= getUpperCheckDuration()) {
            if (mUpdateCount >= getUpperCheckTimesLimit()) {
                mCheckAdjustFinished = true;
                return getAdjustUpperTimesLimit();
            }
            mCheckUpdateStartTime   = currentTime;
            mUpdateCount            = 0;
        }

        return getUpperTimesLimit();
    }

    /**
     * No change is allowed before the encoder has produced output. An upgrade (wider, or same
     * width with higher fps) needs that many consecutive upgrade suggestions: with a limit of 3,
     * the first two are refused and the third is accepted and resets the count. Any other
     * suggestion resets the count and is accepted at once.
     */
    private boolean enableConfigurationAdjust(WeakConfig config) {
        if (!mEncoder.hasOutput()) {
            return false;
        }

        if (config.width > mCurConfig.mEncodeWidth || (config.width == mCurConfig.mEncodeWidth && config.fps > mCurConfig.mFrameRate)) {
            // "Increase" is another matter. We need to avoid toggling between two configurations
            mUpperCount++;

            long minUpperCount = checkUpperLimitAdjust(config);
            if (mUpperCount >= minUpperCount) {
                mUpperCount = 0;
            } else {
                YCLog.info(TAG, "enableConfigurationAdjust upperCount:" + mUpperCount + ", minUpperCount:" + minUpperCount);

                return false;
            }
        } else {
            // reset upper count
            mUpperCount = 0;
        }

        return true;
    }

    /**
     * Applies the suggestion to mCurConfig and returns true when the encoder must restart. The fps
     * step is clamped to the max difference, which also rewrites config.fps: current 20, suggested
     * 8 and max 5 give 15. An fps change replaces the frame skipper and forces a restart unless
     * fps restarts are disabled. A size change always forces one.
     */
    private boolean compareConfiguration(WeakConfig config) {

        boolean ret = false;
        boolean needRestart = false;

        if (!mEncoder.hasOutput()) {
            return ret;
        }

        int maxFpsDiff = (int) getWeakNetMaxFpsDiff();
        int fpsDiff = Math.abs(config.fps - mCurConfig.mFrameRate);

        if (fpsDiff > maxFpsDiff) {
            if (config.fps > mCurConfig.mFrameRate) {
                config.fps = mCurConfig.mFrameRate + maxFpsDiff;
            } else {
                config.fps = mCurConfig.mFrameRate - maxFpsDiff;
            }
            YCLog.info(TAG, "adjust weak config fps to " + config.fps + ", fpsDiff:" + fpsDiff + ", maxFpsDiff:" + maxFpsDiff);
        }

        if (config.fps != mCurConfig.mFrameRate) {
            needRestart = true;
            mFrameSkipper = new FrameSkipper(config.fps);
            if(disableFpsRestart()) {
                needRestart = false;
            }
        }

        mCurConfig.mFrameRate = config.fps;

        if (config.width == mCurConfig.mEncodeWidth && config.height == mCurConfig.mEncodeHeight) {

        } else {
            needRestart = true;
            mCurConfig.mEncodeWidth = config.width;
            mCurConfig.mEncodeHeight = config.height;
        }

        if(needRestart) {
            ret = true;
        }

        return ret;
    }

    /**
     * Changes the bitrate live through adjustBitRate, with no restart. It starts from HYMedia's
     * weak-network bitrate for the old working value and the new target, raises it to the feedback
     * bitrate when feedback is enabled, then to the low-bandwidth floor. Example: weak 600,
     * feedback 700, floor 800 gives 800.
     */
    private void handleDynamicBitrate(int dstBitrateKbps) {

        if(dstBitrateKbps <= 0) {
            YCLog.warn(TAG, "incorrect bitRate:" + dstBitrateKbps);
            return;
        }

        WeakConfig weak = getWeakConfig(mCurConfig.mBitRateKbps, dstBitrateKbps);
        long suggestKbps = getLowBitrateKbps();

        mDstBitrateKbps     = dstBitrateKbps;
        mCurConfig.mBitRateKbps = weak.bitrateKbps;

        if (mBrFb.isEnable()) {

            int fbBr = (int)mBrFb.getFbBitrate(mDstBitrateKbps * 1000);
            fbBr /= 1000;

            if (mCurConfig.mBitRateKbps < fbBr) {
                mCurConfig.mBitRateKbps = fbBr;
            }
        }

        if(mCurConfig.mBitRateKbps < suggestKbps) {
            mCurConfig.mBitRateKbps = (int)suggestKbps;
        }

        YCLog.info(TAG, "handleDynamicBitrate dynKbps=" + mDstBitrateKbps + " curKbps=" + mCurConfig.mBitRateKbps + " weakKbps=" + weak.bitrateKbps + " lowKbps=" + suggestKbps + " fbEnable=" + mBrFb.isEnable() + " fbFac=" + mBrFb.getFactor());;
        mEncoder.adjustBitRate(mCurConfig.mBitRateKbps);
    }

    /**
     * Dispatches on the encode thread. Quitting the looper stops delivery of later messages, the
     * extra release wakes a caller that may be blocked in encodeFrame, and the final report and
     * teardown still run here.
     */
    private void handle(Message msg) {
        switch (msg.what) {
            case MSG_QUIT:
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }
                mEncodeSem.release();
                stopStatistic();
                DeInitEGL();
                break;

            case MSG_ENCODE_FRAME:
                VideoFrame frame = (VideoFrame) msg.obj;
                handleEncodeFrame(frame);
                break;

            case MSG_DYNAMIC_BITRATE:
                handleDynamicBitrate(msg.arg1);
                break;

            case MSG_FORCE_KEY_FRAME:
                mEncoder.syncRequestKeyFrame();
                break;

            default:
                break;
        }
    }
}
