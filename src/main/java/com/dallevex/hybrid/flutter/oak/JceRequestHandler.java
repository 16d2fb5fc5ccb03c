/*
 * Takes the request arguments and a timeout; the result arrives later through the handler.
 */
package com.dallevex.hybrid.flutter.oak;

import java.util.Map;

/**
 * Sends Dart's Jce requests; the answer goes to the handler.
 */
public interface JceRequestHandler {

    void request(Map<String, Object> arguments, int timeout, JceResponseHandler handler);
}
