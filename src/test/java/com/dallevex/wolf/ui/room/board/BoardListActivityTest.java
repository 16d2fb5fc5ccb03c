package com.dallevex.wolf.ui.room.board;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.room.RoomActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardListActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void boardListOfTheHomeGroupsCreatesARoomOnTheBoardTapped() throws Exception {
        rule.boardGroup(1, 11);
        logIn("13800138008");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel home = main.getHomeFragment().getViewModel();
        Wait.until(() -> home.getBoardGroups().getValue() != null);
        home.openBoardListPage(0);
        Intent[] intent = new Intent[1];
        Wait.until(() -> (intent[0] = startedActivity(BoardListActivity.class)) != null);

        tapFirstBoard(intent[0]);
        assertEquals(11, rule.server.state.rooms.values().iterator().next().roomBoardInfo.boardConfigId);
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
