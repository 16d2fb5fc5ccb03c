/*
 * Checks that asking to buy time during a game, with no card set up in ME's pack, only shows the
 * buy-add-time-card tip.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddTimeCardTest extends RoomScreen {
    @Test
    public void addTimeWithoutCardOrDiamondsIsRefused() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");

        activity.getRoomViewModel().buyTimeCard(binding().roomBottomView);
        idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_buy_add_time_card), ShadowToast.getTextOfLatestToast());
        // An empty action list shows the request never reached the server, so the refusal happened
        // in the app.
        assertTrue(server.state.gameActions.isEmpty());
    }
}
