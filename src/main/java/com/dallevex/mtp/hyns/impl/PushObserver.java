/*
 * Single-method receiver for pushes, each one a NSLongLinkApi.PushMessage.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

/**
 * Told of the pushes of the link type it was registered for.
 */
public interface PushObserver {
    void onPushMessage(NSLongLinkApi.PushMessage message);
}
