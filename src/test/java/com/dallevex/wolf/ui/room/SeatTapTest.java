package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.databinding.ViewRoomBarrageControlBinding;
import com.dallevex.wolf.databinding.ViewRoomBottomBinding;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.widget.BarrageControlView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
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
     * and a tap on it opens its player's dialog; holding the talk button opens the mic, the chat
     * button beside the barrage toggle opens the chat input, and the toggle switches barrage.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTwelfthSeatShowsAndATapOpensItsDialog() throws Exception {
        server.state.user(18).nickName = "twelfth";
        enter(8, 9, 10, 11, 12, 13, 14, 15, 16, 17, ME, 18);

        Bindings.tap(column(12).findViewHolderForAdapterPosition(5).itemView);
        Dialog player = ShadowDialog.getLatestDialog();
        assertEquals("twelfth", ((TextView) player.findViewById(R.id.tv_nick_name)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View talk = DataBindingUtil.<ViewRoomBottomBinding>getBinding(binding().roomBottomView.getChildAt(0)).giftTextView;
        int[] at = new int[2];
        talk.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        talk.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                at[0] + talk.getWidth() / 2f, at[1] + talk.getHeight() / 2f, 0));
        assertFalse(MicManager.getInstance().isMicMuted());
        talk.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP,
                at[0] + talk.getWidth() / 2f, at[1] + talk.getHeight() / 2f, 0));

        ViewRoomBarrageControlBinding barrage = DataBindingUtil.getBinding(
                views(activity.getWindow().getDecorView(), BarrageControlView.class).get(0).getChildAt(0));
        Bindings.tap(barrage.chairmanButton);
        assertEquals(true, activity.getRoomViewModel().chatOpen.getValue());
        Bindings.tap(barrage.barrageButton);
        assertEquals(false, activity.getRoomViewModel().barrageEnabled.get());
    }
}
