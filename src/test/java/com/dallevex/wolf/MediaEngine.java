/*
 * Replaces SignalClient's native guid callback in Robolectric with one that records each guid it
 * receives, in arrival order, for tests to read.
 */
package com.dallevex.wolf;

import com.dallevex.sdk.live.SignalClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the media engine's native side of the media SDK's signal client (the library that
 * SignalClient loads, which can't be had here), shadowing SignalClient for every test
 * (robolectric.properties): it keeps the guids handed to it. The link's state, pushes and answers
 * that SignalClient hands the engine are taken and dropped (Robolectric runs a shadowed class's
 * native methods as empty ones).
 */
@Implements(SignalClient.class)
public class MediaEngine {
    /**
     * Static, so it is shared by every test in the JVM; a copy-on-write list lets engine threads
     * add while tests read.
     */
    public static final List<String> guids = new CopyOnWriteArrayList<>();

    /**
     * Protected static, matching the shadowed method, so Robolectric calls this in its place.
     */
    @Implementation
    protected static void nativeOnDidGetGuid(String guid) {
        guids.add(guid);
    }
}
