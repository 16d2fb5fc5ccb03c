package com.dallevex.hysignal.api;

import com.dallevex.hysignal.callback.ResultCallback;
import com.dallevex.hysignal.callback.StatusCallback;

/**
 * Extends the link listener contract with registration of both status callbacks and result
 * callbacks.
 */
public interface SignalListener extends LongLinkListener {
    void addStatusListener(StatusCallback callback);

    void addResultListener(ResultCallback callback);
}
