/*
 * Derives an int id from a string with an xor-then-multiply pass over each char and shift-and-add
 * mixing. Negatives are replaced by Math.abs, and the result is logged.
 */
package com.dallevex.mtp.upgrade.util;

import android.util.Log;

public class HashUtils {
    public static int hashId(String key) {
        int hash, i;
        for (hash = (int) 2166136261L, i = 0; i < key.length(); ++i) {
            hash ^= key.charAt(i);
            hash *= 0x01000193;
        }
        hash += hash << 13;
        hash ^= hash >> 7;
        hash += hash << 3;
        hash ^= hash >> 17;
        hash += hash << 5;
        // 越界则对调为对应的正数的hash值
        if(hash < 0) hash = Math.abs(hash);

        Log.i("Downloader", "gethashid:" + hash);
        return hash;
    }
}
