/*
 * Enum-like class mapping terminal kinds to int codes 1 to 5 and to their names. Constants fill
 * __values during static initialization. The convert methods scan that array and return null on no
 * match.
 */
package com.dallevex.wolf.data.model.domi;

public final class EYtTerminalType {
    public static final int _ETT_PC = 1;
    public static final int _ETT_ADR = 2;
    public static final int _ETT_IOS = 3;
    public static final int _ETT_WEIXIN = 4;
    public static final int _ETT_WEB = 5;
    /**
     * The array index and the code differ by one. ETT_PC sits at index 0 with code 1, so the array
     * must stay declared before the constants that write into it.
     */
    private static EYtTerminalType[] __values = new EYtTerminalType[5];
    public static final EYtTerminalType ETT_PC = new EYtTerminalType(0, 1, "ETT_PC");
    public static final EYtTerminalType ETT_ADR = new EYtTerminalType(1, 2, "ETT_ADR");
    public static final EYtTerminalType ETT_IOS = new EYtTerminalType(2, 3, "ETT_IOS");
    public static final EYtTerminalType ETT_WEIXIN = new EYtTerminalType(3, 4, "ETT_WEIXIN");
    public static final EYtTerminalType ETT_WEB = new EYtTerminalType(4, 5, "ETT_WEB");
    private int __value;
    private String __T = new String();

    private EYtTerminalType(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public static EYtTerminalType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            // Matching is by code, not index: convert(1) returns ETT_PC, while convert(0) returns
            // null.
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static EYtTerminalType convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        return null;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
