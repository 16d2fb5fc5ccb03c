/*
 * Builds room 1001 with no players on the rule's server, signs in user 7 and starts MainActivity.
 * It then pushes a private message from user 8 whose sExtraInfo is an INVITE_GAME ImMessageInfo in
 * JSON carrying that room. setUp returns once the banner's accept button exists. One test accepts
 * and expects user 7 seated and the banner gone; the other refuses and expects the banner gone and
 * message 99 acknowledged.
 */
package com.dallevex.wolf.manager;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.domi.YtMsgInfo;
import com.dallevex.wolf.data.model.domi.YtPrivateMsgNotice;
import com.dallevex.wolf.data.model.domi.YtURI;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.entity.ImMessageInfo;
import com.dallevex.wolf.im.MessageType;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * User 8 invites user 7, who is on the main screen, into room 1001: the invite banner shows over
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteNoticeTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final RoomInfo room = new RoomInfo();

    @Before
    public void setUp() throws Exception {
        room.id = 1001;
        // players starts empty so the accept test can wait for exactly one entry.
        room.players = new ArrayList<>();
        // The room is put into the server's state under its id so accepting the invite can find
        // it.
        rule.server.state.rooms.put(room.id, room);
        UserManager.setUserId(7);
        UserManager.saveUserId();
        ConnectionManager.getInstance().onLoginSuccess();
        Robolectric.buildActivity(MainActivity.class).setup();

        ImMessageInfo invite = new ImMessageInfo(MessageType.INVITE_GAME.getCode(), null);
        invite.roomInfo = room;
        invite.fromUserInfo = new BaseUserInfo();
        invite.fromUserInfo.nickName = "Wolfie";
        YtMsgInfo message = new YtMsgInfo();
        message.lMsgId = 99;
        message.lMsgFromUid = 8;
        message.lMsgToUid = 7;
        // The invite travels as GsonUtils JSON in sExtraInfo, with the room and the inviter's
        // nickName inside.
        message.sExtraInfo = GsonUtils.toJson(invite);
        YtPrivateMsgNotice notice = new YtPrivateMsgNotice();
        notice.vInfo = new ArrayList<>();
        notice.vInfo.add(message);
        // The push waits until user 7 has a link to the server, because a push sent earlier would
        // have no link to reach.
        Wait.until(() -> rule.server.isLinked(7));
        rule.server.pushToUser(7, YtURI._EYtURIIMPrivateMsgNotice, notice);
        // Both tests rely on this wait, so each starts with the banner already on screen.
        Wait.until(() -> banner(R.id.btn_accept) != null);
    }

    @Test
    public void acceptEntersTheRoom() throws Exception {
        banner(R.id.btn_accept).performClick();
        // Accepting enters the room: the server's room gains user 7 as its only player.
        Wait.until(() -> room.players.size() == 1 && room.players.get(0).user.udbId == 7);
        assertTrue(banner(R.id.btn_accept) == null);
    }

    @Test
    public void declineDismisses() throws Exception {
        banner(R.id.btn_refuse).performClick();
        // The banner check runs right after the click, while the acknowledgement of message 99
        // reaches the server later and is polled for.
        assertTrue(banner(R.id.btn_accept) == null);
        Wait.until(() -> rule.server.social.acked.contains(99L));
    }

    /**
     * The banner's view, over the activity the app counts as current.
     */
    private static View banner(int id) {
        // findViewById returns null when the current activity has no view with that id, which the
        // tests read as the banner being gone.
        return ActivityLifecycle.getInstance().getCurrentActivity().findViewById(id);
    }
}
