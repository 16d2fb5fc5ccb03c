/*
 * events lists the native event classes Dart may receive; receiveEvent gets each Dart event by
 * name with untyped data.
 */
package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;

import java.util.List;

/**
 * The app's native events for Dart, and where Dart's events to native go.
 */
public interface IFlutterEventRegistry {

    List<Class<? extends BaseFlutterEvent>> events();

    void receiveEvent(String name, Object data);
}
