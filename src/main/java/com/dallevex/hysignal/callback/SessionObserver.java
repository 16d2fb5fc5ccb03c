package com.dallevex.hysignal.callback;

import com.dallevex.hysignal.api.SessionInfo;

/**
 * Declares callbacks for when a session is opened and when it is closed.
 */
public interface SessionObserver {
    void onSessionOpened(SessionInfo session);

    void onSessionClosed(SessionInfo session);
}
