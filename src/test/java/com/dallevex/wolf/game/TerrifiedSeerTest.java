/*
 * Checks that when the fear message names seat 2 before the night message, a seer with role 105
 * gets the terrify popup instead of the skill popup.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.TerrifyTipsPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TerrifiedSeerTest extends RoomScreen {
    @Test
    public void seerFearedByTheNightmareGetsNoCheckThatNight() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":105}");
        // The fear comes before the night message 2000, so by the time the night arrives the seer
        // already counts as feared.
        push(5103, 301, 1, "{\"skillCode\":140,\"userSeatIndex\":1,\"targetSeatIndex\":2}");
        push(2000, 300, 1, "{}");

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TerrifyTipsPopup);
    }
}
