/*
 * Drives a roleId 110 player through two nights. On the first wolfMurderedPlayer push a
 * WitchSkillPopup appears, and its save button sends skill 115 at the killed seat 1. On the second
 * night the save button is disabled, and tapping seat 1 then poison sends skill 110 at seat 1.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.WitchSkillPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WitchTest extends RoomScreen {
    @Test
    public void witchSavesTheSeatTheWolvesKilledThenPoisonsWithTheAntidoteGone() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":110}");
        push(2020, 310, 1, "{\"wolfMurderedPlayer\":1}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof WitchSkillPopup);

        popup.getContentView().findViewById(R.id.btn_save).performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());

        // Index 0 is the save, since nothing else was sent before it.
        String data = server.state.gameActions.get(0).data;
        assertTrue(data, data.contains("\"skillCode\":115") && data.contains("\"targetSeatIndex\":1"));

        push(3000, 500, 1, "{}");
        push(2020, 310, 2, "{\"wolfMurderedPlayer\":1}");
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The save button stays disabled on the later night once it has been used.
        assertFalse(popup.getContentView().findViewById(R.id.btn_save).isEnabled());
        Thread.sleep(400);
        // The seat is tapped before poison is clicked, so the poison goes to the tapped seat 1.
        tapSeat(1);
        popup.getContentView().findViewById(R.id.btn_poison).performClick();
        // Waits for exactly two entries, the save and the poison, and reads the second.
        Wait.until(() -> skillsSent().size() == 2);
        assertTrue(skillsSent().get(1), skillsSent().get(1).contains("\"skillCode\":110") && skillsSent().get(1).contains("\"targetSeatIndex\":1"));
    }
}
