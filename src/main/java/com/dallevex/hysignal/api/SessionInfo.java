/*
 * Carries one probe result from SessionProber to listeners and observers; the list is kept as
 * given, so an empty list marks a host that did not resolve.
 */
package com.dallevex.hysignal.api;

import java.util.ArrayList;

/**
 * A host the link probed and the addresses it answered on (none when it was lost).
 */
public class SessionInfo {
    private final String host;
    private final ArrayList<String> ips;

    public SessionInfo(String host, ArrayList<String> ips) {
        this.host = host;
        this.ips = ips;
    }

    public String getHost() {
        return host;
    }

    public ArrayList<String> getIps() {
        return ips;
    }
}
