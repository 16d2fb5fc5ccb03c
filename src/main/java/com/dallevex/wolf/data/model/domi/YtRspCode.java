/*
 * Maps the numeric result codes used in responses to named singleton objects, and back again. Each
 * call to the private constructor stores its object in the shared __values table at the slot it is
 * given. Both convert methods scan that table from slot 0 upward and return null when nothing
 * matches.
 */
package com.dallevex.wolf.data.model.domi;

public final class YtRspCode {
    public static final int _kMRC_FAILED = 1;
    public static final int _kMRC_ILLEGAL_CONTENT = 7;
    public static final int _kMRC_IM_NO_PERMISSION = 700;
    public static final int _kMRC_NOTFOUND = 4;
    public static final int _kMRC_OK = 0;
    public static final int _kMRC_PARAMETER_ERR = 5;
    public static final int _kMRC_ROOM_FULL = 602;
    public static final int _kMRC_ROOM_NOT_EXIST = 600;
    public static final int _kMRC_ROOM_USER_EXIST = 601;
    public static final int _kMRC_SYSTEM_ERR = 6;
    public static final int _kMRC_USER_IN_BLACKLIST = 603;
    public static final int _kMRC_USER_NO_PERMISSION = 604;
    /**
     * This must stay declared above the instances below, because static initializers run in text
     * order and the constructors would otherwise write into a null array. It has twelve slots, and
     * the instances use indices 0 to 11 once each.
     */
    private static YtRspCode[] __values = new YtRspCode[12];
    /**
     * The first argument is the table slot and the second is the wire value, and the two differ:
     * kMRC_ROOM_FULL, for example, sits in slot 8 but carries 602.
     */
    public static final YtRspCode kMRC_FAILED = new YtRspCode(1, 1, "kMRC_FAILED");
    public static final YtRspCode kMRC_ILLEGAL_CONTENT = new YtRspCode(5, 7, "kMRC_ILLEGAL_CONTENT");
    public static final YtRspCode kMRC_IM_NO_PERMISSION = new YtRspCode(11, 700, "kMRC_IM_NO_PERMISSION");
    public static final YtRspCode kMRC_NOTFOUND = new YtRspCode(2, 4, "kMRC_NOTFOUND");
    public static final YtRspCode kMRC_OK = new YtRspCode(0, 0, "kMRC_OK");
    public static final YtRspCode kMRC_PARAMETER_ERR = new YtRspCode(3, 5, "kMRC_PARAMETER_ERR");
    public static final YtRspCode kMRC_ROOM_FULL = new YtRspCode(8, 602, "kMRC_ROOM_FULL");
    public static final YtRspCode kMRC_ROOM_NOT_EXIST = new YtRspCode(6, 600, "kMRC_ROOM_NOT_EXIST");
    public static final YtRspCode kMRC_ROOM_USER_EXIST = new YtRspCode(7, 601, "kMRC_ROOM_USER_EXIST");
    public static final YtRspCode kMRC_SYSTEM_ERR = new YtRspCode(4, 6, "kMRC_SYSTEM_ERR");
    public static final YtRspCode kMRC_USER_IN_BLACKLIST = new YtRspCode(9, 603, "kMRC_USER_IN_BLACKLIST");
    public static final YtRspCode kMRC_USER_NO_PERMISSION = new YtRspCode(10, 604, "kMRC_USER_NO_PERMISSION");
    private String __T = new String();
    private int __value;

    public int value() {
        return this.__value;
    }

    /**
     * Example: convert(603) checks slots 0 through 9 and returns kMRC_USER_IN_BLACKLIST, while a
     * value such as 2 matches no slot and yields null.
     */
    public static YtRspCode convert(int value) {
        int index = 0;
        while (true) {
            YtRspCode[] codes = __values;
            if (index >= codes.length) {
                return null;
            }
            if (codes[index].value() == value) {
                return __values[index];
            }
            index++;
        }
    }

    /**
     * Matches the exact, case-sensitive name that toString returns. A null name equals no entry,
     * so the scan finishes and returns null.
     */
    public static YtRspCode convert(String name) {
        int index = 0;
        while (true) {
            YtRspCode[] codes = __values;
            if (index >= codes.length) {
                return null;
            }
            if (codes[index].toString().equals(name)) {
                return __values[index];
            }
            index++;
        }
    }

    @Override
    public String toString() {
        return this.__T;
    }

    private YtRspCode(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }
}
