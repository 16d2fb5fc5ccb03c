/*
 * Callback that receives a decoded push payload together with its numeric uri.
 */
package com.dallevex.mtp.push.listener;

public interface PushListener {

    void onMessage(int uri, Object data);
}
