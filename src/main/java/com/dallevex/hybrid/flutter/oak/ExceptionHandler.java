/*
 * Gets a Dart error's message together with its parsed stack frames.
 */
package com.dallevex.hybrid.flutter.oak;

import com.dallevex.hybrid.flutter.dev.StackFrame;

/**
 * Receives errors reported from Dart.
 */
public interface ExceptionHandler {

    void exception(String message, StackFrame[] stackFrames);
}
