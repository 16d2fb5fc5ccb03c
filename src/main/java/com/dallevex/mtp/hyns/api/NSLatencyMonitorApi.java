/*
 * Latency monitoring per link type: start and stop return booleans, and the latest measurement is
 * read by link type.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.impl.LatencyResult;

/**
 * Measures a link's latency in the background while it is monitored.
 */
public interface NSLatencyMonitorApi {
    boolean startMonitor(LinkType linkType);

    boolean stopMonitor(LinkType linkType);

    LatencyResult getLatestResult(LinkType linkType);
}
