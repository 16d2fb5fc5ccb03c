/*
 * Checks the friends tab of MainActivity against server state that setUp fills in: three users, a
 * mutual friendship of 7 and 8, a pending request from 9 to 7, and one private message from 8 to
 * 7. Each test finds list rows by the nickname or text they show. It then clicks a button in that
 * row or changes server state, and polls the server state or the view tree until the expected
 * change appears.
 */
package com.dallevex.wolf.ui.friends;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.domi.YtRequestHeader;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomUser;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.widget.HyperRecyclerView;
import com.dallevex.wolf.ui.widget.navigation.BottomNavigationViewEx;
import com.dallevex.wolf.utils.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The friends tab of the main screen, against the server stand-in: user 7 is logged in, 8 is a
 * friend and 9 asks to be one.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTabTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        user(7, "Me");
        user(8, "Wolfie");
        user(9, "Fox");
        // Friendship is kept in both users' sets, so 7 and 8 are each added to the other's set.
        // The request is stored only under its receiver, 7.
        rule.server.state.friends.computeIfAbsent(7L, uid -> ConcurrentHashMap.newKeySet()).add(8L);
        rule.server.state.friends.computeIfAbsent(8L, uid -> ConcurrentHashMap.newKeySet()).add(7L);
        rule.server.state.friendRequests.computeIfAbsent(7L, uid -> ConcurrentHashMap.newKeySet()).add(9L);
        YtSendPrivateMsgReq message = new YtSendPrivateMsgReq();
        message.tHeader = new YtRequestHeader();
        message.tHeader.lRequestUid = 8;
        message.lMsgToUid = 7;
        message.sMsgContent = "see you";
        // Key 0 is the message id that conversationListDropsARecalledMessage later recalls.
        rule.server.state.privateMessages.put(0L, message);
        UserManager.setUserId(7);
        UserManager.saveUserId();
        ConnectionManager.getInstance().onLoginSuccess();
        // After the activity is built, the bottom bar switches to the friends tab and its pager to
        // page 1, before any test searches the pager.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationViewEx) activity.findViewById(R.id.navigation_bar)).setSelectedItemId(R.id.item_bottom_friends);
        ((ViewPager) activity.findViewById(R.id.friends_view_pager)).setCurrentItem(1);
    }

    @Test
    public void listsFriendsAndRequests() throws Exception {
        Wait.until(() -> row("Wolfie") != null && row("Fox") != null);
    }

    @Test
    public void agreeMakesAFriend() throws Exception {
        click("Fox", R.id.button_accept);
        // Accepting must both add 9 to 7's friend set and empty 7's request set. The sets for 7
        // exist from setUp, so neither get returns null here.
        Wait.until(() -> rule.server.state.friends.get(7L).contains(9L) && rule.server.state.friendRequests.get(7L).isEmpty());
    }

    @Test
    public void refuseDropsTheRequest() throws Exception {
        click("Fox", R.id.button_refuse);
        Wait.until(() -> rule.server.state.friendRequests.get(7L).isEmpty());
        // Refusing must empty the requests without adding a friendship.
        assertFalse(rule.server.state.friends.get(7L).contains(9L));
    }

    @Test
    public void refreshDropsARequestHandledElsewhere() throws Exception {
        Wait.until(() -> row("Fox") != null);
        // The request is removed on the server only, so only the refresh can make the Fox row
        // disappear. The Wolfie row must stay.
        rule.server.state.friendRequests.get(7L).clear();
        ((HyperRecyclerView) activity.findViewById(R.id.friends_list)).autoRefresh();
        Wait.until(() -> row("Fox") == null && row("Wolfie") != null);
    }

    @Test
    public void followEntersTheFriendsRoom() throws Exception {
        RoomInfo room = new RoomInfo();
        room.id = 1001;
        room.players = new ArrayList<>();
        room.players.add(new RoomUser());
        room.players.get(0).user = rule.server.state.users.get(8L);
        rule.server.state.rooms.put(room.id, room);
        click("Wolfie", R.id.button_follow_room);
        // Following succeeds once the server's room 1001 lists two players: friend 8 first and
        // user 7 second.
        Wait.until(() -> room.players.size() == 2 && room.players.get(1).user.udbId == 7);
    }

    @Test
    public void conversationListDropsARecalledMessage() throws Exception {
        // The recall is pushed only after both the message row is shown and user 7 is linked.
        Wait.until(() -> row("see you") != null && rule.server.isLinked(7));
        rule.server.social.recall(0L);
        Wait.until(() -> row("see you") == null);
    }

    /**
     * Waits for the row, looks it up again, and clicks the view with the given id inside it. The
     * button must therefore sit under the same parent as the nickname text.
     */
    private void click(String nick, int button) throws Exception {
        Wait.until(() -> row(nick) != null);
        row(nick).findViewById(button).performClick();
    }

    private View row(String nick) {
        return row(activity.findViewById(R.id.friends_view_pager), nick);
    }

    /**
     * Depth-first search that returns the parent of the first TextView whose whole text equals
     * nick, or null if none matches. For example, a "Fox" label inside a row layout yields that
     * row layout. A view that is neither a match nor a ViewGroup ends its branch.
     */
    private static View row(View view, String nick) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(nick)) {
            return (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), nick);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * Registers a user with the given id and nickname in the server's user map.
     */
    private void user(long uid, String nick) {
        BaseUserInfo user = new BaseUserInfo();
        user.udbId = uid;
        user.nickName = nick;
        rule.server.state.users.put(uid, user);
    }
}
