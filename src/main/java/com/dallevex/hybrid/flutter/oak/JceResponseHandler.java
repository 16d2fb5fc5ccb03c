/*
 * Gets either the raw response bytes or a JceError carrying a code.
 */
package com.dallevex.hybrid.flutter.oak;

import com.dallevex.hybrid.flutter.core.JceError;

/**
 * The answer to one Jce request.
 */
public interface JceResponseHandler {

    void onResponse(byte[] response);

    void onError(JceError error);
}
