/*
 * Plain public mutable fields with no checks; all three start at zero.
 */
package com.dallevex.mtp.hyns.api.latency;

/**
 * The latest latency of a link in milliseconds: round trip, and the two one-way costs when the
 * clocks allowed measuring them.
 */
public class LatencyInfo {
    public long rtt;
    public long upLinkCost;
    public long downLinkCost;
}
