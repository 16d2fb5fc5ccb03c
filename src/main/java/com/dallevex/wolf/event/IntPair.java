/*
 * Immutable pair of ints; both values are fixed by the constructor and have no setters.
 */
package com.dallevex.wolf.event;

public class IntPair {

    private int first;
    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
