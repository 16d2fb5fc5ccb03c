package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.game.GameManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class SeatTapTest extends RoomScreen {
    @Before
    public void leaveTheEarlierRoom() {
        // The tests of a class share a process and the server: the room an earlier one entered is
        // still the app's, and holds its players.
        server.state.rooms.clear();
        GameManager.getInstance().clearRoomState();
    }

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

    /**
     * A twelve-player room at the start command's size: the last seat of the right column shows,
     * and a tap on it opens its player's dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTwelfthSeatShowsAndATapOpensItsDialog() throws Exception {
        server.state.user(18).nickName = "twelfth";
        enter(8, 9, 10, 11, 12, 13, 14, 15, 16, 17, ME, 18);

        Bindings.tap(column(12).findViewHolderForAdapterPosition(5).itemView);
        Dialog player = ShadowDialog.getLatestDialog();
        assertEquals("twelfth", ((TextView) player.findViewById(R.id.tv_nick_name)).getText().toString());
    }
}
