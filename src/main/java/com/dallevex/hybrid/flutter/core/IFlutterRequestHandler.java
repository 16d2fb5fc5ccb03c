/*
 * Callback contract for Jce requests: a success yields raw bytes, and a failure yields either a
 * JceError or a response code with its raw body.
 */
package com.dallevex.hybrid.flutter.core;

import java.util.Map;

/**
 * Sends a Jce request for Dart; the callback is answered on the UI thread.
 */
public interface IFlutterRequestHandler {

    void jceRequest(Map<String, Object> arguments, int timeout, JceCallback callback);

    interface JceCallback {

        void onResponse(byte[] response);

        void onError(JceError error);

        void onError(int responseCode, byte[] response);
    }
}
