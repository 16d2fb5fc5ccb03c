/*
 * Checks that a hunter who dies with out reason 15 gets the disabled-skill popup and sends
 * nothing.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.SkillDisablePopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PoisonedHunterTest extends RoomScreen {
    @Test
    public void hunterPoisonedByTheWitchCannotShoot() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":115}");
        // Reason 15 is used here where HunterShotTest uses 5, and that alone turns the shot into
        // the disabled-skill popup.
        push(3000, 500, 1, "{\"outPlayers\":[2],\"outReasons\":{\"2\":15}}");
        push(5101, 505, 1, "{\"seatIndex\":2}");

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SkillDisablePopup);
        assertTrue(server.state.gameActions.isEmpty());
    }
}
