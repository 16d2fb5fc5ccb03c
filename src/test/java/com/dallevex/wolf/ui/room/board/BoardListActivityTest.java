/*
 * Exercises the board list reached from the home screen. Tapping a board creates a room on that
 * board, and a page that failed to load returns when the load-more footer is tapped. Each test
 * logs in through ServerRule, starts MainActivity, waits for the home board groups and opens the
 * first group's list. Robolectric does not launch started activities, so the list and the room are
 * found through the intents the app starts.
 */
package com.dallevex.wolf.ui.room.board;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdResponse;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.room.RoomActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BoardListActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void boardListOfTheHomeGroupsCreatesARoomOnTheBoardTapped() throws Exception {
        // Group 1 holds board config 11, so the created room must carry that config id.
        rule.boardGroup(1, 11);
        Intent intent = openBoardList();

        tapFirstBoard(intent);
        // The first room in the server's map is taken as the one just created, which holds while
        // this test creates no other.
        assertEquals(11, rule.server.state.rooms.values().iterator().next().roomBoardInfo.boardConfigId);
    }

    /**
     * A later page that fails loads on the retry (a tap on the load-more footer).
     */
    @Test
    public void aFailedPageLoadsOnRetry() throws Exception {
        // Twenty boards, ids 1 to 20, fill the first page.
        long[] boards = new long[20];
        for (int i = 0; i < boards.length; i++) {
            boards[i] = i + 1;
        }
        rule.boardGroup(1, boards);
        AtomicInteger secondPageAsked = new AtomicInteger();
        // Replaces the server's handler for this call: page 0 returns the group's boards, and page
        // 1 fails with result -1 the first time. The next page 1 request returns one empty board,
        // so the list ends at 21 items.
        rule.server.handle("wolf_ui", "getBoardConfigsByGroupId", call -> {
            UIGetBoardConfigsByGroupIdResponse response = call.response();
            int page = call.<UIGetBoardConfigsByGroupIdRequest>request().page.curPage;
            // The stored boards go out as a copy, so adding to the response never changes the
            // group's list.
            response.data = new ArrayList<>(page == 0 ? rule.server.state.boardConfigs.get(1L) : new ArrayList<>());
            // getAndIncrement counts page 1 requests, so only the first one, seen as 0, fails.
            if (page == 1 && secondPageAsked.getAndIncrement() == 0) {
                response.result = -1;
            } else if (page == 1) {
                response.data.add(new ShowBoardConfig());
            }
        });
        Intent intent = openBoardList();
        BoardListActivity boardList = Robolectric.buildActivity(BoardListActivity.class, intent).setup().get();
        // recycler_view is a container, and the loop keeps its last RecyclerView child.
        ViewGroup hyper = boardList.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView found = null;
        for (int i = 0; i < hyper.getChildCount(); i++) {
            found = hyper.getChildAt(i) instanceof RecyclerView ? (RecyclerView) hyper.getChildAt(i) : found;
        }
        RecyclerView list = found;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
        // More than 20 items means the twenty boards plus the load-more footer at position 20.
        Wait.until(() -> adapter.getItemCount() > 20);
        // Scrolling to the footer starts the page 1 load, which fails the first time.
        list.scrollToPosition(20);
        Wait.until(() -> loadMore.getLoadMoreStatus() == LoadMoreStatus.Fail);
        Wait.until(() -> list.findViewHolderForAdapterPosition(20) != null);
        // Tapping the failed footer retries page 1; it returns one board and the status becomes
        // End.
        list.findViewHolderForAdapterPosition(20).itemView.performClick();
        Wait.until(() -> loadMore.getLoadMoreStatus() == LoadMoreStatus.End);
        // Twenty boards from page 0 and one from the retried page 1.
        assertEquals(21, adapter.getData().size());
    }

    /**
     * Opens the board list of this intent, taps its first board and waits for the room to open.
     */
    static void tapFirstBoard(Intent intent) throws InterruptedException {
        BoardListActivity boardList = Robolectric.buildActivity(BoardListActivity.class, intent).setup().get();
        // Same search as in aFailedPageLoadsOnRetry: the last RecyclerView child of the container
        // is the list.
        ViewGroup hyper = boardList.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView list = null;
        for (int i = 0; i < hyper.getChildCount(); i++) {
            list = hyper.getChildAt(i) instanceof RecyclerView ? (RecyclerView) hyper.getChildAt(i) : list;
        }
        RecyclerView shown = list;
        // Both data and a laid-out first holder are needed before the first row can be tapped.
        Wait.until(() -> shown.getAdapter().getItemCount() > 0 && shown.findViewHolderForAdapterPosition(0) != null);
        shown.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The room opening is seen as a RoomActivity intent among the started activities.
        Wait.until(() -> startedActivity(RoomActivity.class) != null);
    }

    /** Logs in and opens the board list of the first home group; returns the intent that starts it. */
    private static Intent openBoardList() throws Exception {
        logIn("13800138008");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel home = main.getHomeFragment().getViewModel();
        // The list is opened at index 0 only once the board groups have loaded.
        Wait.until(() -> home.getBoardGroups().getValue() != null);
        home.openBoardListPage(0);
        Intent[] intent = new Intent[1];
        // The intent is caught inside the wait through a one-element array, since a lambda cannot
        // assign a local variable.
        Wait.until(() -> (intent[0] = startedActivity(BoardListActivity.class)) != null);
        return intent[0];
    }
}
