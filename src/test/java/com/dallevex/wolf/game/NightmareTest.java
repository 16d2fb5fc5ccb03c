package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.NightmareActionPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NightmareTest extends RoomScreen {
    @Test
    public void nightmareFearsTheTappedSeatButNotTheSameSeatTwoNightsRunning() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":170}");
        push(2000, 301, 1, "{}");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof NightmareActionPopup);
        chooseSeat(1);
        waitFor(() -> !skillsSent().isEmpty());
        String data = skillsSent().get(0);
        assertTrue(data, data.contains("\"skillCode\":140") && data.contains("\"targetSeatIndex\":1"));

        push(3000, 500, 1, "{}");
        push(2000, 301, 2, "{}");
        Thread.sleep(400);
        tapSeat(1);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_nightmare_same_player), ShadowToast.getTextOfLatestToast());
        assertEquals(1, skillsSent().size());
    }
}
