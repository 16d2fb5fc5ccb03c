/*
 * Checks that the app itself ends a speech when the room is opened again while a speech is
 * running. Speeches are set to time out after one second. A running game with seat 1 talking is
 * stored for the room. Building a new RoomActivity must send END_SPEECH for seat 1.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SelfHelpTimerTest extends RoomScreen {
    /**
     * Runs once before the room is entered, so the one-second timeout for phase 515 is already in
     * the settings.
     */
    @BeforeClass
    public static void oneSecondSpeeches() {
        server.state.globalSettings.put("config_release", "{\"game\":{\"timeouts\":{\"515\":[1]}}}");
    }

    @Test
    public void aSpeechLeftRunningWhenTheRoomIsOpenedAgainIsEndedByTheApp() throws Exception {
        enter(8);
        UserGameInfo game = new UserGameInfo();
        game.gameId = 1;
        game.status = 10;
        game.currentPhase = 515;
        game.round = 1;
        game.curTalkingPlayer = 1;
        // The game is stored under the room number, in round 1 and phase 515, with seat 1 talking.
        server.state.games.put((long) room.roomNo, game);

        // A second activity is built from the first as context, and the app sends END_SPEECH for
        // the speech that was left running.
        Robolectric.buildActivity(RoomActivity.class, new Intent(activity, RoomActivity.class)).setup();
        Wait.until(() -> !server.state.gameActions.isEmpty());

        assertEquals(GameStage.END_SPEECH.getCode(), server.state.gameActions.get(0).code);
        assertEquals("{\"curTalkingPlayer\":1}", server.state.gameActions.get(0).data);
    }
}
