/*
 * Subclasses Tinker's default patch listener without changing its behavior and adds one
 * process-wide slot for an app listener.
 */
package com.dallevex.mtp.hyhotfix.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

/**
 * Tinker's patch listener for this app; it holds the listener the app sets for patch events.
 */
public class PatchReporter extends DefaultPatchListener {

    /**
     * Static, so there is one listener for the whole process. Setting it again replaces it, and
     * null clears it.
     */
    private static PatchListener patchListener;

    public PatchReporter(Context context) {
        super(context);
    }

    public static void setPatchListener(PatchListener listener) {
        patchListener = listener;
    }

    /**
     * This nested interface shadows the load reporter class of the same name in this package.
     */
    public interface PatchListener {
        void onMessage(String message);

        void onEvent(int errorType);
    }
}
