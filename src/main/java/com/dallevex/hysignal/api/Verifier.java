/*
 * Declares a tag getter and a check on whether a SignalMessage should be handled.
 */
package com.dallevex.hysignal.api;

import com.dallevex.hysignal.model.SignalMessage;

public interface Verifier {
    String getTag();

    boolean shouldHandle(SignalMessage message);
}
