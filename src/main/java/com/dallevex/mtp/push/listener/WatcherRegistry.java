/*
 * Tracks, for each dispatcher, the set of message types it listens to, plus one extra value per
 * message type that all of that type's dispatchers share. register, getDispatchers and getKeys
 * synchronize on the registry; getExtra does not.
 */
package com.dallevex.mtp.push.listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WatcherRegistry<Dispatcher, T, Extra > {

    private List<Watcher> watchers = new ArrayList<>();
    private Map<T, Extra > extras = new HashMap<>();

    /**
     * The first registration of a type stores its extra even when it is null. A later non-null
     * extra replaces the stored one only if the stored one is non-null. For example, after
     * (a,5,null) and then (b,5,X), the extra for 5 stays null; after (a,5,X) and then (b,5,Y), it
     * becomes Y.
     */
    public synchronized void register(Dispatcher watcher, T msgType, Extra clazz) {
        if (!extras.keySet().contains(msgType)) {
            extras.put(msgType, clazz);
        }
        if (extras.get(msgType) != null && clazz != null) {
            extras.put(msgType, clazz);
        }
        Watcher existWatcher = null;
        for (Watcher w : watchers) {
            // Dispatchers are matched with equals, so equal listeners share one entry and gain
            // message types instead of being added twice.
            if (w.watcher.equals(watcher)) {
                existWatcher = w;
                break;
            }
        }
        if (existWatcher == null) {
            Watcher newWatcher = new Watcher(watcher, msgType);
            watchers.add(newWatcher);
        } else {
            if (!existWatcher.msgTypes.contains(msgType)) {
                existWatcher.msgTypes.add(msgType);
            }
        }
    }

    public synchronized List<Dispatcher> getDispatchers(T msgType) {
        List<Dispatcher> result = new ArrayList<>();
        for (Watcher w: watchers) {
            if (w.msgTypes.contains(msgType)) {
                result.add(w.watcher);
            }
        }
        return result;
    }

    /**
     * Returns the HashMap's live key view, not a copy, so it reflects later registrations.
     */
    public synchronized Set<T> getKeys() {
        return extras.keySet();
    }

    public Extra getExtra(T msgType) {
        return extras.get(msgType);
    }

    private class Watcher {
        final Dispatcher watcher;
        Set<T> msgTypes = new HashSet<>();
        Watcher(Dispatcher watcher, T msgType) {
            this.watcher = watcher;
            this.msgTypes.add(msgType);
        }
    }
}
