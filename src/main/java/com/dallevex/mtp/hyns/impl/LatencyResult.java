/*
 * Adds to LatencyInfo the link, a success flag and separate up and down latencies; every field is
 * public and mutable.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.latency.LatencyInfo;

/**
 * One latency measurement; errorMsg is empty on success.
 */
public class LatencyResult extends LatencyInfo {
    public LinkType linkType;
    public boolean linkOk;
    public long upLatency;
    public long downLatency;
    public String errorMsg;
}
