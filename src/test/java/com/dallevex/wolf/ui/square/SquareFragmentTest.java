/*
 * Seeds one board group with boards 11 and 12 and three rooms, two with status 0 and one with
 * status 1, then checks the square's lobby. The status 0 page lists two rooms and the status 1
 * page lists one. Picking the first board in the filter dialog and confirming narrows the status 0
 * page to one room. Lists load asynchronously, so every count goes through rooms() inside
 * Wait.until, and rooms() returns -1 until the list exists.
 */
package com.dallevex.wolf.ui.square;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.RoomBoardInfo;
import com.dallevex.wolf.databinding.FragmentSquareBinding;
import com.dallevex.wolf.databinding.ViewBoardFilterBinding;
import com.dallevex.wolf.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void lobbyListsWaitingAndGamingRoomsAndFiltersByBoard() throws Exception {
        rule.boardGroup(1, 11, 12);
        // Rooms 1 and 2 have status 0 on boards 11 and 12, and room 3 has status 1 on board 11.
        room(1, 0, 11);
        room(2, 0, 12);
        room(3, 1, 11);
        logIn("13800138009");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> main.getHomeFragment().getViewModel().getBoardGroups().getValue() != null);
        main.selectTab(1);
        Wait.until(() -> rooms(main, 0) == 2);
        SquareFragment square = (SquareFragment) main.getSupportFragmentManager().findFragmentByTag("tab_square");
        FragmentSquareBinding view = DataBindingUtil.getBinding(square.getView());
        // Page 1 must be selected so its RoomListFragment has a view, because rooms() returns -1
        // for a page without one.
        view.viewPager.setCurrentItem(1);
        Wait.until(() -> rooms(main, 1) == 1);

        // Returns to page 0, whose count is the one the filter must narrow.
        view.viewPager.setCurrentItem(0);
        square.getViewModel().showFilterDialog();
        ViewBoardFilterBinding filter = Bindings.of(ShadowDialog.getLatestDialog().getWindow());
        BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) filter.recyclerView.getAdapter();
        Wait.until(() -> choices.getData().size() == 2);
        // Calls the adapter's item click listener with position 0 directly, picking the first
        // board choice as a tap on that row would.
        choices.getOnItemClickListener().onItemClick(choices, filter.recyclerView, 0);
        filter.btnConfirm.performClick();
        // Two status 0 rooms sit on different boards, so filtering by either board leaves exactly
        // one.
        Wait.until(() -> rooms(main, 0) == 1);
    }

    /**
     * Takes the room the rule creates with this id and status and points its board info at group 1
     * and the given board config, so filtering by board can tell the rooms apart.
     */
    private void room(long id, int status, long boardConfigId) {
        RoomBoardInfo board = rule.room(id, status).roomBoardInfo;
        board.boardGroupId = 1;
        board.boardConfigId = boardConfigId;
    }

    /**
     * How many rooms the square's list of the rooms of this status shows, or -1 before it shows.
     */
    private static int rooms(MainActivity main, int status) {
        Fragment square = main.getSupportFragmentManager().findFragmentByTag("tab_square");
        // The square fragment is not added until its tab is selected.
        if (square == null) {
            return -1;
        }
        for (Fragment fragment : square.getChildFragmentManager().getFragments()) {
            // A page matches on its "room_status" argument. It also needs a view, since pages the
            // pager has not created yet have none.
            if (fragment instanceof RoomListFragment && fragment.getArguments().getInt("room_status") == status
                    && fragment.getView() != null) {
                RecyclerView list = recyclerIn(fragment.getView());
                // Gives -1 if the view holds no list yet, otherwise the size of the adapter's
                // data.
                return list == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
            }
        }
        return -1;
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null. The
     * view itself is checked first, so a list that is the fragment's root is returned directly.
     */
    private static RecyclerView recyclerIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // Putting the instanceof test in the loop condition ends the loop at once for a view that
        // is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
