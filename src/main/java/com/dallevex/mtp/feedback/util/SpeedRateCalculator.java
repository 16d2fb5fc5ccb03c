/*
 * Works out how long to pause after sending one chunk so throughput stays at or below a target
 * rate. Callers call markStart before sending and markEnd after, then calculateSleepMillis
 * compares the measured time with the time the chunk should take at the target rate.
 */
package com.dallevex.mtp.feedback.util;

import com.dallevex.mtp.runtime.AppRuntime;

public class SpeedRateCalculator {

    /**
     * Size of one chunk in KB, paired with speedRate in the division below.
     */
    private int chunkSize;
    private int speedRate;
    private long startTime;
    private long endTime;

    public SpeedRateCalculator(int rate, int sizeKB) {
        speedRate = rate;
        chunkSize = sizeKB;
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void markEnd() {
        endTime = System.currentTimeMillis();
    }

    public long calculateSleepMillis() {
        AppRuntime.logger.debug("SpeedRateCalculator", "mChunkSize: " + chunkSize + "   mSpeedRate: " + speedRate +
                "   mStartTime: " + startTime + "   mEndTime: " + endTime);
        // A rate of zero means no throttling, and returning here also avoids dividing by zero.
        if (speedRate == 0) {
            return 0;
        }
        // Returns 0 when the marks were not set in order, including when both are still 0.
        if (endTime <= startTime) {
            return 0;
        }
        long elapse = endTime - startTime;
        // Integer arithmetic. For example, a 64 KB chunk at 32 KB/s gives 1000*64/32 = 2000
        // ms, rounded down to whole ms. Large chunkSize values can overflow int.
        long targetElapse = 1000 * chunkSize / speedRate;
        AppRuntime.logger.debug("SpeedRateCalculator", "elapse: " + elapse + "   targetElapse: " + targetElapse);
        // With a target of 2000 ms and a measured 500 ms, the method returns 1500 ms of sleep; a
        // chunk that took 2000 ms or longer gets 0.
        if (elapse < targetElapse) {
            long sleep = targetElapse - elapse;
            AppRuntime.logger.debug("SpeedRateCalculator", "sleep: " + sleep);
            return sleep;
        }
        AppRuntime.logger.debug("SpeedRateCalculator", "sleep: 0");
        return 0;
    }
}
