package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.popupwindow.WitchSkillPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WitchTest extends RoomScreen {
    @Test
    public void witchSavesTheSeatTheWolvesKilled() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":110}");
        push(2020, 310, 1, "{\"wolfMurderedPlayer\":1}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof WitchSkillPopup);

        popup.getContentView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> !server.state.gameActions.isEmpty());

        String data = server.state.gameActions.get(0).data;
        assertTrue(data, data.contains("\"skillCode\":115") && data.contains("\"targetSeatIndex\":1"));
    }
}
