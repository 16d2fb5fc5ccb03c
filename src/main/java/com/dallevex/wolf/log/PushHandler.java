/*
 * Hands push registration to the GameManager singleton when ConnectionManager starts up.
 */
package com.dallevex.wolf.log;

import com.dallevex.wolf.game.GameManager;

/**
 * Hooks the game's handlers onto the pushes of the long link.
 */
public class PushHandler {

    public void register() {
        GameManager.getInstance().register();
    }
}
