package com.dallevex.hysignal.callback;

/**
 * Declares one callback that receives a success flag and a message string.
 */
public interface ResultCallback {
    void onResult(boolean success, String message);
}
