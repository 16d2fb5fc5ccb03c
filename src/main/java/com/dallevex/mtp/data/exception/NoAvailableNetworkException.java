/*
 * A DataException with a fixed message and no cause.
 */
package com.dallevex.mtp.data.exception;

/**
 * The device has no connected network, so the request was not sent.
 */
public class NoAvailableNetworkException extends DataException {
    public NoAvailableNetworkException() {
        super("no available network");
    }
}
