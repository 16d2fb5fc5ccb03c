/*
 * Unchecked error that JceInputStream throws when the input does not fit the tagged format.
 */
package com.duowan.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
