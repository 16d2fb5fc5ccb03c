/*
 * Wraps the transport's HttpResponse as it arrived, without reading it; parsing is left to the
 * request.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.http.HttpResponse;

/**
 * The transport's answer before the request parses it.
 */
public class RawResponse {
    public final HttpResponse<?, ?> response;

    public RawResponse(HttpResponse<?, ?> response) {
        this.response = response;
    }
}
