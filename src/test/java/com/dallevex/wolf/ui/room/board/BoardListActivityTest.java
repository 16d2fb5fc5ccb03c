package com.dallevex.wolf.ui.room.board;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.room.RoomActivity;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoardListActivityTest {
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
    public void boardListOfTheHomeGroupsCreatesARoomOnTheBoardTapped() throws Exception {
        BoardGroup group = new BoardGroup();
        group.id = 1;
        server.state.boardGroups.add(group);
        ShowBoardConfig board = new ShowBoardConfig();
        board.id = 11;
        List<ShowBoardConfig> boards = new ArrayList<>();
        boards.add(board);
        server.state.boardConfigs.put(group.id, boards);
        logIn("13800138008");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel home = main.getHomeFragment().getViewModel();
        Wait.until(() -> home.getBoardGroups().getValue() != null);
        home.openBoardListPage(0);
        Intent[] intent = new Intent[1];
        Wait.until(() -> (intent[0] = startedActivity(BoardListActivity.class)) != null);

        tapFirstBoard(intent[0]);
        assertEquals(11, server.state.rooms.values().iterator().next().roomBoardInfo.boardConfigId);
    }

    /**
     * Opens the board list of this intent, taps its first board and waits for the room to open.
     */
    static void tapFirstBoard(Intent intent) throws InterruptedException {
        BoardListActivity boardList = Robolectric.buildActivity(BoardListActivity.class, intent).setup().get();
        ViewGroup hyper = boardList.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView list = null;
        for (int i = 0; i < hyper.getChildCount(); i++) {
            list = hyper.getChildAt(i) instanceof RecyclerView ? (RecyclerView) hyper.getChildAt(i) : list;
        }
        RecyclerView shown = list;
        Wait.until(() -> shown.getAdapter().getItemCount() > 0 && shown.findViewHolderForAdapterPosition(0) != null);
        shown.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> startedActivity(RoomActivity.class) != null);
    }
}
