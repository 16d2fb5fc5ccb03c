/*
 * Network facts for the long link: the local IP stack, and a listener for network changes keyed by
 * stack number.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.impl.HySignalIPStack;

/**
 * The device's IP stack as the long link sees it.
 */
public interface NSNetUtilApi {
    HySignalIPStack getLocalIpStack();

    /**
     * Told when the network of an IP stack comes or goes.
     */
    interface NetChangeListener {
        void onNetChange(int ipStack, boolean connected);
    }
}
