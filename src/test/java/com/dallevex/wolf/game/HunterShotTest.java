package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HunterShotTest extends RoomScreen {
    @Test
    public void hunterKilledAtNightShootsTheTappedSeat() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":115}");
        push(3000, 500, 1, "{\"outPlayers\":[2],\"outReasons\":{\"2\":5}}");
        push(5101, 505, 1, "{\"seatIndex\":2}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Thread.sleep(400);

        tapSeat(1);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> !server.state.gameActions.isEmpty());

        String data = server.state.gameActions.get(0).data;
        assertTrue(data, data.contains("\"skillCode\":120") && data.contains("\"targetSeatIndex\":1"));
    }
}
