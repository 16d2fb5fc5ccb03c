/*
 * A holder class that cannot be instantiated, grouping callback interfaces; ResultCallback
 * declares no methods, so it only gives StringRequest a type to keep.
 */
package com.dallevex.mtp.feedback.data;

/**
 * The callbacks that callers hand to the feedback module's requests.
 */
public final class ResultCallbacks {
    /**
     * Private, so the class serves only as a namespace.
     */
    private ResultCallbacks() {
    }

    /**
     * Where a string request's result goes; the request's owner tells it (UrlRequest.onResult).
     */
    public interface ResultCallback {
    }
}
