/*
 * Checks the board filter dialog opened from the square tab. Its level tabs swap between selected
 * and normal background drawables as one is tapped, and choosing a group without boards empties
 * the choices left from the group before. openFilter logs in, opens the main screen, waits for
 * home's board groups, switches to the square tab, shows the dialog and returns the binding read
 * from the dialog's window.
 */
package com.dallevex.wolf.ui.square;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.databinding.ViewBoardFilterBinding;
import com.dallevex.wolf.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BoardTabsTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void filterDialogTabsShowWhichLevelIsSelected() throws Exception {
        // Groups 1 to 3 have no boards, giving one group for each of the three level tabs.
        for (long id = 1; id <= 3; id++) {
            rule.boardGroup(id);
        }
        ViewBoardFilterBinding filter = openFilter("13800138011");
        filter.executePendingBindings();
        // Right after opening, the first tab carries the newbie selected background.
        assertEquals(R.drawable.bg_board_tab_newbie_selected, background(filter.boardType.getChildAt(0)));

        filter.boardType.getChildAt(1).performClick();
        // executePendingBindings applies the new selection to the tab backgrounds immediately,
        // instead of on the next frame.
        filter.executePendingBindings();

        assertEquals(R.drawable.bg_board_tab_newbie_normal, background(filter.boardType.getChildAt(0)));
        assertEquals(R.drawable.bg_board_tab_middle_selected, background(filter.boardType.getChildAt(1)));
        assertEquals(R.drawable.bg_board_tab_high_normal, background(filter.boardType.getChildAt(2)));
    }

    @Test
    public void aGroupWithNoBoardsClearsTheListOfTheGroupBefore() throws Exception {
        // Group 1 has boards 11 and 12, and group 2 has none.
        rule.boardGroup(1, 11, 12);
        rule.boardGroup(2);
        ViewBoardFilterBinding filter = openFilter("13800138013");
        BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) filter.recyclerView.getAdapter();
        // The two choices are group 1's boards.
        Wait.until(() -> choices.getData().size() == 2);

        filter.boardType.getChildAt(1).performClick();

        // Tab 1 selects group 2, and the list must empty rather than keep group 1's two boards.
        Wait.until(() -> choices.getData().isEmpty());
    }

    private static int background(View tab) {
        // Compares backgrounds by the resource id the drawable was created from, so the tests
        // assert on drawable resource ids.
        return shadowOf(tab.getBackground()).getCreatedFromResId();
    }

    /** Logs in, opens the square tab and its board filter dialog. */
    private static ViewBoardFilterBinding openFilter(String phone) throws Exception {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until home has loaded the board groups before switching to the square tab.
        Wait.until(() -> main.getHomeFragment().getViewModel().getBoardGroups().getValue() != null);
        // Tab index 1 is the square, which is added under the tag "tab_square".
        main.selectTab(1);
        SquareFragment square = (SquareFragment) main.getSupportFragmentManager().findFragmentByTag("tab_square");
        square.getViewModel().showFilterDialog();
        return Bindings.of(ShadowDialog.getLatestDialog().getWindow());
    }
}
