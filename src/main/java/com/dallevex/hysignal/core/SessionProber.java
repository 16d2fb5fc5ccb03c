/*
 * Implements MessageSender by resolving hosts through DnsResolver on one new daemon thread per
 * call. Hosts are tried one after another, each waiting up to the timeout, so n hosts can take up
 * to n times the timeout. Each outcome reaches the listener or observer on that thread, in list
 * order.
 */
package com.dallevex.hysignal.core;

import com.dallevex.hyhttpdns.dns.DnsResolver;
import com.dallevex.hysignal.api.MessageSender;
import com.dallevex.hysignal.api.SessionInfo;
import com.dallevex.hysignal.callback.SessionListener;
import com.dallevex.hysignal.callback.SessionObserver;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Probes hosts: each one that resolves is reported opened (ready) with its addresses, each one
 * that doesn't, closed (lost).
 */
public class SessionProber implements MessageSender {
    private final DnsResolver resolver;

    public SessionProber(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void sendMessagesWithListener(final ArrayList<String> hosts, final SessionListener listener) {
        // The listener form has no timeout parameter and always waits 5 s per host.
        probe(hosts, 5, (info, reached) -> {
            if (reached) {
                listener.onSessionReady(info);
            } else {
                listener.onSessionLost(info);
            }
        });
    }

    @Override
    public void sendMessages(ArrayList<String> hosts, int timeoutSeconds, final SessionObserver observer) {
        probe(hosts, timeoutSeconds, (info, reached) -> {
            if (reached) {
                observer.onSessionOpened(info);
            } else {
                observer.onSessionClosed(info);
            }
        });
    }

    private interface Outcome {
        void report(SessionInfo info, boolean reached);
    }

    private void probe(final ArrayList<String> hosts, final int timeoutSeconds, final Outcome outcome) {
        Thread thread = new Thread(() -> {
            for (String host : hosts) {
                // The long multiply avoids int overflow, so 5 s becomes 5000 ms; a stale cached
                // answer returned after a timeout still counts as reached.
                String[] ips = resolver.resolve(host, timeoutSeconds * 1000L, false);
                outcome.report(new SessionInfo(host, new ArrayList<>(Arrays.asList(ips))), ips.length > 0);
            }
        }, "hysignal-probe");
        thread.setDaemon(true);
        thread.start();
    }
}
