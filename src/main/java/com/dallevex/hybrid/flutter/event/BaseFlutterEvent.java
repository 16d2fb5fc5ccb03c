/*
 * Base class for native event sources. An event center builds each subclass and calls its onStart
 * and onStop hooks, and the subclass sends named data to Dart through that center.
 */
package com.dallevex.hybrid.flutter.event;

import java.util.HashMap;

public abstract class BaseFlutterEvent {

    private HYFlutterEventCenter mFlutterEventCenter;

    public BaseFlutterEvent(HYFlutterEventCenter center) {
        this.mFlutterEventCenter = center;
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    /**
     * Does nothing without a center. The center also drops any name that Dart has not subscribed
     * to.
     */
    protected void dispatchEvent(String name, HashMap arguments) {
        if (mFlutterEventCenter != null) mFlutterEventCenter.dispatchEventToDart(name, arguments);
    }

}
