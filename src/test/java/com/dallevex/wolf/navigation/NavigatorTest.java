package com.dallevex.wolf.navigation;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.RoomBoardInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewDialogEnterRoomErrorBinding;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.utils.dialog.EnterRoomErrorDialog;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start().pointSdkAtThis();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void enteringAGameUnderWayShowsTheErrorDialogWhichOffersToWatch() throws Exception {
        RoomInfo room = new RoomInfo();
        room.id = 8;
        room.roomNo = 8;
        room.status = 1;
        room.players = new ArrayList<>();
        room.roomBoardInfo = new RoomBoardInfo();
        server.state.rooms.put(room.id, room);
        logIn("13800138005");
        Robolectric.buildActivity(MainActivity.class).setup();

        Navigator.enterRoom(8);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof EnterRoomErrorDialog);
        ViewDialogEnterRoomErrorBinding view = DataBindingUtil.getBinding(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("8", view.textRoomNo.getText().toString());
        view.buttonConform.performClick();
        Wait.until(() -> startedActivity(RoomActivity.class) != null);
    }
}
