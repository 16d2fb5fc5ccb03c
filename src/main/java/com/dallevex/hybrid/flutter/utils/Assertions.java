/*
 * Static checks that throw AssertionError, an Error, so a plain catch (Exception) block does not
 * catch them.
 */
package com.dallevex.hybrid.flutter.utils;

/**
 * Checks that fail with an AssertionError.
 */
public class Assertions {

    public static void assertCondition(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public static <T> T assertNotNull(T value) {
        // Supplies a default message for callers that give none and returns the value so the call
        // can be chained.
        return assertNotNull(value, "Expected object to not be null!");
    }

    public static <T> T assertNotNull(T value, String message) {
        if (value == null) {
            throw new AssertionError(message);
        }
        return value;
    }
}
