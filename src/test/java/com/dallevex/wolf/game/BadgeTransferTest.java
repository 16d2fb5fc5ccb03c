/*
 * Checks that a dead badge holder picks a living seat in the transfer popup and that exactly one
 * TRANSFER_BADGE action goes out. Seats 3 and 1 both die before the 4080 message for seat 3 opens
 * the popup.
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
import com.dallevex.wolf.utils.popupwindow.TransferPoliceBadgePopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BadgeTransferTest extends RoomScreen {
    @Test
    public void theDeadSheriffHandsTheBadgeToALivingPlayer() throws Exception {
        enter(8, 9);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(4070, 740, 1, "{\"seatIndex\":3}");
        // Seat 1 dies here too, so the later tap on it must not become the badge target.
        push(3000, 500, 2, "{\"outPlayers\":[3,1],\"outReasons\":{\"3\":5,\"1\":5}}");
        push(4080, 1000, 2, "{\"seatIndex\":3}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof TransferPoliceBadgePopup && popup.isShowing());
        // Gives the popup time after it shows before the seats are tapped.
        Thread.sleep(400);

        // Seat 1 is out and seat 2 is alive, so the confirmed target must be seat 2, giving the
        // data {"toWhom":2} checked below.
        tapSeat(1);
        tapSeat(2);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());

        // There is only one action because tapping dead seat 1 added nothing.
        assertEquals(1, server.state.gameActions.size());
        assertEquals(GameStage.TRANSFER_BADGE.getCode(), server.state.gameActions.get(0).code);
        assertEquals("{\"toWhom\":2}", server.state.gameActions.get(0).data);
    }
}
