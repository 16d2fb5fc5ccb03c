/*
 * Adds to a data request what a transporter needs to send it as HTTP rather than as a plain GET of
 * its URL.
 */
package com.dallevex.mtp.http;

import com.dallevex.mtp.data.cache.model.DataRequest;

/**
 * A data request that is sent as HTTP: its method (Volley's codes: 0 GET, 1 POST), body and timeout.
 */
public interface HttpRequest extends DataRequest {
    int getMethod();

    /**
     * Null for none.
     */
    byte[] getBody();

    String getBodyContentType();

    int getTimeout();
}
