/*
 * Keeps a synchronized count of tasks posted to a worker and not yet run or removed. onPost raises
 * it, onRemove and the handler's onDone lower it, and toString shows it in logs.
 */
package com.dallevex.wrapper;

/**
 * Counts the report tasks a worker has pending.
 */
public class ReportCallback {
    private final String name;
    private int pending = 0;

    public ReportCallback(String name) {
        this.name = name;
    }

    public synchronized void onPost() {
        pending++;
    }

    public synchronized void onRemove() {
        // Clamped at zero, so a remove without a matching post leaves the count at 0.
        pending = Math.max(0, pending - 1);
    }

    /** Called by the handler once a posted task has run. */
    synchronized void onDone() {
        onRemove();
    }

    public synchronized void reset() {
        pending = 0;
    }

    @Override
    public synchronized String toString() {
        return name + "{pending=" + pending + '}';
    }
}
