/*
 * The same per-host probe outcomes as ProbeListener, under other method names.
 */
package com.dallevex.mtp.hyns.impl;

/**
 * Told of each probed host: opened when it answered, closed when it didn't.
 */
public interface ProbeObserver {
    void onOpened(ProbeResult result);

    void onClosed(ProbeResult result);
}
