/*
 * Drives an Android MediaCodec video decoder for H.264 or H.265, picked by codec ID 200 or 201,
 * that renders into a caller-supplied Surface. Callers set the surface, low-delay mode and
 * codec-config header, then call restart, because only restart builds the codec and it reads those
 * settings at that moment. Each decode call sends the config header once if still pending, queues
 * one input frame and renders or drops at most one output frame. Queue times are stored by
 * millisecond PTS so that each output can be matched back for delay statistics, which a debug-only
 * timer logs every second. An exception in decode releases the codec, and decode then returns
 * -1002 until the next restart.
 */
package com.hy.androidcodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HYAndroidHardDecoder {
    private static final String TAG = HYAndroidHardDecoder.class.getSimpleName();
    /**
     * How long sendExtraHeader keeps polling for an input buffer before giving up. Replaced by
     * each setExtraHeader call.
     */
    private int extraHeaderTimeoutMs = 5000;
    /**
     * Set once the config header is queued. setExtraHeader clears it, so a new header is sent on
     * the next decode.
     */
    private boolean extraHeaderSent = false;
    private String mimeType;

    private MediaCodec codec;
    private ByteBuffer[] inputBuffers;
    private MediaFormat videoFormat;
    private Surface outputSurface;
    private MediaFormat outputFormat;
    private MediaCodec.BufferInfo bufferInfo;

    private Timer infoTimer;

    private byte[] extraHeader;

    /**
     * inputNum counts queued frames, outputNum counts failed input-buffer dequeues, and output2Num
     * and releaseNum both count output frames. printStats resets all four every second.
     */
    private long inputNum, outputNum, output2Num, releaseNum;

    /**
     * Minimum PTS in milliseconds. Output frames below it are released without rendering, and the
     * first frame at or above it resets it to 0, which turns the filter off.
     */
    private long renderMinPts = 0L;

    /**
     * Key is the input PTS divided by 1000, so microseconds become milliseconds. Value is the
     * wall-clock millisecond at which the frame was queued. updateDelayStats removes an entry when
     * the matching output appears.
     */
    private Map<Long, Long> ptsTimestamps = new HashMap<>();

    private long currentDelay = 0;
    private long totalDelay = 0, delayNum = 0, maxDelay = 0, lastOutputTime = 0;

    /**
     * Microseconds that each dequeueOutputBuffer call in decode waits; the default is 10 ms.
     */
    private long dequeueTimeoutUs = 10000L;

    private boolean lowDelayMode = false;

    /**
     * Only sets the MIME type and counters; no MediaCodec exists until restart. Codec IDs other
     * than 200 or 201 leave mimeType null. The stats timer starts only if debug logging is already
     * on at construction.
     */
    HYAndroidHardDecoder(int codecID) {
        HYCodecLog.debug(TAG, "new HYAndroidHardDecoder ");
        if(codecID == 200) {
            mimeType = "video/avc";
        } else if (codecID == 201) {
            mimeType = "video/hevc";
        }
        bufferInfo = new MediaCodec.BufferInfo();
        inputNum = outputNum = output2Num = releaseNum = 0;
        ptsTimestamps.clear();
        if (HYCodecLog.isDebugEnabled()) {
            HYCodecLog.debug(TAG, "start printDecodeInfo thread");
            infoTimer = new Timer();
            // First run after 1 s, then every 1 s, on the Timer's own thread.
            infoTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    printStats();
                }
            }, 1000, 1000);
        }
    }

    /**
     * A codec ID other than 200 or 201 keeps the previous MIME type. The format is rebuilt before
     * the old codec is released, and -1005 means createCodec failed and left codec null.
     */
    public int restart(int codecID, int width, int height) {
        HYCodecLog.info(TAG, "restartDecoder codecID:" +
                codecID + "width: " + width + ", height:" + height);
        if(codecID == 200) {
            mimeType = "video/avc";
        } else if (codecID == 201) {
            mimeType = "video/hevc";
        }
        videoFormat = MediaFormat.createVideoFormat(mimeType, width, height);
        releaseCodec();
        createCodec();
        if (codec == null) return -1005;
        return 0;
    }

    public void setOutputSurface(Surface surface) {
        HYCodecLog.info(TAG, "setOutputSurface surface = " + surface);
        outputSurface = surface;
    }

    public MediaFormat getOutputFormat() {
        return this.outputFormat;
    }

    public int setExtraHeader(byte[] header, int timeoutInMs) {
        HYCodecLog.info(TAG, "setExtraHeader head len = " + header.length + " timeoutInMs=" + timeoutInMs);
        extraHeader = header;
        extraHeaderTimeoutMs = timeoutInMs;
        extraHeaderSent = false;
        return 0;
    }

    /**
     * Polls for an input buffer with 10 ms waits until one is obtained or timeoutInMs has passed,
     * so with 5000 ms a decode call can block for about 5 s. The header is queued with the
     * CODEC_CONFIG flag and PTS 0. If the buffer slot is null, the array is refreshed and the
     * method returns without marking the header sent, so the next decode tries again.
     */
    private void sendExtraHeader(byte[] extraData, int timeoutInMs) {
        if (extraHeaderSent)
            return;

        if (codec == null) {
            HYCodecLog.error(TAG, "innerSetExtraHeader no mDecoder");
            return;
        }
        if (extraData == null) {
            HYCodecLog.error(TAG, "innerSetExtraHeader extraData == null");
            return;
        }

        final long addTime = System.currentTimeMillis();
        try {
            while (true) {
                int inputBufferIndex = codec.dequeueInputBuffer(10000);
                if (inputBufferIndex >= 0) {
                    ByteBuffer buf = inputBuffers[inputBufferIndex];
                    if (null != buf) {
                        buf.clear();
                        buf.put(extraData);
                        codec.queueInputBuffer(inputBufferIndex, 0, extraData.length, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                        extraHeaderSent = true;
                        HYCodecLog.info(TAG, "innerSetExtraHeader done index:" + inputBufferIndex + " len:" + extraData.length);
                        return;
                    } else {
                        HYCodecLog.debug(TAG, "innerSetExtraHeader buf==null" + " inputBuffers:" + inputBuffers + " index:" + inputBufferIndex);
                        inputBuffers = codec.getInputBuffers();
                        HYCodecLog.debug(TAG, "innerSetExtraHeader getInputBuffers:" + inputBuffers);
                        return;
                    }
                }
                long now = System.currentTimeMillis();
                if (now - addTime > timeoutInMs) {
                    HYCodecLog.error(TAG, "innerSetExtraHeader fail timeout");
                    break;
                }
            }
        } catch (Exception e) {
            HYCodecLog.error(TAG, "innerSetExtraHeader fail:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Delay is measured from the later of the frame's queue time and the previous output time. For
     * example, queued at 100, previous output at 130 and now 150 gives 20, not 50. An unmatched
     * output sets currentDelay to 0 and adds nothing to totalDelay, but still raises delayNum, so
     * it counts as zero in the average.
     */
    private void updateDelayStats() {
        delayNum++;
        output2Num++;
        Long pts = ptsTimestamps.remove(bufferInfo.presentationTimeUs / 1000);
        if (pts != null) {
            if (0 == lastOutputTime)
                currentDelay = System.currentTimeMillis() - pts;
            else if (lastOutputTime > pts)
                currentDelay = System.currentTimeMillis() - lastOutputTime;
            else
                currentDelay = System.currentTimeMillis() - pts;

            if (currentDelay > maxDelay)
                maxDelay = currentDelay;
            totalDelay += currentDelay;
        } else {
            currentDelay = 0;
        }

        // Updated for every output frame, matched or not.
        lastOutputTime = System.currentTimeMillis();
    }

    /**
     * Returns -1002 without a codec and -999 after an exception. Otherwise inputResult is 0
     * (queued, null input, or a null buffer slot) or -100 (no input buffer within 10 ms; the
     * caller must push again). A rendered or dropped frame returns inputResult plus -2 if the
     * output format changed during this call: 0, -2, -100 or -102. With no frame it returns
     * inputResult - 1: -1 or -101.
     */
    public int decode(byte[] inputData, int inputDataSize, long pts) {
        if (null == codec)
            return -1002;

        try {
            int inputBufferIndex = -1;
            int outputBufferIndex = -1;

            //如果还未送入配置头，先送入
            sendExtraHeader(extraHeader, extraHeaderTimeoutMs);
            int inputResult = 0;
            if (inputData != null) {
                final long addTime = System.currentTimeMillis();
                // This 10 ms wait is fixed and does not use dequeueTimeoutUs.
                inputBufferIndex = codec.dequeueInputBuffer(10000);
                if (inputBufferIndex < 0) {
                    //输入队列已满，调用者需要重推
                    outputNum++;
                    inputResult = -100;
                } else {
                    ByteBuffer buf = inputBuffers[inputBufferIndex];
                    if (null != buf) {
                        buf.clear();
                        buf.put(inputData);
                        // The whole array is copied but only inputDataSize bytes are queued. If
                        // inputData exceeds the buffer's capacity, put throws and the catch below
                        // releases the codec.
                        codec.queueInputBuffer(inputBufferIndex, 0, inputDataSize, pts, 0);
                        inputNum++;
                        // Same millisecond key that updateDelayStats uses for the lookup.
                        ptsTimestamps.put(pts / 1000, addTime);

                    } else {
                        HYCodecLog.debug(TAG, "decode buf==null" + " inputBuffers:" + inputBuffers + " index:" + inputBufferIndex);
                        inputBuffers = codec.getInputBuffers();
                        HYCodecLog.debug(TAG, "decode getInputBuffers:" + inputBuffers);
                    }
                }
            }

            int decodeErrCode = 0;

            // Buffer-change and format-change notices are consumed and the dequeue is retried.
            // Only a frame or another negative code, such as try-again, leaves the loop.
            while (true) {
                outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, dequeueTimeoutUs);
                if (outputBufferIndex >= 0) {
                    releaseNum++;
                    updateDelayStats();
                    // Compares milliseconds; the renderMinPts > 0 test lets 0 mean no filtering.
                    if (bufferInfo.presentationTimeUs / 1000 < renderMinPts && renderMinPts > 0) {
                        HYCodecLog.info(TAG, "mRenderMinPts:" + renderMinPts + " > curframepts:" + bufferInfo.presentationTimeUs / 1000);
                        codec.releaseOutputBuffer(outputBufferIndex, false);

                    } else {
                        renderMinPts = 0;
                        //render
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The release overload that takes a timestamp renders the frame at
                            // that time in nanoseconds; PTS µs × 1000 gives nanoseconds.
                            codec.releaseOutputBuffer(outputBufferIndex,bufferInfo.presentationTimeUs*1000);
                        }
                        else {
                            codec.releaseOutputBuffer(outputBufferIndex, true);
                        }
                    }
                    // At most one output frame per call; frames still pending are picked up by
                    // later decode calls.
                    return inputResult + decodeErrCode;
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    HYCodecLog.info(TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    HYCodecLog.info(TAG, "output format changed");
                    decodeErrCode = -2;
                    outputFormat = codec.getOutputFormat();
                } else {
                    HYCodecLog.debug(TAG, "dequeueOutputBuffer error: " + outputBufferIndex);
                    break;
                }
            }
            return inputResult - 1;

        } catch (Exception e) {
            HYCodecLog.error(TAG, "decode exception:" + Log.getStackTraceString(e));
            // Released without stop. Nulling codec makes later decodes return -1002 until restart.
            codec.release();
            codec = null;
        }
        return -999;
    }

    /**
     * PTS in microseconds from the last dequeue, because bufferInfo is reused for every call.
     * Returns 0 once release has nulled it.
     */
    public long getRenderPts() {
        if (null != bufferInfo)
            return bufferInfo.presentationTimeUs;
        return 0;
    }

    /**
     * Milliseconds for the most recent output frame; 0 when that frame had no recorded queue time.
     */
    public long getDecodeDelay(){
        return currentDelay;
    }

    public void flush() {
        if(codec == null) {
            HYCodecLog.error(TAG, "mMediaCodec is null");
            return;
        }
        HYCodecLog.info(TAG, "mediacodec flush");
        //清空队列里pending的buffer
        codec.flush();
    }

    public void setRenderMinPts(long renderMinPts) {
        this.renderMinPts = renderMinPts;
    }
    /**
     * Read only in createCodec, so it takes effect at the next restart.
     */
    public void setLowDelayMode(boolean enable) {
        HYCodecLog.info(TAG, "enableLowDelayMode enable= "+enable);
        lowDelayMode = enable;
    }
    /**
     * Microseconds, used by every output dequeue in decode.
     */
    public void setDequeueTimeout(long dequeueTimeoutUs) {
        this.dequeueTimeoutUs = dequeueTimeoutUs;
    }

    /**
     * Also stops the stats timer. After this, decode returns -1002 and getRenderPts returns 0.
     */
    public int release() {
        HYCodecLog.info(TAG,"release:" + codec);
        releaseCodec();
        outputSurface = null;
        videoFormat = null;
        bufferInfo = null;
        if (null != infoTimer) {
            infoTimer.cancel();
        }
        return 0;
    }

    /**
     * Runs on the timer thread. The four counters are reset, but totalDelay, delayNum and maxDelay
     * are not, so the average and maximum cover the whole time since construction.
     */
    private void printStats() {
        long avgDelay = 0;
        if (0 < delayNum && 0 < totalDelay)
            avgDelay = totalDelay / delayNum;
        HYCodecLog.info(TAG, "decoder input:" + inputNum + ", output: " + output2Num + ", dequefail: " + outputNum + ", release:" + releaseNum + ", avgDelay:" + avgDelay + ", maxDelay:" + maxDelay);
        inputNum = outputNum = output2Num = releaseNum = 0;
    }

    /**
     * Needs videoFormat from restart. The Surface set beforehand is bound at configure. On
     * failure, codec ends up null, which restart reports as -1005.
     */
    private void createCodec() {
        try {
            //低延迟模式下提升解码频率
            if (lowDelayMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Asks the codec to run as fast as it can (API 23+) rather than at the stream's
                // frame rate.
                videoFormat.setInteger(MediaFormat.KEY_OPERATING_RATE, Short.MAX_VALUE);
            }

            HYCodecLog.info(TAG, "createMediaCodec format:" + videoFormat.toString());
            codec = MediaCodec.createDecoderByType(videoFormat.getString(MediaFormat.KEY_MIME));

            codec.configure(videoFormat, outputSurface, null, 0);
            codec.start();

            inputBuffers = codec.getInputBuffers();
            HYCodecLog.info(TAG, "createMediaCodec success surface:" + outputSurface);
        } catch (Exception e) {
            HYCodecLog.error(TAG, "createMediaCodec failed:" + Log.getStackTraceString(e));
            try {
                codec.release();
            } catch (Exception e2) {
                HYCodecLog.error(TAG, "releaseMediaCodec failed:" + Log.getStackTraceString(e));
            }
            codec = null;
        }
    }

    /**
     * Failure in stop or release is only logged; codec and inputBuffers are still cleared.
     */
    private void releaseCodec() {
        HYCodecLog.info(TAG, "releaseMediaCodec:" + codec);
        if (null != codec) {
            try {
                codec.stop();
                codec.release();
            } catch (Exception e) {
                HYCodecLog.error(TAG, "releaseMediaCodec fail:" + Log.getStackTraceString(e));
            }
            codec = null;
            inputBuffers = null;
        }
    }
}
