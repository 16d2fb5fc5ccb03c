package com.dallevex.hysignal.callback;

import com.dallevex.hysignal.api.SessionInfo;

/**
 * Declares callbacks for when a session becomes ready and when it is lost.
 */
public interface SessionListener {
    void onSessionReady(SessionInfo session);

    void onSessionLost(SessionInfo session);
}
