/*
 * Checks that a sheriff candidate withdraws with the pass button. During phase 715 the visible
 * pass button sends WITHDRAW. Message 5104 for seat 2 then shows the quit-campaign notice with 2
 * in it.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SheriffWithdrawTest extends RoomScreen {
    @Test
    public void aCandidateWithdrawsWithThePassButton() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(4020, 710, 1, "{\"seatIndex\":1,\"elections\":[1,2]}");
        push(4030, 715, 1, "{}");
        String pass = RuntimeEnvironment.getApplication().getString(R.string.game_pass);
        Button button = null;
        // Keeps the last visible bottom-bar button whose text equals the pass string. If none
        // matches, button is still null at the click.
        for (Button view : views(binding().roomBottomView, Button.class)) {
            button = pass.contentEquals(view.getText()) && view.isShown() ? view : button;
        }

        button.performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());

        assertEquals(GameStage.WITHDRAW.getCode(), server.state.gameActions.get(0).code);
        // The notice is formatted with the seat index named in this message.
        push(5104, 715, 1, "{\"seatIndex\":2}");
        String withdrawn = activity.getString(R.string.message_player_quit_police, 2);
        Wait.until(() -> texts(binding().roomNoticeView).contains(withdrawn));
        assertTrue(texts(binding().roomNoticeView).toString(), texts(binding().roomNoticeView).contains(withdrawn));
    }
}
