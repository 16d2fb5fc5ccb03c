package com.dallevex.hysignal.callback;

import com.dallevex.hysignal.link.SignalSession;

/**
 * Notified when a signal session becomes ready or is lost.
 */
public interface SessionListener {
    void onSessionReady(SignalSession session);

    void onSessionLost(SignalSession session);
}
