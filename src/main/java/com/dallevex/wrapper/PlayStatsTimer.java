/*
 * startTime is in elapsedRealtime milliseconds, which wall-clock changes do not move, and stays 0
 * until start is called.
 */
package com.dallevex.wrapper;

import android.os.SystemClock;

/**
 * Times a play from its start.
 */
public class PlayStatsTimer {
    private long startTime = 0;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }
}
