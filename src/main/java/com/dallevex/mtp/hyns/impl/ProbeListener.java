/*
 * Per-host callback for probe outcomes; each result carries the host and the addresses that
 * answered.
 */
package com.dallevex.mtp.hyns.impl;

/**
 * Told of each probed host: ready when it answered, lost when it didn't.
 */
public interface ProbeListener {
    void onReady(ProbeResult result);

    void onLost(ProbeResult result);
}
