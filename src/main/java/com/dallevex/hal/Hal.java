/*
 * Static access point to the signal link. One SignalCore instance serves as connection factory,
 * long-link listener, long-link controller and time provider. A single DnsResolver is shared by
 * callers and by the SessionProber used as message sender.
 */
package com.dallevex.hal;

import com.dallevex.hyhttpdns.dns.DnsResolver;
import com.dallevex.hysignal.api.ConnectionFactory;
import com.dallevex.hysignal.api.LongLinkController;
import com.dallevex.hysignal.api.LongLinkListener;
import com.dallevex.hysignal.api.MessageSender;
import com.dallevex.hysignal.api.TimeProvider;
import com.dallevex.hysignal.core.SessionProber;
import com.dallevex.hysignal.core.SignalCore;

/**
 * Hands the SDK the parts of the signal link it works through.
 */
public final class Hal {
    private static final DnsResolver DNS_RESOLVER = new DnsResolver();
    /**
     * Must stay below DNS_RESOLVER: static fields initialise in textual order, so moving it up
     * would hand SessionProber a null resolver.
     */
    private static final MessageSender MESSAGE_SENDER = new SessionProber(DNS_RESOLVER);
    private Hal() {
    }

    public static ConnectionFactory getConnectionFactory() {
        // Every getter that returns SignalCore.getInstance() hands out the same object under a
        // different interface.
        return SignalCore.getInstance();
    }

    public static LongLinkListener getLongLinkListener() {
        return SignalCore.getInstance();
    }

    public static LongLinkController getLongLinkController() {
        return SignalCore.getInstance();
    }

    public static DnsResolver getDnsResolver() {
        return DNS_RESOLVER;
    }

    public static MessageSender getMessageSender() {
        return MESSAGE_SENDER;
    }

    public static TimeProvider getTimeProvider() {
        return SignalCore.getInstance();
    }
}
