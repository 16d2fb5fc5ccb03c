/*
 * Seeds the fake server with one board group and one waiting room on it, logs a user in, opens the
 * main screen and taps the first home group, then taps the first board in the board list that tap
 * starts. The assertions only pass if quick start reuses the existing room. The room must gain a
 * second player, the creator plus this user, and the server must still hold one room, so creating
 * a fresh room would fail the test.
 */
package com.dallevex.wolf.ui.room.board;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static com.dallevex.wolf.ui.room.board.BoardListActivityTest.tapFirstBoard;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.CreateRoomParam;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.FragmentHomeBinding;
import com.dallevex.wolf.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A board group tapped on home opens its quick start: tapping a board there matches the player
 * into a waiting room of that board.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickStartTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void quickStartOfAHomeGroupSeatsThePlayerInAWaitingRoomOfTheBoardTapped() throws Exception {
        // Group 2 with board config 12 matches the room param below, so the board tapped later is
        // the board of the waiting room.
        rule.boardGroup(2, 12);
        CreateRoomParam param = new CreateRoomParam();
        param.boardGroupId = 2;
        param.boardConfigId = 12;
        // User 99 creates the room, so it already holds one player before the logged-in user
        // joins.
        RoomInfo waiting = rule.server.state.createRoom(99, param);
        logIn("13800138009");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = DataBindingUtil.<FragmentHomeBinding>getBinding(main.getHomeFragment().getView()).recyclerView;
        // The home list binds asynchronously, and position 0 is the only group seeded.
        Wait.until(() -> groups.findViewHolderForAdapterPosition(0) != null);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A one-element array lets the lambda in the wait store the started intent, since a lambda
        // cannot assign a local variable.
        Intent[] intent = new Intent[1];
        Wait.until(() -> (intent[0] = startedActivity(BoardListActivity.class)) != null);

        tapFirstBoard(intent[0]);
        assertEquals(2, waiting.players.size());
        assertEquals(1, rule.server.state.rooms.size());
    }
}
