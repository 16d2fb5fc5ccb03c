/*
 * The message kinds, each with an int code.
 */
package com.dallevex.wolf.im;

/**
 * The kind of a private message, kept as an int code in the message's extra info: 0 a text, 1 a
 * game invite card; any other code is a kind this version does not know.
 */
public enum MessageType {
    TEXT(0),
    INVITE_GAME(1),
    NOT_KNOWN(-1);

    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static int getInviteGameCode() {
        return INVITE_GAME.code;
    }

    /**
     * A linear scan over the three constants. An unknown code such as 7 falls through to
     * NOT_KNOWN, and so does -1 itself.
     */
    public static MessageType fromCode(int code) {
        for (MessageType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NOT_KNOWN;
    }
}
