/*
 * Checks that a wolf can blow itself up during the speeches. During phase 515 the visible confirm
 * button in the bottom bar sends SELF_EXPLODE. Message 5105 for seat 2 then shows the suicide-out
 * notice with 2 in it.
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

public class SelfExplodeTest extends RoomScreen {
    @Test
    public void aWolfExplodesItselfDuringTheSpeeches() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":150}");
        push(5100, 515, 1, "{\"seatIndex\":1}");
        // Keeps the last visible bottom-bar button whose text equals the confirm string. If none
        // matches, explode is still null when it is clicked.
        Button explode = null;
        for (Button view : views(binding().roomBottomView, Button.class)) {
            explode = activity.getString(R.string.common_confirm).contentEquals(view.getText()) && view.isShown() ? view : explode;
        }

        explode.performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());
        assertEquals(GameStage.SELF_EXPLODE.getCode(), server.state.gameActions.get(0).code);

        // The notice text is formatted with seat 2, the seat named in this message.
        push(5105, 515, 1, "{\"seatIndex\":2}");
        String exploded = activity.getString(R.string.message_suicide_out, 2);
        Wait.until(() -> texts(binding().roomNoticeView).contains(exploded));
        assertTrue(texts(binding().roomNoticeView).toString(), texts(binding().roomNoticeView).contains(exploded));
    }
}
