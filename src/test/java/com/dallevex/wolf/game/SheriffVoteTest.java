/*
 * Checks the whole sheriff vote. Seats 2 and 3 are the candidates. A tap on seat 1 is refused with
 * the candidates-only toast. A confirm on seat 2 sends one VOTE action. A result naming seat 2
 * then shows the elected notice, makes seat 2 the current player and finally opens the vote record
 * dialog.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.dialog.ContestPoliceVoteRecordDialog;
import com.dallevex.wolf.utils.popupwindow.VotePopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SheriffVoteTest extends RoomScreen {
    @Test
    public void theSheriffVoteTakesOnlyCandidatesAndNamesTheElectedOne() throws Exception {
        enter(8, 9, 10);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(4020, 710, 1, "{\"seatIndex\":1,\"elections\":[2,3]}");
        push(4040, 730, 1, "{\"elections\":[2,3]}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof VotePopup && popup.isShowing());
        // The popup gets real time and then 300 ms of main-looper time before any seat is tapped.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Seat 1 is not in the candidate list [2,3], so the tap only raises the toast and selects
        // nothing.
        tapSeat(1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_only_contest_police_player), ShadowToast.getTextOfLatestToast());
        tapSeat(2);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());
        assertEquals(GameStage.VOTE.getCode(), server.state.gameActions.get(0).code);
        // Only checks that "2" appears in the data, not the full JSON of the vote.
        assertTrue(server.state.gameActions.get(0).data, server.state.gameActions.get(0).data.contains("2"));

        // The result [2] makes seat 2 the elected one, and the current player's seat index is
        // checked as 2 next.
        push(4060, 735, 1, "{\"voteResult\":[2],\"votes\":[{\"voterSeatIndex\":4,\"targetSeatIndex\":2},{\"voterSeatIndex\":1,\"targetSeatIndex\":3}]}");
        String elected = activity.getString(R.string.message_elected_police_captain);
        Wait.until(() -> texts(binding().roomNoticeView).contains(elected));
        assertTrue(texts(binding().roomNoticeView).toString(), texts(binding().roomNoticeView).contains(elected));
        assertEquals(2, GameManager.getInstance().getCurrentPlayer().getSeatIndex());
        // Once the election animation ends, the vote record shows.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ContestPoliceVoteRecordDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
