/*
 * Checks that the guard's night skill targets the chosen seat and refuses the same seat on the
 * next night. Round 1 sends skill 130 on seat 1. After a dawn, round 2 must refuse seat 1 with a
 * toast and send nothing more.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GuardTest extends RoomScreen {
    @Test
    public void guardProtectsTheTappedSeatButNotTheSameSeatTwoNightsRunning() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":130}");
        push(2000, 300, 1, "{}");
        chooseSeat(1);
        Wait.until(() -> !server.state.gameActions.isEmpty());
        String data = server.state.gameActions.get(0).data;
        assertTrue(data, data.contains("\"skillCode\":130") && data.contains("\"targetSeatIndex\":1"));

        // Dawn and then the round-2 night follow, so the seat protected last night is chosen
        // again.
        push(3000, 500, 1, "{}");
        push(2000, 300, 2, "{}");
        chooseSeat(1);

        // There is still only the round-1 action, and the refusal shows as the need-choose-player
        // toast.
        assertEquals(1, server.state.gameActions.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_need_choose_player), ShadowToast.getTextOfLatestToast());
    }
}
