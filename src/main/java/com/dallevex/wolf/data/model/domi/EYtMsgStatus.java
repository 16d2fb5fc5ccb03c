/*
 * Enum-like class mapping message statuses to int codes 0 to 3 and to their names. Each constant
 * registers itself in __values at its index during static initialization. The convert methods scan
 * that array and return null when nothing matches.
 */
package com.dallevex.wolf.data.model.domi;

public final class EYtMsgStatus {
    public static final int _EYtMS_NORMAL = 0;
    public static final int _EYtMS_RECALL = 1;
    public static final int _EYtMS_DELETE = 2;
    public static final int _EYtMS_PLDELETE = 3;
    /**
     * Declared before the constants so the array exists when their constructors fill it.
     */
    private static EYtMsgStatus[] __values = new EYtMsgStatus[4];
    public static final EYtMsgStatus EYtMS_NORMAL = new EYtMsgStatus(0, 0, "EYtMS_NORMAL");
    public static final EYtMsgStatus EYtMS_RECALL = new EYtMsgStatus(1, 1, "EYtMS_RECALL");
    public static final EYtMsgStatus EYtMS_DELETE = new EYtMsgStatus(2, 2, "EYtMS_DELETE");
    public static final EYtMsgStatus EYtMS_PLDELETE = new EYtMsgStatus(3, 3, "EYtMS_PLDELETE");
    private int __value;
    private String __T = new String();

    private EYtMsgStatus(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public static EYtMsgStatus convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            // Example: convert(1) returns EYtMS_RECALL, and convert(-1) returns null.
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static EYtMsgStatus convert(String name) {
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
