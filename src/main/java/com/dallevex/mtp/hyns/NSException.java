/*
 * Both constructors only pass through to DataException, so callers can catch either type; the
 * cause is optional.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

/**
 * A failed SDK call as its caller sees it; the cause tells transport failures apart.
 */
public class NSException extends DataException {
    public NSException(String message) {
        super(message);
    }

    public NSException(String message, Throwable cause) {
        super(message, cause);
    }
}
