/*
 * Process-wide singleton that owns the single MainThreadSampler. startSampling creates and starts
 * the sampler on its first call only, and getTraces reads from it, so startSampling must run
 * first.
 */
package com.yy.sdk.crashreport.anr;

import android.os.Looper;

import java.util.ArrayList;

@Deprecated
public class AnrMonitor {
    static AnrMonitor sInstance;

    MainThreadSampler sampler;

    private boolean started = false;

    AnrMonitor() {

    }

    public static synchronized AnrMonitor getInstance() {
        if (null == sInstance) {
            sInstance = new AnrMonitor();
        }
        return sInstance;
    }

    public synchronized void startSampling(long intervalMs) {
        if (started) {
            return;
        }

        started = true;
        sampler = new MainThreadSampler(Looper.getMainLooper().getThread(), intervalMs);
        sampler.start();
    }


    public ArrayList<String> getTraces(long startTs, long endTs) {
        return sampler.getSamplesBetween(startTs, endTs);
    }

    /**
     * A fixed 5000 ms, used by PeriodicChecker as the delay before the first sample whatever
     * sampling interval was chosen.
     */
    long getIntervalMs() {
        return 5000L;
    }
}
