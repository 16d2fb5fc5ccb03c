/*
 * Wraps a single GameMessage, stored as given and returned unchanged by getMessage.
 */
package com.dallevex.wolf.event;

import com.dallevex.wolf.entity.GameMessage;

public class GameMessageEvent {

    private GameMessage message;

    public GameMessageEvent(GameMessage message) {
        this.message = message;
    }

    public GameMessage getMessage() {
        return message;
    }
}
