/*
 * Pairs each link with a numeric id and a short name; getType maps an id back by a linear search
 * over values.
 */
package com.dallevex.mtp.hyns;

/**
 * The long links the SDK keeps; the app's pushes and groups all go over the push link.
 */
public enum LinkType {
    /**
     * Id 0 is the only id getType resolves; any other id yields null.
     */
    DEF_PUSH_LONG_LINK(0, "push");

    private final int typeId;
    private final String name;

    LinkType(int typeId, String name) {
        this.typeId = typeId;
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    /**
     * null for an id no link has.
     */
    public static LinkType getType(int typeId) {
        for (LinkType type : values()) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return null;
    }
}
