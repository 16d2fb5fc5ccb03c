/*
 * Sheriff-election status as typesafe constants, each with a code and a label returned by
 * toString; the constructor registers each one in the VALUES slot given by its first argument.
 */
package com.dallevex.wolf.game.camp;

public class SheriffState {

    private static SheriffState VALUES[] = new SheriffState[4];

    public static final SheriffState NONE = new SheriffState(0, 100, "");

    public static final SheriffState SHERIFF_CANDIDATE = new SheriffState(1, 101, "上警");
    public static final SheriffState WITHDRAW = new SheriffState(2, 102, "退水");
    private String label = new String();
    private int code;

    private SheriffState(int sheriffState, int code, String label) {
        this.label = label;
        this.code = code;
        this.VALUES[sheriffState] = this;
    }

    @Override
    public String toString() {
        return label;
    }
}
