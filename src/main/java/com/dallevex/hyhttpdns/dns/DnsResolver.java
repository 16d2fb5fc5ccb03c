/*
 * Caches host lookups for 60 s in a concurrent map and runs every lookup on a pool of daemon
 * threads, so a caller can either wait up to a timeout or return at once. A fresh entry
 * short-circuits everything. Otherwise a lookup is always submitted, and that lookup writes the
 * cache itself when it succeeds, even after the caller has stopped waiting.
 */
package com.dallevex.hyhttpdns.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Resolves hosts with the system resolver and keeps each answer for a minute.
 */
public class DnsResolver {
    private static final long TTL_MILLIS = 60 * 1000;
    private final Map<String, DnsResult> cache = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "hyhttpdns");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The host's addresses; none when it can't be resolved within the timeout (milliseconds).
     * With async, the cached answer is given at once and a stale or missing one is refreshed in
     * the background.
     */
    public String[] resolve(final String host, long timeout, boolean async) {
        DnsResult cached = cache.get(host);
        // Fresh means younger than 60000 ms: an entry resolved at t=0 is served until t=59999 and
        // refreshed from t=60000 on.
        boolean fresh = cached != null && System.currentTimeMillis() - cached.resolvedMillis < TTL_MILLIS;
        if (fresh) {
            return cached.ips;
        }
        Future<String[]> lookup = executor.submit(() -> lookup(host));
        if (async) {
            return cached == null ? new String[0] : cached.ips;
        }
        try {
            return lookup.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A timeout, an interruption or a failed task all fall back to the stale entry, or to
            // an empty array when nothing was ever cached; a failed lookup never overwrites the
            // old entry.
            return cached == null ? new String[0] : cached.ips;
        }
    }

    private String[] lookup(String host) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            String[] ips = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                ips[i] = addresses[i].getHostAddress();
            }
            cache.put(host, new DnsResult(ips, System.currentTimeMillis()));
            return ips;
        } catch (UnknownHostException e) {
            return new String[0];
        }
    }
}
