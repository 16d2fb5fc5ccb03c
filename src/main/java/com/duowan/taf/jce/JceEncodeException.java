/*
 * Unchecked error that JceOutputStream throws for a tag above 255 or for a value type it cannot
 * write.
 */
package com.duowan.taf.jce;

public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String message) {
        super(message);
    }
}
