/*
 * Checks the seer's night check. Role 105 gets the skill popup on night message 2000. Choosing
 * seat 2, the player's own seat, is refused. Choosing seat 1 sends one USE_SKILL action with skill
 * 105 and target 1.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.SkillExPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NightActionTest extends RoomScreen {
    @Test
    public void seerNightActionSendsTheCheckOfTheTappedSeatButNotOfHerOwn() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":105}");
        push(2000, 300, 1, "{}");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SkillExPopup);

        // Seat 2 is refused with the need-choose-player toast, and nothing is sent for it.
        chooseSeat(2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_need_choose_player), ShadowToast.getTextOfLatestToast());
        chooseSeat(1);
        Wait.until(() -> !server.state.gameActions.isEmpty());

        GameAction action = server.state.gameActions.get(0);
        assertEquals(GameStage.USE_SKILL.getCode(), action.code);
        // The skill code matches the role id 105 here, and the target is the seat chosen second.
        assertTrue(action.data, action.data.contains("\"skillCode\":105") && action.data.contains("\"targetSeatIndex\":1"));
    }
}
