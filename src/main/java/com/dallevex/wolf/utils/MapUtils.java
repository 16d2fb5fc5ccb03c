/*
 * Map emptiness checks that accept null: a null map counts as empty, and isNotEmpty is the exact
 * negation.
 */
package com.dallevex.wolf.utils;

import java.util.Map;

public class MapUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
