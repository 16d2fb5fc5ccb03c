/*
 * Keeps one synchronized counter: SignalCore adds one per request sent and takes one per frame
 * received, never going below zero. A snapshot is ok only when the counter is zero.
 */
package com.dallevex.hysignal.monitor;

/**
 * Watches the long link's traffic: a snapshot tells the time it was taken and whether the link
 * has answered everything sent so far.
 */
public class LinkMonitor {
    private static final LinkMonitor INSTANCE = new LinkMonitor();
    private int awaiting;

    public static LinkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void onSent() {
        awaiting++;
    }

    public synchronized void onReceived() {
        if (awaiting > 0) {
            awaiting--;
        }
    }

    public synchronized Snapshot snapshot() {
        // For example, two requests sent and one frame received leave awaiting at 1, so ok is
        // false.
        return new Snapshot(System.currentTimeMillis(), awaiting == 0);
    }

    public static class Snapshot {
        private final long time;
        private final boolean ok;

        Snapshot(long time, boolean ok) {
            this.time = time;
            this.ok = ok;
        }

        public long getTime() {
            return time;
        }

        public boolean isOk() {
            return ok;
        }
    }
}
