/*
 * Leaves the room's barrage group and joins the next room's at once, then checks that a barrage
 * pushed to the new group still reaches the barrage view. This shows the late answer to the leave
 * does not undo the new membership.
 */
package com.dallevex.wolf.ui.room;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.RoomBarrageNotice;
import com.dallevex.wolf.manager.RoomBarrageManager;

import org.junit.Test;

import gameserver.GameState;

public class RoomBarrageNextRoomTest extends RoomScreen {
    @Test
    public void theOldRoomsLateLeaveKeepsTheNewRoomsBarrages() throws Exception {
        enter(8);
        long next = room.id + 1;
        // Leaving one room and joining the next at once: the leave's answer comes after the join.
        RoomBarrageManager.getInstance().leaveRoomBarrage(room.id);
        RoomBarrageManager.getInstance().joinRoomBarrage(next);
        // Only a barrage group exists for room.id + 1; no room is created for it at the server.
        Wait.until(() -> !server.hasGroup("wolf:room_" + room.id) && server.hasGroup("wolf:room_" + next));
        idle();
        RoomBarrageNotice barrage = new RoomBarrageNotice();
        barrage.baseUserInfo = server.state.user(8);
        barrage.content = "new room";
        server.push("wolf:room_" + next, GameState.BARRAGE_URI, barrage);
        // texts counts only shown, non-empty text views, so the barrage must be visible, not only
        // added.
        Wait.until(() -> texts(binding().barrageView).contains("new room"));
    }
}
