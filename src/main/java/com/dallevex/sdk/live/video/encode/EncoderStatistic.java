/*
 * Collects per-second encoder samples and sends them as one statistics request about every 20
 * seconds. addStatistic stores at most one sample per second, under a running index, in seven
 * parallel maps. reportStatistics turns each map into text and adds the output bitrate since the
 * last report and the weak-net switch. It sends everything through HYMedia, then empties the maps
 * and restarts the index. clearRecordedSize resets the size baselines when the encoder's running
 * sizes restart, and release drops the maps.
 */
package com.dallevex.sdk.live.video.encode;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EncoderStatistic {
    private static final String TAG                              = "[HYCODEC]EncoderStatistic";

    private static final String STATISTIC_DYNAMIC_BITRATE        = "v_encode_dynamic_bitrate";
    private static final String STATISTIC_WEAK_FPS               = "v_encode_weak_fps";
    private static final String STATISTIC_WEAK_BITRATE           = "v_encode_weak_bitrate";
    private static final String STATISTIC_WEAK_RATIO             = "v_encode_weak_ratio";
    private static final String STATISTIC_WEAKNET_ENABLE         = "v_encode_weaknet_enable";
    private static final String STATISTIC_OUTPUT_BITRATE         = "v_encode_output_bitrate";
    private static final String STATISTIC_PERSEC_BITRATE         = "v_encode_persec_bitrate";
    private static final String STATISTIC_RESTART_DURATION       = "v_encode_restart_duration";
    private static final String STATISTIC_RESTART_FIRST_OUTPUT   = "v_encode_first_output";

    /**
     * Minimum gap in milliseconds between two samples stored by addStatistic.
     */
    private static final long STATISTIC_INTERVAL                 = 1000;
    private static final long REPORT_INTERVAL                    = 1000 * 20; // 20s

    /**
     * All seven maps share keys: one sample index has one entry in each.
     */
    private Map<Integer, Integer> mWeakNetFPS = null;
    private Map<Integer, Integer> mWeakNetBitrate = null;
    private Map<Integer, String> mWeakNetRatio = null;
    private Map<Integer, Integer> mDynamicBitrate = null;
    private Map<Integer, Integer> mPerSecondBitrate = null;
    private Map<Integer, Integer> mEncoderRestartDuration = null;
    private Map<Integer, Integer> mEncoderFirstOutput = null;

    private long mLastReportTime;
    private long mLastAddStatisticTime;
    private int mReportIndex;
    private long mStreamId;
    /**
     * Running size passed to addStatistic with the last stored sample; it is subtracted from the
     * next one.
     */
    private long mLastPerSecSize;
    /**
     * Rate of the last stored sample, repeated once after clearRecordedSize.
     */
    private int mLastBitrate;
    /**
     * Running size passed to reportStatistics at the last report, used as the baseline for the
     * output bitrate.
     */
    private long mLastOutputSize;
    /**
     * Set by clearRecordedSize; the next stored sample copies mLastBitrate instead of computing a
     * rate from a reset baseline.
     */
    private boolean mIsRestart = false;

    EncoderStatistic(long id) {
        mStreamId = id;
        mReportIndex = 0;
        mLastReportTime = System.currentTimeMillis();
        mLastAddStatisticTime = mLastReportTime;

        mDynamicBitrate = new HashMap<Integer, Integer>();
        mWeakNetFPS = new HashMap<Integer, Integer>();
        mWeakNetRatio = new HashMap<Integer, String>();
        mWeakNetBitrate = new HashMap<Integer, Integer>();
        mPerSecondBitrate = new HashMap<Integer, Integer>();
        mEncoderRestartDuration = new HashMap<Integer, Integer>();
        mEncoderFirstOutput = new HashMap<Integer, Integer>();
    }

    public void release() {
        if (mDynamicBitrate != null) {
            mDynamicBitrate.clear();
            mDynamicBitrate = null;
        }

        if (mWeakNetFPS != null) {
            mWeakNetFPS.clear();
            mWeakNetFPS = null;
        }

        if(mWeakNetBitrate != null) {
            mWeakNetBitrate.clear();
            mWeakNetBitrate = null;
        }

        if(mWeakNetRatio != null) {
            mWeakNetRatio.clear();
            mWeakNetRatio = null;
        }

        if(mPerSecondBitrate != null) {
            mPerSecondBitrate.clear();
            mPerSecondBitrate = null;
        }

        if(mEncoderFirstOutput != null) {
            mEncoderFirstOutput.clear();
            mEncoderFirstOutput = null;
        }

        if(mEncoderRestartDuration != null) {
            mEncoderRestartDuration.clear();
            mEncoderRestartDuration = null;
        }
    }

    public boolean addStatistic(int dynamicBitrate,
        int weaknetFps,
        int weaknetBitrate,
        int weaknetDstWidth,
        int weaknetDstHeight,
        int encoderFirstOutput,
        int encoderRestartDuration,
        long persecBitrate) {
        // Returns false without storing when less than a second has passed since the last stored
        // sample, or when an exception is caught.
        try {
            long currentTime = System.currentTimeMillis();
            long timeInterval = currentTime - mLastAddStatisticTime;

            if (timeInterval >= STATISTIC_INTERVAL) {
                // The index is incremented before use, so keys run from 1 up to the number of
                // samples stored since the last report.
                mReportIndex++;
                mDynamicBitrate.put(mReportIndex, dynamicBitrate);
                mWeakNetFPS.put(mReportIndex, weaknetFps);
                mWeakNetBitrate.put(mReportIndex, weaknetBitrate);

                mEncoderFirstOutput.put(mReportIndex, encoderFirstOutput);
                mEncoderRestartDuration.put(mReportIndex, encoderRestartDuration);

                long realBitrate = 0;
                // Right after a restart the running size starts again from zero, so the previous
                // rate is repeated for one sample.
                if (mIsRestart) {
                    realBitrate = mLastBitrate;
                    mIsRestart = false;
                } else if (persecBitrate > 0) {
                    // The size delta times 8, divided by elapsed milliseconds. Example: 1,250,000
                    // now and 1,000,000 before, over 1000 ms, gives 250,000 × 8 / 1000 = 2000.
                    realBitrate = (persecBitrate - mLastPerSecSize) * 8 / timeInterval;
                } else {
                    // A non-positive size records zero for this second.
                    realBitrate = 0;
                }
                mPerSecondBitrate.put(mReportIndex, (int)realBitrate);

                String ratioStr = weaknetDstWidth + "x" + weaknetDstHeight;
                mWeakNetRatio.put(mReportIndex, ratioStr);

                // Baselines and the time move only when a sample is stored, so calls that are
                // skipped fold into the next interval.
                mLastPerSecSize = persecBitrate;
                mLastBitrate = (int)realBitrate;
                mLastAddStatisticTime = currentTime;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void reportStatistics(boolean need, long recordedSize) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - mLastReportTime;

        // need forces a report before the 20 seconds have passed.
        if (timeInterval >= REPORT_INTERVAL || need) {
            String dynamicBitrateStr = intMapToString(mDynamicBitrate);
            String weakFpsStr = intMapToString(mWeakNetFPS);
            String weakBitrateStr = intMapToString(mWeakNetBitrate);
            String weakRatioStr = strMapToString(mWeakNetRatio);
            String perSecondBitrateStr = intMapToString(mPerSecondBitrate);
            String firstOutputStr = intMapToString(mEncoderFirstOutput);
            String restartDurationStr = intMapToString(mEncoderRestartDuration);

            long outputBitrate = 0;
            // Same delta-times-8-over-milliseconds rule as the per-second rate, taken over the
            // whole report interval; zero when no positive size is given.
            if (recordedSize > 0) {
                outputBitrate = (recordedSize - mLastOutputSize) * 8 / timeInterval;
            }

            Map<String, String> strMap = new HashMap<String, String>();
            Map<String, Long> mapParams = new HashMap<String, Long>();

            strMap.put(STATISTIC_DYNAMIC_BITRATE, dynamicBitrateStr);
            strMap.put(STATISTIC_WEAK_FPS, weakFpsStr);
            strMap.put(STATISTIC_WEAK_BITRATE, weakBitrateStr);
            strMap.put(STATISTIC_WEAK_RATIO, weakRatioStr);
            strMap.put(STATISTIC_PERSEC_BITRATE, perSecondBitrateStr);
            strMap.put(STATISTIC_RESTART_FIRST_OUTPUT, firstOutputStr);
            strMap.put(STATISTIC_RESTART_DURATION, restartDurationStr);
            mapParams.put(STATISTIC_OUTPUT_BITRATE, outputBitrate);

            // The weak-net switch is read at report time and sent as 1 or 0.
            boolean isWeakNet = HYMedia.getInstance().getEnableWeakNetStrategy() ? true : false;
            mapParams.put(STATISTIC_WEAKNET_ENABLE, isWeakNet ? 1L : 0L);

            YCMediaRequest.YCEncoderStatistic encStat = new YCMediaRequest.YCEncoderStatistic(mStreamId, strMap, mapParams);
            HYMedia.getInstance().requestMethod(encStat);

            // Clearing the maps together with resetting the index means the next report numbers
            // its samples from 1 again, and recordedSize becomes the next output baseline.
            mDynamicBitrate.clear();
            mWeakNetRatio.clear();
            mWeakNetBitrate.clear();
            mWeakNetFPS.clear();
            mPerSecondBitrate.clear();
            mEncoderFirstOutput.clear();
            mEncoderRestartDuration.clear();
            mReportIndex = 0;
            mLastOutputSize = recordedSize;
            mLastReportTime = System.currentTimeMillis();
        }
    }

    public void clearRecordedSize() {
        // Zeroing both baselines keeps the next deltas from going negative when the encoder's
        // running sizes start again from zero.
        mLastPerSecSize = 0;
        mLastOutputSize = 0;
        mIsRestart = true;
    }

    /**
     * Produces "size:N" followed by ",kX:value" for each entry, with X = N - key + 1. The latest
     * sample is labelled k1 and the first kN; for three samples, keys 1, 2, 3 become k3, k2, k1. A
     * null or empty map gives an empty string.
     */
    private String intMapToString(Map<Integer, Integer> map) {
        String str = "";
        if (map == null) {
            return str;
        }

        try {
            if (map.size() > 0) {
                str += "size:" + map.size();
                Iterator<Map.Entry<Integer, Integer>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    str += ",";
                    Map.Entry<Integer, Integer> entry = iterator.next();
                    Integer key = entry.getKey();
                    Integer value = entry.getValue();
                    str = str + "k" + (map.size() - key + 1) + ":" + value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same layout as intMapToString, applied to the width-x-height strings.
     */
    private String strMapToString(Map<Integer, String> map) {
        String str = "";
        if (map == null) {
            return str;
        }

        try {
            if (map.size() > 0) {
                str += "size:" + map.size();
                Iterator<Map.Entry<Integer, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    str += ",";
                    Map.Entry<Integer, String> entry = iterator.next();
                    Integer key = entry.getKey();
                    String value = entry.getValue();
                    str = str + "k" + (map.size() - key + 1) + ":" + value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
