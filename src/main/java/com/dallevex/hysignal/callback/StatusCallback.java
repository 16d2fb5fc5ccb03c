package com.dallevex.hysignal.callback;

/**
 * Declares an error callback that carries a fatal flag, a code and a message.
 */
public interface StatusCallback {
    void onError(boolean fatal, int code, String message);
}
