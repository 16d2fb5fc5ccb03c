/*
 * Wraps a Volley error as a DataException, so callers catch one checked type; the VolleyError
 * stays reachable through getCause.
 */
package com.dallevex.mtp.data.exception;

import com.android.volley.VolleyError;

/**
 * The transport failed: no answer, a timeout or an HTTP error status.
 */
public class DataNetworkException extends DataException {
    public DataNetworkException(String message, VolleyError error) {
        super(message, error);
    }

    public DataNetworkException(VolleyError error) {
        super(error);
    }
}
