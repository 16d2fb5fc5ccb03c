/*
 * Singleton table of per-tag speeds. The download Worker calls update after every block and stop
 * when the task ends, while any thread may read it.
 */
package com.dallevex.mtp.multithreaddownload.speed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The current speed of each running task, by its tag, in KB/s. The downloader feeds it.
 */
public class SpeedMonitor {

    private static final SpeedMonitor INSTANCE = new SpeedMonitor();

    private final ConcurrentHashMap<String, Float> speeds = new ConcurrentHashMap<>();

    public static SpeedMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isMonitoring(String tag) {
        return tag != null && speeds.containsKey(tag);
    }

    /**
     * Returns 0 for a null tag or for one not being monitored.
     */
    public float getSpeed(String tag) {
        Float speed = tag == null ? null : speeds.get(tag);
        return speed == null ? 0 : speed;
    }

    /**
     * Gives the average since the session began, not the current rate. Example: 51200 bytes in 500
     * ms is 50 KB over 0.5 s, so 100 KB/s. An elapsed time of 0 is skipped, which avoids dividing
     * by zero.
     */
    public void update(String tag, long bytes, long millis) {
        if (millis > 0) {
            speeds.put(tag, bytes / 1024f / (millis / 1000f));
        }
    }

    public void stop(String tag) {
        speeds.remove(tag);
    }
}
