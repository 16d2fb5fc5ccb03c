/*
 * Holds parsed version numbers and compares them as numbers rather than text, so 1.10 is newer
 * than 1.9. Equality and hashing follow the same zero-padding rule as the comparison.
 */
package com.dallevex.mtp.utils;

import java.util.Arrays;

/**
 * A dotted version such as 1.4.3, compared part by part; missing parts count as 0.
 */
public class VersionInfo {

    private final int[] parts;

    VersionInfo(int[] parts) {
        this.parts = parts;
    }

    /**
     * Walks both arrays up to the longer length, padding the shorter one with zeros; the first
     * unequal part decides. For example, 1.4 against 1.4.3 compares 0 with 3 and returns false,
     * while equal versions return true.
     */
    public boolean isAtLeast(VersionInfo other) {
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine > theirs;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Two versions are equal when each is at least the other, so 1.4 equals 1.4.0.
        return obj instanceof VersionInfo && isAtLeast((VersionInfo) obj) && ((VersionInfo) obj).isAtLeast(this);
    }

    @Override
    public int hashCode() {
        // Trailing zeros are cut before hashing, so 1.4 and 1.4.0, which are equal, also share a
        // hash code.
        int end = parts.length;
        while (end > 0 && parts[end - 1] == 0) {
            end--;
        }
        return Arrays.hashCode(Arrays.copyOf(parts, end));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int part : parts) {
            builder.append(builder.length() == 0 ? "" : ".").append(part);
        }
        return builder.toString();
    }
}
