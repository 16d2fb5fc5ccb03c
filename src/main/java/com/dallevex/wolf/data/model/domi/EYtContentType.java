/*
 * Enum-like class mapping content kinds to int codes 0 to 3 and to their names. Each constant
 * stores itself in __values at its index as it is built. Both convert methods scan that array
 * linearly and return null for an unknown code or name.
 */
package com.dallevex.wolf.data.model.domi;

public final class EYtContentType {
    public static final int _EYtCT_TEXT = 0;
    public static final int _EYtCT_PICTURE = 1;
    public static final int _EYtCT_PLANETICKET = 2;
    public static final int _EYtCT_VIDEO = 3;
    /**
     * Must stay declared above the constants, because static initializers run in text order and
     * each constructor writes into this array.
     */
    private static EYtContentType[] __values = new EYtContentType[4];
    public static final EYtContentType EYtCT_TEXT = new EYtContentType(0, 0, "EYtCT_TEXT");
    public static final EYtContentType EYtCT_PICTURE = new EYtContentType(1, 1, "EYtCT_PICTURE");
    public static final EYtContentType EYtCT_PLANETICKET = new EYtContentType(2, 2, "EYtCT_PLANETICKET");
    public static final EYtContentType EYtCT_VIDEO = new EYtContentType(3, 3, "EYtCT_VIDEO");
    private int __value;
    private String __T = new String();

    private EYtContentType(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public static EYtContentType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            // Example: convert(3) returns EYtCT_VIDEO, and convert(4) returns null.
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static EYtContentType convert(String name) {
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
