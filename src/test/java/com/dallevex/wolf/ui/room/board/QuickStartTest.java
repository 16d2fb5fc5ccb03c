package com.dallevex.wolf.ui.room.board;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static com.dallevex.wolf.ui.room.board.BoardListActivityTest.tapFirstBoard;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.CreateRoomParam;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.databinding.FragmentHomeBinding;
import com.dallevex.wolf.ui.MainActivity;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A board group tapped on home opens its quick start: tapping a board there matches the player
 * into a waiting room of that board.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickStartTest {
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
    public void quickStartOfAHomeGroupSeatsThePlayerInAWaitingRoomOfTheBoardTapped() throws Exception {
        BoardGroup group = new BoardGroup();
        group.id = 2;
        server.state.boardGroups.add(group);
        ShowBoardConfig board = new ShowBoardConfig();
        board.id = 12;
        server.state.boardConfigs.put(group.id, new ArrayList<>(Collections.singletonList(board)));
        CreateRoomParam param = new CreateRoomParam();
        param.boardGroupId = group.id;
        param.boardConfigId = board.id;
        RoomInfo waiting = server.state.createRoom(99, param);
        logIn("13800138009");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = DataBindingUtil.<FragmentHomeBinding>getBinding(main.getHomeFragment().getView()).recyclerView;
        Wait.until(() -> groups.findViewHolderForAdapterPosition(0) != null);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] intent = new Intent[1];
        Wait.until(() -> (intent[0] = startedActivity(BoardListActivity.class)) != null);

        tapFirstBoard(intent[0]);
        assertEquals(2, waiting.players.size());
        assertEquals(1, server.state.rooms.size());
    }
}
