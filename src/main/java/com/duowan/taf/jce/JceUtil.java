/*
 * Null-safe helpers: two nulls are equal, null never equals a non-null value, and null hashes to
 * 0.
 */
package com.duowan.taf.jce;

/**
 * Field comparison and hashing for the structs' equals and hashCode; primitives come boxed.
 */
public final class JceUtil {
    private JceUtil() {
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashCode(Object o) {
        return o == null ? 0 : o.hashCode();
    }
}
