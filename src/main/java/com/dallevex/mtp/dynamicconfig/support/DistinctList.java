/*
 * Keeps items in insertion order and adds an item only if no equal item is present. Membership is
 * checked with equals by a linear scan of the list, so each add costs time proportional to the
 * size.
 */
package com.dallevex.mtp.dynamicconfig.support;

import java.util.ArrayList;

/**
 * Make sure items in the container exists only once.
 */
public class DistinctList<T> {

    private ArrayList<T> items;

    public DistinctList() {
        items = new ArrayList<>();
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    public void addIfAbsent(T item) {
        if (!contains(item)) {
            items.add(item);
        }
    }

    public void forEachItem(ItemVisitor<T> visitor) {
        // The size is read once before the loop, so items that the visitor adds are not visited in
        // this pass.
        for (int i = 0, size = items.size(); i < size; i++) {
            visitor.accept(items.get(i));
        }
    }

    public interface ItemVisitor<T> {
        void accept(T item);
    }
}
