/*
 * Null-safe emptiness checks and in-place removal of an inclusive range of indices.
 */
package com.dallevex.wolf.utils;

import java.util.List;

public class ListUtils {

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean isNotEmpty(List<T> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Removes indices start through end; an end before start or past the last index does nothing.
     * For size 5, start 1 and end 3 removes three items.
     */
    public static <T> void removeRange(List<T>  list, int start, int end) {
        if (end < start || end >= list.size()) {
            return;
        }

        if (start == 0 && end == list.size() - 1) {
            list.clear();
            return;
        }

        while (start <= end && start < list.size()) {
            list.remove(start);
            end--;
        }
    }
}
