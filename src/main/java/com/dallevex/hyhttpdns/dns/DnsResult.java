/*
 * Holds one cached lookup; resolvedMillis comes from System.currentTimeMillis and is compared
 * against the resolver's one-minute TTL.
 */
package com.dallevex.hyhttpdns.dns;

/**
 * The addresses a host resolved to, and when.
 */
public class DnsResult {
    public final String[] ips;
    public final long resolvedMillis;

    public DnsResult(String[] ips, long resolvedMillis) {
        this.ips = ips;
        this.resolvedMillis = resolvedMillis;
    }
}
