/*
 * Checked exception whose message is the Dart stack text itself, so getMessage and getDartStack
 * return the same string.
 */
package com.dallevex.hybrid.flutter.core;

/**
 * An error thrown in Dart, holding the Dart stack as Dart printed it.
 */
public class DartException extends Exception {

    private final String mDartStack;

    public DartException(String dartStack) {
        super(dartStack);
        mDartStack = dartStack;
    }

    public String getDartStack() {
        return mDartStack;
    }
}
