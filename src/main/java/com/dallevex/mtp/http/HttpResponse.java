/*
 * Holds a received HTTP answer in final fields, but the byte array and header map are stored as
 * passed rather than copied.
 */
package com.dallevex.mtp.http;

import java.util.Map;

/**
 * An HTTP answer as received: status, body bytes and headers. The type arguments name what the
 * request and its parsed answer are, for the callers that keep them together.
 */
public class HttpResponse<Req, Rsp> {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;
    /**
     * Stored as given by the transport; nothing here measures it or derives notModified.
     */
    public final long networkTimeMs;

    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified,
                        long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }
}
