/*
 * A do-nothing PatchReporter listener; HotFixInitializer registers it so that patch messages and
 * events are dropped.
 */
package com.dallevex.mtp.hyhotfix.listener;

import com.dallevex.mtp.hyhotfix.tinker.reporter.PatchReporter;

public class EmptyPatchListener implements PatchReporter.PatchListener {
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onEvent(int errorType) {
    }
}
