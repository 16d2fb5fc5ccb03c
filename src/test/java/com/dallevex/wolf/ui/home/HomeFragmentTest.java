/*
 * Robolectric tests of the home tab of MainActivity against the test server in ServerRule. Each
 * test seeds server state first (board groups, ads, notices, balances, rooms or a custom
 * searchRoom handler), then logs in, builds the main screen and waits for what the home fragment
 * shows or starts. The searchRoom helpers open the search dialog from the home binding, fill it in
 * and submit it, and return the dialog so a test can watch it close. setUp resets GameManager's
 * room-open flag, which the tests share within one process.
 */
package com.dallevex.wolf.ui.home;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.model.wolf.UISearchRoomResponse;
import com.dallevex.wolf.databinding.FragmentHomeBinding;
import com.dallevex.wolf.databinding.ViewDialogSearchRoomBinding;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.ui.room.board.BoardListActivity;
import com.dallevex.wolf.ui.widget.AdsDialog;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.utils.dialog.RecommendGameDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import gameserver.GameState;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Before
    public void setUp() throws Exception {
        // The tests share one process: the room page an earlier one opened is not open here.
        GameManager.getInstance().setRoomActivityOpen(false);
    }

    @Test
    public void dashboardShowsBoardGroupsBannerAndPopupAd() throws Exception {
        // One named board group is seeded, so the list below should hold exactly one item.
        rule.boardGroup(1).name = "newbie";
        // Two ads are seeded, at positions 1 and 2; the test expects both a banner and a popup ad
        // dialog from them.
        rule.server.state.ads.add(ad(1));
        rule.server.state.ads.add(ad(2));
        logIn("13800138002");
        // The notice is stored before the main screen is built, so its first load already sees an
        // unread notice.
        rule.server.state.notices.put(UserManager.getUserId(), new ArrayList<>(Collections.singletonList(new MessageNotice())));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHomeBinding view = DataBindingUtil.getBinding(main.getHomeFragment().getView());
        Wait.until(() -> view.recyclerView.getAdapter().getItemCount() == 1 && view.banner.getAdapter() != null);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AdsDialog);
        Wait.until(() -> main.getHomeFragment().getViewModel().unreadBadgeVisible.get() == View.VISIBLE);
    }

    /**
     * At the start command's size, with unread notices: the board groups keep their place and a tap
     * on one opens the board list; the header shows the coins the server holds for the user.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void withUnreadNoticesTheGroupsShowAndOpenTheBoardList() throws Exception {
        rule.boardGroup(1).name = "newbie";
        logIn("13800138007");
        rule.server.state.notices.put(UserManager.getUserId(), new ArrayList<>(Collections.singletonList(new MessageNotice())));
        // The balance map holds one currency key, "wolfg", with 88, and the header is expected to
        // show it as "88".
        rule.server.state.balances.put(UserManager.getUserId(), new ConcurrentHashMap<>(Collections.singletonMap("wolfg", 88L)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHomeBinding view = DataBindingUtil.getBinding(main.getHomeFragment().getView());
        TextView gold = main.findViewById(R.id.gold_text);
        Wait.until(() -> main.getHomeFragment().getViewModel().unreadBadgeVisible.get() == View.VISIBLE
                && view.recyclerView.getChildCount() == 1 && "88".equals(gold.getText().toString()));

        // At the qualifier's screen size the coins and the group list must actually be laid out
        // visibly, not only be filled.
        assertTrue(gold.isShown() && view.recyclerView.getHeight() > 0);
        // Bindings.tap is used on the first group's row, and the board list must open from it.
        Bindings.tap(view.recyclerView.getChildAt(0));
        Wait.until(() -> startedActivity(BoardListActivity.class) != null);
    }

    @Test
    public void ongoingRoomIsResumed() throws Exception {
        logIn("13800138003");
        // The empty subscriber only triggers the request; the wait below confirms that the server
        // holds the room.
        RoomService.getInstance().createRoom(1, 1).subscribe(response -> { });
        Wait.until(() -> !rule.server.state.rooms.isEmpty());
        // With a room already on the server for this user, opening the main screen must start
        // RoomActivity without any tap.
        Robolectric.buildActivity(MainActivity.class).setup();
        Wait.until(() -> startedActivity(RoomActivity.class) != null);
    }

    @Test
    public void quickMatchRecommendsAWaitingRoom() throws Exception {
        // Room 7 gets a runtime board config, and the main screen is expected to recommend it in a
        // RecommendGameDialog.
        rule.room(7, 0).runtimeBoardConfig = new ShowBoardConfig();
        logIn("13800138004");
        Robolectric.buildActivity(MainActivity.class).setup();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof RecommendGameDialog);
    }

    @Test
    public void searchRoomByNumberOpensIt() throws Exception {
        rule.room(9, 1);
        // The number typed into the search is the room number given to rule.room above.
        searchRoom("13800138006", "9");
        Wait.until(() -> startedActivity(RoomActivity.class) != null);
    }

    /**
     * A search that the server answers with an error and no room tells the error and closes.
     */
    @Test
    public void searchRoomNotFoundTellsItAndCloses() throws Exception {
        // The handler turns every searchRoom answer into ROOM_NOT_FOUND with a message, and the
        // toast must show that message.
        rule.server.handle("wolf_ui", "searchRoom", call -> {
            UISearchRoomResponse response = call.response();
            response.result = GameState.ROOM_NOT_FOUND;
            response.msg = "room not found";
        });
        Dialog dialog = searchRoom("13800138005", "9");
        Wait.until(() -> !dialog.isShowing());
        assertEquals("room not found", ShadowToast.getTextOfLatestToast());
    }

    /** Two failed searches from one home page: the closed first dialog no longer reports the second. */
    @Test
    public void aClosedSearchDialogDoesNotReportTheNextSearch() throws Exception {
        rule.server.handle("wolf_ui", "searchRoom",
                call -> call.<UISearchRoomResponse>response().result = GameState.ROOM_NOT_FOUND);
        logIn("13800138008");
        // Both searches use this one activity and its home fragment, which is what lets the first,
        // closed dialog meet the second search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog first = searchRoom(main, "8");
        Wait.until(() -> !first.isShowing());
        Dialog second = searchRoom(main, "9");
        Wait.until(() -> !second.isShowing());
        // The Statistics log must hold exactly one line with both the search-click path and "0-8";
        // a second one would mean the first dialog also reported the later search.
        assertEquals(1, ShadowLog.getLogsForTag("Statistics").stream()
                .filter(log -> log.msg.contains("usr/click/searchroom") && log.msg.contains("0-8")).count());
    }

    /**
     * Logs in with this phone and searches this room number, with any password, from the home
     * page; answers the search dialog.
     */
    private static Dialog searchRoom(String phone, String roomNo) throws Exception {
        logIn(phone);
        return searchRoom(Robolectric.buildActivity(MainActivity.class).setup().get(), roomNo);
    }

    private static Dialog searchRoom(MainActivity main, String roomNo) {
        FragmentHomeBinding home = DataBindingUtil.getBinding(main.getHomeFragment().getView());
        // imageViewSecond is the home button that opens the search dialog, read back as the latest
        // dialog.
        home.imageViewSecond.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewDialogSearchRoomBinding search = Bindings.of(dialog.getWindow());
        search.firstEditText.setText(roomNo);
        // The second field takes the password, and any text is accepted here.
        search.secondEditText.setText("any");
        // The dialog is returned right after submitting, so the caller decides what to wait for.
        search.iconButton.performClick();
        return dialog;
    }

    private static ShowAds ad(int position) {
        ShowAds ad = new ShowAds();
        ad.id = position;
        ad.position = position;
        // The ad image URL points at the loopback address, named by the ad's position.
        ad.resourceUrl = "http://127.0.0.1/ad" + position + ".png";
        return ad;
    }
}
