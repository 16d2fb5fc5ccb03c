/*
 * Host and addresses as public finals; the list is held as passed, so its contents can still
 * change.
 */
package com.dallevex.mtp.hyns.impl;

import java.util.ArrayList;

/**
 * A probed host with the addresses it answered on.
 */
public class ProbeResult {
    public final String host;
    public final ArrayList<String> ips;

    public ProbeResult(String host, ArrayList<String> ips) {
        this.host = host;
        this.ips = ips;
    }
}
