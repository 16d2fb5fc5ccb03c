/*
 * Resolves host names by passing each call straight to the DNS resolver that Hal supplies when the
 * object is built.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.hal.Hal;
import com.dallevex.hyhttpdns.dns.DnsResolver;
import com.dallevex.hyhttpdns.dns.DnsResult;
import com.dallevex.mtp.hyns.api.NSDnsApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DnsApiImpl implements NSDnsApi {

    private DnsResolver resolver = Hal.getDnsResolver();
    private Map<Object, DnsResult> cache = new ConcurrentHashMap<>();

    @Override
    public String[] resolve(String host, long timeout, boolean async) {
        // Host, timeout and async flag go through unchanged, and the resolver's array is returned
        // without inspection.
        return resolver.resolve(host, timeout, async);
    }
}
