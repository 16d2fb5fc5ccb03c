/*
 * Probes a list of hosts, with two styles of per-host receiver: ProbeObserver's opened/closed or
 * ProbeListener's ready/lost.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.impl.ProbeListener;
import com.dallevex.mtp.hyns.impl.ProbeObserver;

import java.util.ArrayList;

/**
 * Finds which hosts answer, and on which addresses.
 */
public interface NSIpProbeApi {
    void queryIps(ArrayList<String> hosts, ProbeObserver observer);

    void queryIpsWithListener(ArrayList<String> hosts, ProbeListener listener);
}
