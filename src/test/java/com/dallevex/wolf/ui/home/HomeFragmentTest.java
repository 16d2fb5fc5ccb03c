package com.dallevex.wolf.ui.home;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.dallevex.wolf.data.model.wolf.RoomBoardInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.databinding.FragmentHomeBinding;
import com.dallevex.wolf.databinding.ViewDialogSearchRoomBinding;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.ui.widget.AdsDialog;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.utils.dialog.RecommendGameDialog;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start().pointSdkAtThis();
        // The tests share one process: the room page an earlier one opened is not open here.
        GameManager.getInstance().setRoomActivityOpen(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dashboardShowsBoardGroupsBannerAndPopupAd() throws Exception {
        BoardGroup group = new BoardGroup();
        group.id = 1;
        group.name = "newbie";
        server.state.boardGroups.add(group);
        server.state.ads.add(ad(1));
        server.state.ads.add(ad(2));
        logIn("13800138002");
        server.state.notices.put(UserManager.getUserId(), new ArrayList<>(Collections.singletonList(new MessageNotice())));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHomeBinding view = DataBindingUtil.getBinding(main.getHomeFragment().getView());
        Wait.until(() -> view.recyclerView.getAdapter().getItemCount() == 1 && view.banner.getAdapter() != null);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AdsDialog);
        Wait.until(() -> main.getHomeFragment().getViewModel().unreadBadgeVisible.get() == View.VISIBLE);
    }

    @Test
    public void ongoingRoomIsResumed() throws Exception {
        logIn("13800138003");
        RoomService.getInstance().createRoom2(1, 1).subscribe(response -> { });
        Wait.until(() -> !server.state.rooms.isEmpty());
        Robolectric.buildActivity(MainActivity.class).setup();
        Wait.until(() -> startedActivity(RoomActivity.class) != null);
    }

    @Test
    public void quickMatchRecommendsAWaitingRoom() throws Exception {
        RoomInfo room = new RoomInfo();
        room.id = 7;
        room.roomNo = 7;
        room.players = new ArrayList<>();
        room.roomBoardInfo = new RoomBoardInfo();
        room.runtimeBoardConfig = new ShowBoardConfig();
        server.state.rooms.put(room.id, room);
        logIn("13800138004");
        Robolectric.buildActivity(MainActivity.class).setup();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof RecommendGameDialog);
    }

    @Test
    public void searchRoomByNumberOpensIt() throws Exception {
        RoomInfo room = new RoomInfo();
        room.id = 9;
        room.roomNo = 9;
        room.status = 1;
        room.players = new ArrayList<>();
        room.roomBoardInfo = new RoomBoardInfo();
        server.state.rooms.put(room.id, room);
        logIn("13800138006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHomeBinding home = DataBindingUtil.getBinding(main.getHomeFragment().getView());
        home.imageViewSecond.performClick();
        ViewDialogSearchRoomBinding search = DataBindingUtil.getBinding(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        search.firstEditText.setText("9");
        search.secondEditText.setText("any");
        search.iconButton.performClick();
        Wait.until(() -> startedActivity(RoomActivity.class) != null);
    }

    private static ShowAds ad(int position) {
        ShowAds ad = new ShowAds();
        ad.id = position;
        ad.position = position;
        ad.resourceUrl = "http://127.0.0.1/ad" + position + ".png";
        return ad;
    }
}
