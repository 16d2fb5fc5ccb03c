/*
 * Three player camps as typesafe constants, each with a numeric code, a label from toString, and a
 * slot in VALUES that fromCode searches.
 */
package com.dallevex.wolf.game.camp;

public class Camp {

    private static Camp VALUES[] = new Camp[3];
    public static final Camp GOOD = new Camp(0, 1, "好人");
    public static final Camp THIRD_PARTY = new Camp(1, 2, "第三方");
    public static final Camp WEREWOLF = new Camp(2, 3, "狼人");

    private String label = new String();
    private int code;

    private Camp(int camp, int code, String label) {
        this.label = label;
        this.code = code;
        this.VALUES[camp] = this;
    }

    /**
     * Linear search over VALUES; an unmatched code trips the assert only when assertions are
     * enabled, and otherwise returns null.
     */
    public static Camp fromCode(int code) {
        for (int i = 0; i < Camp.VALUES.length; ++i) {
            if (VALUES[i].getCode() == code) {
                return Camp.VALUES[i];
            }
        }
        assert (false);
        return null;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }
}
