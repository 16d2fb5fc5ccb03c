/*
 * Runs sample() repeatedly on one background HandlerThread shared by every subclass. start posts
 * the first run after AnrMonitor's fixed delay, and each run re-posts itself intervalMs later
 * while running is true.
 */
package com.yy.sdk.crashreport.anr;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

abstract class PeriodicChecker {
    /**
     * Static, so its thread starts when the class initializes and is shared by all checkers.
     */
    private static LoopHandler sLoop = new LoopHandler("loop");

    protected long intervalMs;
    protected AtomicBoolean running;
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            sample();

            if (running.get()) {
                sLoop.getHandler().postDelayed(checkRunnable, intervalMs);
            }
        }
    };

    PeriodicChecker(long intervalMs) {
        running = new AtomicBoolean(false);
        // An interval of 0 becomes 2000 ms; any other value is kept as given.
        this.intervalMs = (0 == intervalMs ? 2000 : intervalMs);
    }

    public void start() {
        if (running.get()) {
            return;
        }

        running.set(true);
        // Removing any pending post of this runnable keeps two sampling loops from running at
        // once.
        sLoop.getHandler().removeCallbacks(checkRunnable);
        sLoop.getHandler().postDelayed(checkRunnable, AnrMonitor.getInstance().getIntervalMs());
    }

    abstract void sample();

    private static class LoopHandler {
        private Handler handler = null;

        LoopHandler(String tag) {
            HandlerThread t = new HandlerThread("AnrChecker-" + tag);
            t.start();
            handler = new Handler(t.getLooper());
        }

        public Handler getHandler() {
            return handler;
        }
    }
}
