/*
 * FlutterPageController passes page methods that throw to uncaughtException, together with the
 * current thread.
 */
package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.dev.StackFrame;

/**
 * Receives native errors of the Flutter layer and errors reported from Dart.
 */
public interface FlutterExceptionHandler {

    void uncaughtException(Thread thread, Throwable throwable);

    void dartException(String message, DartException exception, StackFrame[] stack);
}
