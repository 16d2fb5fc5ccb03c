package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SeatTapTest extends RoomScreen {
    @Test
    public void hostTapsASeatAndKicksItsPlayerAfterConfirming() throws Exception {
        server.state.user(8).nickName = "wolfie";
        enter(ME, 8);

        tapSeat(2);
        Dialog player = ShadowDialog.getLatestDialog();
        assertEquals("wolfie", ((TextView) player.findViewById(R.id.tv_nick_name)).getText().toString());
        player.findViewById(R.id.btn_kick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Wait.until(() -> room.players.size() == 1);

        assertEquals(ME, room.players.get(0).user.udbId);
    }
}
