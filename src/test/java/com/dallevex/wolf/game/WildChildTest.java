/*
 * Walks a roleId 135 player through two rounds. The first 2000 push opens a SkillExPopup, and
 * tapping seat 1 sends skill 135 at seat 1. A push then lists seat 1 in outPlayers, and on the
 * next round tapping seat 2 sends skill 100 at seat 2.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.SkillExPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WildChildTest extends RoomScreen {
    @Test
    public void wildChildTakesTheTappedSeatAsModelAndKnifesOnceTheModelDies() throws Exception {
        enter(8, 9);
        push(1020, 200, 1, "{\"roleId\":135}");
        push(2000, 300, 1, "{}");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SkillExPopup);
        chooseSeat(1);
        Wait.until(() -> !skillsSent().isEmpty());
        String model = skillsSent().get(0);
        assertTrue(model, model.contains("\"skillCode\":135") && model.contains("\"targetSeatIndex\":1"));

        // outPlayers names seat 1, the seat picked above, and outReasons maps that seat to 5.
        push(3000, 500, 1, "{\"outPlayers\":[1],\"outReasons\":{\"1\":5}}");
        push(2000, 300, 2, "{}");
        chooseSeat(2);
        // The first entry is already there, so the wait is for a second one rather than for a
        // non-empty list.
        Wait.until(() -> skillsSent().size() > 1);
        // Reads the newest entry, because index 0 still holds the skill 135 sent in the first
        // round.
        String kill = skillsSent().get(skillsSent().size() - 1);
        assertTrue(kill, kill.contains("\"skillCode\":100") && kill.contains("\"targetSeatIndex\":2"));
    }
}
