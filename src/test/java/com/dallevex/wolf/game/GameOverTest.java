/*
 * Checks that a death message carrying a game-over status ends the game. The notice must name the
 * werewolf camp as winner, the room must leave game mode and the start button must show again.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.game.camp.Camp;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;

public class GameOverTest extends RoomScreen {
    @Test
    public void theLastDeathEndsTheGameAndNamesTheWinners() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        // The same message that reports seat 2 out also carries status 15 and victoryComp 3, and
        // this test expects that to read as a werewolf win.
        push(3000, 500, 2, "{\"outPlayers\":[2],\"outReasons\":{\"2\":5},\"status\":15,\"victoryComp\":3}");
        String winners = activity.getString(R.string.message_game_victor, Camp.WEREWOLF.toString());
        Wait.until(() -> texts(binding().roomNoticeView).contains(winners));

        assertTrue(texts(binding().roomNoticeView).toString(), texts(binding().roomNoticeView).contains(winners));
        assertFalse(GameManager.getInstance().isInRoomGame());
        // Once the game is over the start button is visible again, so a new game can be begun.
        assertEquals(View.VISIBLE, activity.getRoomViewModel().startButtonVisible.get().intValue());
    }
}
