package com.dallevex.hysignal.callback;

import com.dallevex.hysignal.link.SignalSession;

/**
 * Notified when a signal session opens and when it closes.
 */
public interface SessionObserver {
    void onSessionOpened(SignalSession session);

    void onSessionClosed(SignalSession session);
}
