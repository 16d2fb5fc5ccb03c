/*
 * Checks the nightmare's fear skill. Role 170 gets the nightmare popup and sends skill 140 on seat
 * 2 in round 1. In round 2 the same seat is refused with its own toast, and seat 1 is refused as a
 * wolf. Exactly one skill is sent in all.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.NightmareActionPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NightmareTest extends RoomScreen {
    @Test
    public void nightmareFearsTheTappedSeatButNeitherTheSameSeatTwoNightsRunningNorAWolfLater() throws Exception {
        enter(8, 9);
        push(1020, 200, 1, "{\"roleId\":170}");
        push(2000, 301, 1, "{}");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof NightmareActionPopup);
        chooseSeat(2);
        // Only the sent skills are read here, so other recorded actions do not change the count.
        Wait.until(() -> !skillsSent().isEmpty());
        String data = skillsSent().get(0);
        assertTrue(data, data.contains("\"skillCode\":140") && data.contains("\"targetSeatIndex\":2"));

        push(3000, 500, 1, "{}");
        // The round-2 night lists seats 1 and 3 as wolves, which is why choosing seat 1 is refused
        // below.
        push(2000, 301, 2, "{\"allWolfs\":{\"1\":150,\"3\":170}}");
        Thread.sleep(400);
        // A tap alone on last night's target already raises the same-player toast.
        tapSeat(2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_nightmare_same_player), ShadowToast.getTextOfLatestToast());
        chooseSeat(1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_need_choose_player), ShadowToast.getTextOfLatestToast());
        // Neither refusal sent anything, so the round-1 fear is still the only skill sent.
        assertEquals(1, skillsSent().size());
    }
}
