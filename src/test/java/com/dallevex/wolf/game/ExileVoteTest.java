/*
 * Checks that the exile vote popup will not accept a dead seat and sends the vote for a living
 * one. Seat 1 dies at dawn before message 3010 opens the vote popup. Confirming with seat 1 chosen
 * must leave the popup open. Confirming again with seat 2 must send one VOTE action.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.VotePopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ExileVoteTest extends RoomScreen {
    @Test
    public void exileVoteRefusesTheDeadSeatAndSendsTheLivingOne() throws Exception {
        enter(8, 9);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(3000, 500, 1, "{\"outPlayers\":[1],\"outReasons\":{\"1\":5}}");
        push(3010, 530, 1, "{}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof VotePopup && popup.isShowing());
        Thread.sleep(400);

        tapSeat(1);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        // Runs pending work so the popup has dealt with the refused confirm before its state is
        // checked.
        idle();
        // The popup is still open, which shows that the vote for dead seat 1 was not accepted.
        assertTrue(popup.isShowing());
        tapSeat(2);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());

        assertEquals(1, server.state.gameActions.size());
        assertEquals(GameStage.VOTE.getCode(), server.state.gameActions.get(0).code);
        // Only checks that "2" appears somewhere in the data, so the exact JSON layout of the vote
        // is not fixed by this test.
        assertTrue(server.state.gameActions.get(0).data, server.state.gameActions.get(0).data.contains("2"));
    }
}
