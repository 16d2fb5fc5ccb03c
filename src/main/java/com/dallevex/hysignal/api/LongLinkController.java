package com.dallevex.hysignal.api;

/**
 * Extends the link listener contract with a setter for a reconnecting flag.
 */
public interface LongLinkController extends LongLinkListener {
    void setReconnecting(boolean reconnecting);
}
