package com.dallevex.hal;

import com.dallevex.hysignal.api.ConnectionFactory;
import com.dallevex.hysignal.api.LongLinkController;
import com.dallevex.hysignal.api.LongLinkListener;
import com.dallevex.hysignal.api.TimeProvider;
import com.dallevex.hysignal.core.SignalCore;

/**
 * Hands the SDK the parts of the signal link it works through.
 */
public final class Hal {
    private Hal() {
    }

    public static ConnectionFactory getConnectionFactory() {
        return SignalCore.getInstance();
    }

    public static LongLinkListener getLongLinkListener() {
        return SignalCore.getInstance();
    }

    public static LongLinkController getLongLinkController() {
        return SignalCore.getInstance();
    }

    public static TimeProvider getTimeProvider() {
        return SignalCore.getInstance();
    }
}
