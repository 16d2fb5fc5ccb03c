/*
 * Checks that a roleId 135 player who picked seat 1 sees no showing SkillExPopup on the next
 * round's push when the vote pushes seat 2 out instead.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.SkillExPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WildChildOtherExileTest extends RoomScreen {
    @Test
    public void wildChildGetsNoKnifeWhenAnotherSeatThanTheModelIsExiled() throws Exception {
        enter(8, 9);
        push(1020, 200, 1, "{\"roleId\":135}");
        push(2000, 300, 1, "{}");
        chooseSeat(1);
        // The pick of seat 1 must reach the server before the vote, so the test waits for it here.
        Wait.until(() -> !skillsSent().isEmpty());

        // The vote-out list names seat 2, not the chosen seat 1.
        push(3020, 540, 1, "{\"voteOuts\":[2]}");
        push(2000, 300, 2, "{}");

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Passes when the latest popup is another kind, or a SkillExPopup that is not showing; a
        // null popup also passes, since instanceof is false for null.
        assertFalse(popup instanceof SkillExPopup && popup.isShowing());
    }
}
