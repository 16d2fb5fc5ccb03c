/*
 * Checks that a dead seat still holding the badge can refuse to hand it on. The role, the badge
 * going to seat 2, seat 2's death and the 4080 message for seat 2 are pushed in that order.
 * Cancelling the popup must show the badge-destroyed notice, send no action and leave no current
 * player.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BadgeTornTest extends RoomScreen {
    @Test
    public void aBadgeTheDeadSheriffKeepsIsTorn() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(4070, 740, 1, "{\"seatIndex\":2}");
        push(3000, 500, 2, "{\"outPlayers\":[2],\"outReasons\":{\"2\":5}}");
        push(4080, 1000, 2, "{\"seatIndex\":2}");

        // Cancel closes the latest popup without sending anything, which is why gameActions must
        // still be empty at the end.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cancel).performClick();
        // The follow-up message names seat index 0, and the torn-badge notice is expected once it
        // arrives.
        push(4070, 1001, 2, "{\"seatIndex\":0}");
        String torn = activity.getString(R.string.message_destroy_police_badge);
        Wait.until(() -> texts(binding().roomNoticeView).contains(torn));

        assertTrue(texts(binding().roomNoticeView).toString(), texts(binding().roomNoticeView).contains(torn));
        // Cancelling sent nothing, so the fake server has recorded no action.
        assertTrue(server.state.gameActions.isEmpty());
        assertNull(GameManager.getInstance().getCurrentPlayer());
    }
}
