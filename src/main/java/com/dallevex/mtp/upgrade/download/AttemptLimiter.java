package com.dallevex.mtp.upgrade.download;

import java.util.HashMap;

/**
 * Static and unsynchronized, so the counts are shared process-wide.
 */
public class AttemptLimiter {

    public static HashMap<String, Integer> attempts = new HashMap<>();

    /**
     * Check if the key is allowable to attempt
     * @param key The key to attempt; at most 5 attempts are allowed in a row
     * @return true if allowed otherwise false
     */
    public static boolean allowAttempt(String key) {
        // Calls one to five for a key return true. The sixth returns false and clears the count,
        // so the seventh starts a new run of five.
        if (attempts.containsKey(key)) {
            int times = attempts.get(key) + 1;
            if (times <= 5) {
                attempts.put(key, times);
                return true;
            } else {
                // clear the attempts after allowAttempt failed
                attempts.remove(key);
                return false;
            }
        } else {
            attempts.put(key, 1);
            return true;
        }
    }

    /**
     * Clear the attempts of the key
     */
    public static void reset(String key) {
        if (attempts.containsKey(key)) {
            attempts.remove(key);
        }
    }
}
