/*
 * Answers link and IP stack queries from SignalCore and forwards network change events to
 * registered listeners. onNetChange first notifies stack listeners keyed by the integer stack
 * value. It then notifies link listeners keyed by the LinkType that LinkType.getType maps the same
 * value to, holding each map's lock while it iterates.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.hysignal.core.SignalCore;
import com.dallevex.hysignal.util.SignalLog;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NetUtilApiImpl implements NSNetUtilApi, NSNetUtilApi.NetChangeListener {
    private final Map<Integer, Set<NetChangeListener>> stackChangeListeners = new ConcurrentHashMap<>();
    private final Map<LinkType, Set<LinkChangeListener>> linkChangeListeners = new ConcurrentHashMap<>();

    public LinkInfo getLinkInfo(LinkType linkType) {
        return SignalCore.getInstance().getLinkInfo(linkType);
    }

    @Override
    public HySignalIPStack getLocalIpStack() {
        int ipStack = SignalCore.getInstance().getLocalIpStack();
        SignalLog.info("HyNetUtilImpl", "getLocalIPStack: %d", ipStack);
        // The integer from SignalCore is used as an index into HySignalIPStack.values(); a value
        // outside that array's range throws ArrayIndexOutOfBoundsException.
        return HySignalIPStack.values()[ipStack];
    }

    @Override
    public void onNetChange(int ipStack, boolean connected) {
        synchronized (stackChangeListeners) {
            Set<NetChangeListener> listeners = stackChangeListeners.get(ipStack);
            if (listeners != null) {
                for (NetChangeListener listener : listeners) {
                    if (listener != null) {
                        listener.onNetChange(ipStack, connected);
                    }
                }
            }
        }

        synchronized (linkChangeListeners) {
            // LinkInfo is fetched again for each listener, so listeners of one event can see
            // different info if the link changes between calls.
            Set<LinkChangeListener> listeners = linkChangeListeners.get(LinkType.getType(ipStack));
            if (listeners != null) {
                for (LinkChangeListener listener : listeners) {
                    if (listener != null) {
                        listener.onLinkChange(LinkType.getType(ipStack), connected, getLinkInfo(LinkType.getType(ipStack)));
                    }
                }
            }
        }
    }
}
