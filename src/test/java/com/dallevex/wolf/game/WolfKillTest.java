/*
 * Checks a roleId 150 player's pack view. A push with onlySelect true from seat 1 on seat 2 marks
 * seat 2's wolfTargetView with the label 1. Tapping seat 1 then sends two skill 100 messages at
 * seat 1: one with onlySelect true and one with onlySelect false.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.SkillExPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WolfKillTest extends RoomScreen {
    @Test
    public void wolfSeesItsPackChoicesAndKnifesTheTappedSeat() throws Exception {
        enter(8, 9);
        push(1020, 200, 1, "{\"roleId\":150}");
        push(2000, 300, 1, "{}");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SkillExPopup);
        push(2010, 300, 1, "{\"onlySelect\":true,\"userSeatIndex\":1,\"targetSeatIndex\":2}");
        // Expects exactly one label in seat 2's view, reading 1, the userSeatIndex of the push
        // above.
        assertEquals("[1]", texts(seat(2).wolfTargetView).toString());

        chooseSeat(1);
        // Waits for both messages from the single tap, the choice and the knife.
        Wait.until(() -> skillsSent().size() == 2);

        // the choice and the knife go out on worker threads, so they may reach the server in either order
        String chosen = skillsSent().get(skillsSent().get(0).contains("\"onlySelect\":true") ? 0 : 1);
        String knifed = skillsSent().get(skillsSent().get(0).contains("\"onlySelect\":true") ? 1 : 0);
        // Both entries target the tapped seat 1, and only the onlySelect flag tells them apart.
        assertTrue(chosen, chosen.contains("\"skillCode\":100") && chosen.contains("\"targetSeatIndex\":1") && chosen.contains("\"onlySelect\":true"));
        assertTrue(knifed, knifed.contains("\"skillCode\":100") && knifed.contains("\"targetSeatIndex\":1") && knifed.contains("\"onlySelect\":false"));
    }
}
