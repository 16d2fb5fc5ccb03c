/*
 * Uses the same singleton-table pattern for a member's role: user is 0, owner is 1 and admin is 2,
 * each stored in __values by index. convert maps a code or a name back to its instance and returns
 * null for anything else, such as code 3.
 */
package com.dallevex.wolf.data.model.domi;

/**
 * 用户身份类型
 */
public final class YtUserType {

    public final static int _EYUT_User = 0;
    public final static int _EYUT_Owner = 1;
    public final static int _EYUT_Admin = 2;
    /**
     * Declared before the three instances so that their constructors can fill it; its length must
     * match the number of instances.
     */
    private static YtUserType[] __values = new YtUserType[3];
    public static final YtUserType EYUT_User = new YtUserType(0, _EYUT_User, "EYUT_User");
    public static final YtUserType EYUT_Owner = new YtUserType(1, _EYUT_Owner, "EYUT_Owner");
    public static final YtUserType EYUT_Admin = new YtUserType(2, _EYUT_Admin, "EYUT_Admin");
    private String __T = new String();
    private int __value;

    private YtUserType(int index, int value, String s) {
        this.__T = s;
        __value = value;
        __values[index] = this;
    }

    public static YtUserType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static YtUserType convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }

        return null;
    }

    public int value() {
        return this.__value;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
