/*
 * The checked base of the data layer's failures; the three constructors mirror Exception's
 * message, message-and-cause and cause-only forms.
 */
package com.dallevex.mtp.data.exception;

/**
 * A request that did not give data: transport, parse or server failure.
 */
public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * With only a cause, getMessage gives the cause's toString, as Throwable does.
     */
    public DataException(Throwable cause) {
        super(cause);
    }
}
