/*
 * A mutable holder for the block and loss limits plus a retry count. Callers set the fields
 * directly, and reset sets them all back to zero.
 */
package com.dallevex.wrapper.rtmp;

/**
 * Block and loss limits of the publish link, as handed out by the stream service: a window in
 * ms, a count threshold and a ratio for each. A window of 0 turns that check off.
 */
public class QualityThresholds {
    public int blockWindow;
    public int blockThreshold;
    public int blockRatio;
    public int lossWindow;
    public int lossThreshold;
    public int lossRatio;
    public int retryCount;

    /**
     * Zeroing both windows turns off both checks, and retryCount also goes back to 0.
     */
    public void reset() {
        blockWindow = 0;
        blockThreshold = 0;
        blockRatio = 0;
        lossWindow = 0;
        lossThreshold = 0;
        lossRatio = 0;
        retryCount = 0;
    }
}
