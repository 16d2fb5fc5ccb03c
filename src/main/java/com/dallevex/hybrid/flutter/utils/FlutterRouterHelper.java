/*
 * Static map from key to fragment, guarded by the class lock.
 */
package com.dallevex.hybrid.flutter.utils;

import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a created page fragment to the host activity that the router starts, under a key put in
 * the intent; each fragment is taken once.
 */
public class FlutterRouterHelper {

    private static final Map<Long, HYFlutterFragment> FRAGMENTS = new HashMap<>();

    public static synchronized void putFragment(long key, HYFlutterFragment fragment) {
        // A second put under the same key replaces the first fragment.
        FRAGMENTS.put(key, fragment);
    }

    public static synchronized HYFlutterFragment getFragment(long key) {
        // remove makes the hand-off one-shot, so a second get for the same key returns null;
        // fragments that are never fetched stay in the map.
        return FRAGMENTS.remove(key);
    }
}
