/*
 * Scales the encoder's target bitrate from the measured send rate when negative feedback is
 * switched on. The constructor loads thresholds from the HYMedia instance. setInitBitrate sets the
 * base that every threshold is multiplied by. evaluate compares the measured rate with the target
 * and stores a factor, and getFbBitrate applies that factor to later targets. Call setInitBitrate
 * first, because mInitBps starts at zero.
 */
package com.dallevex.sdk.live.video.encode;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;

public class BitrateFeedback {
    private static final String TAG = "HYMediaRecorder/BitrateFb";

    private static final int ACTIVE_RATIO_TYPE = 0;
    private static final int LOW_RATIO_TYPE = 1;
    private static final int HIGH_RATIO_TYPE = 2;
    private static final int MAX_RATIO_TYPE = 3;
    //弱网反馈开关
    private boolean mEnableNegativeFeedback = false;
    //控制最低反馈传码阈值
    private float mActiveRatio = 0.50f;
    //控制最大下降步伐
    private float mLowRatio = -0.20f;
    //控制最大增长步伐
    private float mHighRatio = 0.10f;
    //控制最大增长上限
    private float mMaxBitrateRatio = 1.50f;
    /**
     * Factor written by evaluate and read by getFbBitrate and getFactor; 1.0 leaves the target
     * unchanged.
     */
    private float mFbRatio = 1.0f;
    private int mInitBps;
    /**
     * A measured rate below this value makes evaluate adjust, whatever the target.
     */
    private static long mMinActiveBitrateBps = 200*1000;

    public BitrateFeedback(){
        getNegativeFbConfig();
    }

    public void setInitBitrate(int bps){
        YCLog.info(TAG, "setInitBitrate =" + bps);
        mInitBps = bps;
    }

    /**
     * Only targets at or below mActiveRatio of the initial rate are scaled, and the result is
     * capped at mMaxBitrateRatio of it. Example with an initial rate of 1,000,000 and the default
     * ratios: the threshold is 500,000, and a target of 400,000 with factor 1.25 becomes 500,000,
     * which is under the 1,500,000 cap.
     */
    public int getFbBitrate(int dstBps){
        if(!mEnableNegativeFeedback)
            return dstBps;

        if(dstBps > mActiveRatio * mInitBps)
            return dstBps;
        int fdBps = (int)(dstBps * mFbRatio);
        return Math.min(fdBps,(int)(mInitBps * mMaxBitrateRatio));
    }

    public float getFactor(){
        return mFbRatio;
    }

    public boolean isEnable(){
        return mEnableNegativeFeedback;
    }

    /**
     * 碼率计算规则
     *
     * @param lastBps 最后一次编码码率
     * @param dstBps  目标码率
     * @param realBps 实测码率
     * */
    public boolean evaluate(long lastBps, long dstBps, long realBps) {
        boolean justify = mEnableNegativeFeedback;

        if (lastBps == 0) {
            lastBps = dstBps;
        }

        if(dstBps > mActiveRatio * mInitBps){//活跃码率
            justify = false;
        }

        // This sets justify even when the feedback switch is off, so a measured rate under 200,000
        // always leads to the adjustment below.
        if(realBps < mMinActiveBitrateBps){
            justify = true;//上下行写队列过低时，直接开启，否则会因为数据传的过小，导致，始终超过上限（mActiveRatio * mInitBps）
        }

        if(justify) {

            // Relative error of the measured rate against the target. Inside the band from
            // mLowRatio to mHighRatio, mFbRatio keeps its last value. Example: with last and dst
            // at 400,000 and real at 300,000, the error is -0.25, below -0.20. Then 400,000 -
            // 400,000 × -0.25 = 500,000, which lies between 400,000 and the cap, and 500,000 /
            // 400,000 = 1.25. A real of 460,000 gives 340,000, which is raised to 400,000, so the
            // factor is 1.0. The factor never falls below dst over last.
            float ratio = (1.0f * realBps - 1.0f * dstBps) / (1.0f * dstBps);
            if (ratio < mLowRatio || ratio > mHighRatio) {
                // 响应的码率调整
                float fbRatio =
                        ((float) Math.min(Math.max(lastBps - (long) (lastBps * ratio), dstBps), (long) (mInitBps * mMaxBitrateRatio)))
                                / (1.0f * lastBps);
                mFbRatio = fbRatio;
            }

        }else{
            // When no adjustment applies, the factor resets so getFbBitrate passes targets through
            // unchanged.
            mFbRatio = 1.0f;
        }

        YCLog.info(TAG, "evaluate exc=" + justify + " fbRatio=" + mFbRatio + " Kbps(lst=" + lastBps / 1000 + " dst=" + dstBps / 1000
                                  + " real="
                                  + realBps / 1000 + ") ratio(a:" + mActiveRatio + " h:"
                                  + mHighRatio + " l:" + mLowRatio + " m:" + mMaxBitrateRatio + ")");

        return justify;
    }

    private void getNegativeFbConfig(){
        //是否开启负反馈，默认关闭
        mEnableNegativeFeedback = HYMedia.getInstance().isUseNegativeFeedback();

        //最低反馈传码阈值
        long activeRatio = HYMedia.getInstance().getFbRatio(ACTIVE_RATIO_TYPE);
        // Config values are whole percents, and only positive ones replace the defaults; for
        // example, 50 becomes 0.50.
        if(activeRatio > 0)
            mActiveRatio = activeRatio * 1.0f / 100;

        //最大下降步伐
        long lowRatio = HYMedia.getInstance().getFbRatio(LOW_RATIO_TYPE);
        // The down step is stored negated, so a configured 20 becomes -0.20.
        if(lowRatio > 0)
            mLowRatio = -1.0f * lowRatio / 100;



        //最大增长步伐
        long highRatio = HYMedia.getInstance().getFbRatio(HIGH_RATIO_TYPE);
        if(highRatio > 0)
            mHighRatio = highRatio * 1.0f / 100;


        //最大增长上限
        long maxRatio = HYMedia.getInstance().getFbRatio(MAX_RATIO_TYPE);
        if(maxRatio > 0)
            mMaxBitrateRatio = maxRatio * 1.0f / 100;

        YCLog.info(TAG, "getNegativeFbConfig enable=" + mEnableNegativeFeedback+" active="+mActiveRatio + " high="+mHighRatio + " low=" + mLowRatio + " max="+mMaxBitrateRatio);
    }
}
