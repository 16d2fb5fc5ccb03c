/*
 * Turns bytes into single-line Base64 text; null input gives empty text.
 */
package com.dallevex.mtp.utils;

import android.util.Base64;

/** Bytes as text: Base64 on one line. */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
