/*
 * Checks that after a nightmare fear message, a seer in a room entered with 8 and 9 still gets the
 * skill popup on the night message.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.SkillExPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NightmareFearsAnotherSeatTest extends RoomScreen {
    @Test
    public void seerStillChecksWhenTheNightmareFearsAnotherSeat() throws Exception {
        enter(8, 9);
        push(1020, 200, 1, "{\"roleId\":105}");
        // This is the same fear message that TerrifiedSeerTest pushes, but here the seer's skill
        // popup must still show.
        push(5103, 301, 1, "{\"skillCode\":140,\"userSeatIndex\":1,\"targetSeatIndex\":2}");
        push(2000, 300, 1, "{}");

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SkillExPopup);
    }
}
