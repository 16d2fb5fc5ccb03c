/*
 * Declares two ways to send a list of string messages, which differ in their callback type and an
 * extra int type.
 */
package com.dallevex.hysignal.api;

import com.dallevex.hysignal.callback.SessionListener;
import com.dallevex.hysignal.callback.SessionObserver;

import java.util.ArrayList;

public interface MessageSender {
    void sendMessagesWithListener(ArrayList<String> messages, SessionListener listener);

    void sendMessages(ArrayList<String> messages, int type, SessionObserver observer);
}
