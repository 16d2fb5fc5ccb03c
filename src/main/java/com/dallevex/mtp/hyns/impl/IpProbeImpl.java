/*
 * Adapts IP probe queries to the message sender from Hal, forwarding the request list and turning
 * session callbacks into probe callbacks. A non-null session info becomes a ProbeResult holding
 * its host and IPs, and a null one is passed on as a null result. The observer path takes a
 * timeout and reports open and close. The listener path reports ready and lost. A null observer or
 * listener still sends the messages, but every callback then does nothing.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.api.SessionInfo;
import com.dallevex.hysignal.callback.SessionListener;
import com.dallevex.hysignal.callback.SessionObserver;
import com.dallevex.hysignal.api.MessageSender;
import com.dallevex.mtp.hyns.api.NSIpProbeApi;

import java.util.ArrayList;

public class IpProbeImpl implements NSIpProbeApi {

    private final MessageSender ipApi = Hal.getMessageSender();

    @Override
    public void queryIps(ArrayList<String> requests, ProbeObserver listener) {
        // Uses a fixed five-second timeout; callers who need another value call
        // queryIpsWithTimeout directly.
        queryIpsWithTimeout(requests, 5, listener);
    }

    @Override
    public void queryIpsWithListener(ArrayList<String> requests, ProbeListener listener) {
        ipApi.sendMessagesWithListener(requests, wrapListener(listener));
    }

    /**
     * The timeout is in seconds and goes unchanged to sendMessages.
     */
    public void queryIpsWithTimeout(ArrayList<String> requests, int timeoutS, final ProbeObserver listener) {
        ipApi.sendMessages(requests, timeoutS, new SessionObserver() {
            @Override
            public void onSessionOpened(SessionInfo sessionInfo) {
                if (listener == null) {
                    return;
                }

                if (sessionInfo != null) {
                    listener.onOpened(new ProbeResult(sessionInfo.getHost(), sessionInfo.getIps()));
                } else {
                    listener.onOpened(null);
                }
            }

            @Override
            public void onSessionClosed(SessionInfo sessionInfo) {
                if (listener == null) {
                    return;
                }

                if (sessionInfo != null) {
                    listener.onClosed(new ProbeResult(sessionInfo.getHost(), sessionInfo.getIps()));
                } else {
                    listener.onClosed(null);
                }
            }
        });
    }

    /**
     * Builds the SessionListener for queryIpsWithListener, mapping session info to a ProbeResult
     * the same way as the observer path.
     */
    private SessionListener wrapListener(final ProbeListener listener) {
        return new SessionListener() {
            @Override
            public void onSessionReady(SessionInfo sessionInfo) {
                if (listener != null) {
                    if (sessionInfo != null) {
                        listener.onReady(new ProbeResult(sessionInfo.getHost(), sessionInfo.getIps()));
                    } else {
                        listener.onReady(null);
                    }
                }
            }

            @Override
            public void onSessionLost(SessionInfo sessionInfo) {
                if (listener != null) {
                    if (sessionInfo != null) {
                        listener.onLost(new ProbeResult(sessionInfo.getHost(), sessionInfo.getIps()));
                    } else {
                        listener.onLost(null);
                    }
                }
            }
        };
    }
}
