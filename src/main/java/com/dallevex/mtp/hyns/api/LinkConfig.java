/*
 * Host and port of a long link endpoint, both public and final.
 */
package com.dallevex.mtp.hyns.api;

/**
 * Where a long link connects to.
 */
public class LinkConfig {
    public final String host;
    public final int port;

    public LinkConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * From "host:port".
     */
    public static LinkConfig parse(String address) {
        // Splits at the last colon so only the final part is the port: "a:b:443" gives host "a:b"
        // and port 443.
        int colon = address.lastIndexOf(':');
        return new LinkConfig(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }
}
