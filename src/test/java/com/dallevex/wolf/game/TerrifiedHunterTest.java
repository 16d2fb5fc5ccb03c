/*
 * Checks that a hunter with role 115 who is feared and then killed the same night gets the terrify
 * popup and sends no skill.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.TerrifyTipsPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TerrifiedHunterTest extends RoomScreen {
    @Test
    public void hunterFearedAndKnifedTheSameNightCannotShoot() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":115}");
        // The fear on seat 2 comes before the death of seat 2, and that order leads to the terrify
        // popup instead of a shot.
        push(5103, 301, 1, "{\"skillCode\":140,\"userSeatIndex\":1,\"targetSeatIndex\":2}");
        push(3000, 500, 1, "{\"outPlayers\":[2],\"outReasons\":{\"2\":5}}");
        push(5101, 505, 1, "{\"seatIndex\":2}");

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TerrifyTipsPopup);
        assertTrue(skillsSent().isEmpty());
    }
}
