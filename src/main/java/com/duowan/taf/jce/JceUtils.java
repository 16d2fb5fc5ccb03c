/*
 * Decodes bytes into a struct the caller supplies and turns any runtime failure into a null
 * result.
 */
package com.duowan.taf.jce;

public final class JceUtils {
    private JceUtils() {
    }

    /**
     * Fills the given struct from the bytes; returns null when they don't decode.
     */
    public static <T extends JceStruct> T parseJce(byte[] data, T struct) {
        try {
            struct.readFrom(new JceInputStream(data));
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
