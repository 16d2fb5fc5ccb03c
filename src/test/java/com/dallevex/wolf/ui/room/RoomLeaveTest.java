/*
 * Confirms the leave dialog after a back press and checks that the room screen finishes and the
 * server's room keeps only its host. It also checks that the app leaves both room groups once the
 * activity is destroyed.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RoomLeaveTest extends RoomScreen {
    @Test
    public void leavingConfirmedExitsTheRoom() throws Exception {
        enter(8);
        Wait.until(() -> server.hasGroup("wolf:room_" + room.id));

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Wait.until(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // Only the host, user 8, stays seated once ME has left.
        assertEquals(1, room.players.size());

        // The groups are awaited only after the lifecycle is driven through destroy.
        screen.pause().stop().destroy();
        Wait.until(() -> !server.hasGroup("wolf:game_" + room.id) && !server.hasGroup("wolf:room_" + room.id));
    }
}
