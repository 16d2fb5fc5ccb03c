/*
 * The Dart-side module that native code calls to pass a message string to Flutter.
 */
package com.dallevex.wolf.flutter;

import com.dallevex.hybrid.flutter.core.DartModule;

/**
 * The Dart module that takes a message from native.
 */
public interface HFLSendMessageModule extends DartModule {

    void sendMessageToNative(String message);
}
