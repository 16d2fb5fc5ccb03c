/*
 * Sends a barrage from the room's input and sees it in the barrage view. The server then drops its
 * links, and the test checks that the app rejoins both room groups and shows a barrage pushed by
 * user 8.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.RoomBarrageNotice;

import org.junit.Test;

import gameserver.GameState;

public class RoomBarrageTest extends RoomScreen {
    @Test
    public void barragesShowBeforeAndAfterTheServerDropsTheLink() throws Exception {
        enter(8);
        binding().inputEditText.setText("good luck");
        // The chat is opened before the send so the send click acts as it does from the open chat
        // input.
        activity.getRoomViewModel().chatOpen.setValue(true);

        activity.getRoomViewModel().onSendClick(binding().inputEditText);
        Wait.until(() -> binding().barrageView.getChildCount() > 0);

        assertEquals("good luck", ((TextView) binding().barrageView.getChildAt(0)).getText().toString());

        // The server drops the link: the app connects again and its room keeps hearing the others.
        server.dropLinks();
        // Both groups must be back before the push, or the barrage would have no member to reach.
        Wait.until(() -> server.hasGroup("wolf:room_" + room.id) && server.hasGroup("wolf:game_" + room.id));
        RoomBarrageNotice barrage = new RoomBarrageNotice();
        barrage.baseUserInfo = server.state.user(8);
        barrage.content = "same to you";
        server.push("wolf:room_" + room.id, GameState.BARRAGE_URI, barrage);
        Wait.until(() -> texts(binding().barrageView).contains("same to you"));
        // A game push after the reconnect, which push waits on, shows the game group delivers
        // again too.
        push(1020, 200, 1, "{\"roleId\":100}");
    }
}
