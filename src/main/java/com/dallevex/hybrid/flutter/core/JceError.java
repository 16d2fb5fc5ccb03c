/*
 * Checked exception that carries an int code beside the usual message and cause.
 */
package com.dallevex.hybrid.flutter.core;

/**
 * A failed Jce request: the code and message Dart gets back.
 */
public class JceError extends Exception {

    private final int mCode;

    public JceError(int code, String message, Throwable cause) {
        super(message, cause);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
