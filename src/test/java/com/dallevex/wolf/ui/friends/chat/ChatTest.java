/*
 * Robolectric tests of ChatActivity that drive it through its views and through the test server's
 * shared state. setUp seeds users 7 and 8 as each other's friends, stores one earlier message from
 * 8 to 7 under key 0, makes 7 the app's user and opens the chat with 8. The tests send through the
 * input box, push notices to user 7 with pushToUser once the server reports 7 as linked, and check
 * the result by searching the chat list's view tree for exact text. The server's privateMessages
 * map then shows what the app actually sent.
 */
package com.dallevex.wolf.ui.friends.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.domi.YtMsgInfo;
import com.dallevex.wolf.data.model.domi.YtPrivateMsgNotice;
import com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgNotice;
import com.dallevex.wolf.data.model.domi.YtRequestHeader;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtURI;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewChatActionDialogBinding;
import com.dallevex.wolf.databinding.ViewConfirmDialogBinding;
import com.dallevex.wolf.entity.ImMessageInfo;
import com.dallevex.wolf.im.MessageType;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A private chat of user 7 with its friend 8, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private ChatActivity activity;

    @Before
    public void setUp() throws Exception {
        for (long uid = 7; uid <= 8; uid++) {
            BaseUserInfo user = new BaseUserInfo();
            user.udbId = uid;
            user.nickName = "user" + uid;
            rule.server.state.users.put(uid, user);
            // 15 - uid names the other user, 7 for 8 and 8 for 7, so the friendship is mutual;
            // computeIfAbsent creates a concurrent set the first time a uid is seen.
            rule.server.state.friends.computeIfAbsent(uid, key -> ConcurrentHashMap.newKeySet()).add(15 - uid);
        }
        YtSendPrivateMsgReq old = new YtSendPrivateMsgReq();
        old.tHeader = new YtRequestHeader();
        old.tHeader.lRequestUid = 8;
        old.lMsgToUid = 7;
        old.sMsgContent = "remember me?";
        // The history message takes key 0, so the first message the app sends is expected under
        // key 1.
        rule.server.state.privateMessages.put(0L, old);
        UserManager.setUserId(7);
        UserManager.saveUserId();
        // User 7 becomes the app's logged-in user without going through the login screen.
        ConnectionManager.getInstance().onLoginSuccess();
        // The "uid" extra picks the chat partner, user 8.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("uid", 8L);
        activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheHistory() throws Exception {
        Wait.until(() -> shows("remember me?"));
    }

    @Test
    public void sendsAndReceives() throws Exception {
        // The empty send must not reach the server: had it been stored, "hello" would sit under
        // key 2 and the check at key 1 would fail.
        send("");
        send("hello");
        Wait.until(() -> rule.server.state.privateMessages.size() == 2);
        assertEquals("hello", rule.server.state.privateMessages.get(1L).sMsgContent);
        Wait.until(() -> shows("hello"));

        // A blank ImMessageInfo is sent as extra info, so the pushed message is plain text.
        push(new ImMessageInfo(), "hi back");
        Wait.until(() -> shows("hi back"));
    }

    @Test
    public void aNewMessageIsInsertedAtTheEnd() throws Exception {
        Wait.until(() -> shows("remember me?"));
        // The observer is registered only after the history shows, so the only insert it records
        // is the pushed message's.
        List<Integer> inserted = new ArrayList<>();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        push(new ImMessageInfo(), "hi back");
        Wait.until(() -> shows("hi back"));
        assertFalse(inserted.isEmpty());
        // The history message holds position 0, so the new one must be inserted at 1, after it.
        assertEquals(1, (int) inserted.get(0));
    }

    @Test
    public void inviteCardEntersTheRoom() throws Exception {
        RoomInfo room = new RoomInfo();
        room.id = 1001;
        room.players = new ArrayList<>();
        rule.server.state.rooms.put(room.id, room);
        // The message type INVITE_GAME with a room attached is what makes the chat draw an invite
        // card.
        ImMessageInfo invite = new ImMessageInfo(MessageType.INVITE_GAME.getCode(), null);
        invite.roomInfo = room;
        Wait.until(() -> shows("remember me?"));
        push(invite, "come and play");
        Wait.until(() -> activity.findViewById(R.id.invite_card) != null);
        activity.findViewById(R.id.invite_card).performClick();
        // Tapping the card must seat user 7 in room 1001 as its only player.
        Wait.until(() -> room.players.size() == 1 && room.players.get(0).user.udbId == 7);
    }

    @Test
    public void noMessageToWhoEndedTheFriendship() throws Exception {
        Wait.until(() -> shows("remember me?") && rule.server.isLinked(7));
        YtRemovePrivatePreviewMsgNotice notice = new YtRemovePrivatePreviewMsgNotice();
        notice.lOpUid = 8;
        notice.lTargetUid = 7;
        // User 8 removes user 7, and the notice is sent to 7.
        rule.server.pushToUser(7, YtURI._EYtURIRemovePrivatePreviewMsgNotice, notice);
        // The unread-count live data reaching 8 marks the notice as handled before the send.
        Wait.until(() -> Long.valueOf(8).equals(PrivateChatManager.getInstance().getUnreadCountLiveData().getValue()));
        send("hello");
        Wait.until(() -> activity.getString(R.string.tips_deleted_friends).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.tips_deleted_friends), ShadowToast.getTextOfLatestToast());
        // The refused send leaves only the history message on the server.
        assertEquals(1, rule.server.state.privateMessages.size());
    }

    /**
     * Deleting the chat records from the chat's actions deletes them on the server, so that they
     * do not come back.
     */
    @Test
    public void deletedRecordsAreGoneFromTheServer() throws Exception {
        Wait.until(() -> shows("remember me?"));
        activity.findViewById(R.id.btn_more).performClick();
        ViewChatActionDialogBinding actions = Bindings.of(ShadowDialog.getLatestDialog().getWindow());
        actions.btnClearRecords.performClick();
        ViewConfirmDialogBinding confirm = Bindings.of(ShadowDialog.getLatestDialog().getWindow());
        // The clear takes two dialogs, the action sheet and then the confirmation; each is read
        // from the latest dialog's window.
        confirm.btnConfirm.performClick();
        Wait.until(() -> !shows("remember me?"));
        // Besides the list no longer showing it, the server must hold no private message.
        assertTrue(rule.server.state.privateMessages.isEmpty());
    }

    /**
     * The server pushes a message of user 8 to user 7.
     */
    private void push(ImMessageInfo info, String text) throws Exception {
        // Pushing before user 7 is linked would have no connection to carry it.
        Wait.until(() -> rule.server.isLinked(7));
        YtMsgInfo message = new YtMsgInfo();
        message.lMsgId = 99;
        message.lMsgFromUid = 8;
        message.lMsgToUid = 7;
        message.sMsgContent = text;
        // The extra info carries the ImMessageInfo as JSON; its type and room are what decide
        // plain text versus an invite card.
        message.sExtraInfo = GsonUtils.toJson(info);
        YtPrivateMsgNotice notice = new YtPrivateMsgNotice();
        notice.vInfo = new ArrayList<>();
        notice.vInfo.add(message);
        rule.server.pushToUser(7, YtURI._EYtURIIMPrivateMsgNotice, notice);
    }

    private void send(String text) throws Exception {
        // Waiting for the history first makes sure the chat has loaded before text is typed.
        Wait.until(() -> shows("remember me?"));
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        activity.findViewById(R.id.mSendCommentBtn).performClick();
    }

    private boolean shows(String text) {
        return shows(activity.findViewById(R.id.chat_list), text);
    }

    /**
     * A depth-first search of the view tree: a TextView matches only on exact full text, and the
     * loop's instanceof check makes any view that is neither a text nor a group return false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
