package com.dallevex.hysignal.api;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

/**
 * Declares registration of a link callback and reading an integer state.
 */
public interface LongLinkListener {
    void setCallback(NSLongLinkApi.LinkCallback callback);

    int getState();
}
