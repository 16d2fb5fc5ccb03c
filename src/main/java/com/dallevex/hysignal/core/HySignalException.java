/*
 * Carries a failure type and a numeric code, along with a message that embeds both, for example
 * "link lost (type 1, code -1)"; SignalCore uses code -1 for link and timeout failures.
 */
package com.dallevex.hysignal.core;

/**
 * A failed signal request: the type says where it failed (1 link, 2 server, 3 timeout), the code
 * what the server or the link reported.
 */
public class HySignalException extends Exception {
    public static final int TYPE_LINK = 1;
    public static final int TYPE_SERVER = 2;
    public static final int TYPE_TIMEOUT = 3;

    private final int type;
    private final int code;

    public HySignalException(int type, int code, String message) {
        super(message + " (type " + type + ", code " + code + ")");
        this.type = type;
        this.code = code;
    }

    public int getErrorType() {
        return type;
    }

    public int getErrorCode() {
        return code;
    }

    /**
     * Returns the same values as getErrorType and getErrorCode.
     */
    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
