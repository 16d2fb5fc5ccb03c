/*
 * Stand-in for the game server's state (part of GameServer): the rooms created, with their host
 * and players, which the hall lists, and the private messages sent. Its handlers answer wolf_ui's
 * room calls and domi_im_ui's sendPrivateMsg.
 */
package gameserver;

import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgRsp;
import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.UICreateRoomRequest;
import com.dallevex.wolf.data.model.wolf.UICreateRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIGetHallRoomsResponse;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class GameState {
    private final GameServer server;
    private final AtomicLong roomIds = new AtomicLong(1000);
    private final AtomicLong msgIds = new AtomicLong();
    public final Map<Long, RoomInfo> rooms = new ConcurrentHashMap<>();
    public final Map<Long, YtSendPrivateMsgReq> privateMessages = new ConcurrentHashMap<>();

    GameState(GameServer server) {
        this.server = server;
    }

    void registerHandlers() {
        server.handle("wolf_ui", "createRoom", call -> {
            UICreateRoomRequest request = call.request();
            RoomInfo room = new RoomInfo();
            room.id = roomIds.incrementAndGet();
            room.roomNo = (int) (room.id % 100000);
            room.hostUdbId = request.userId == null ? 0 : request.userId.uid;
            room.players = new ArrayList<>();
            rooms.put(room.id, room);
            UICreateRoomResponse response = call.response();
            response.data = room;
        });
        server.handle("wolf_ui", "getHallRooms", call -> {
            ArrayList<HallRoomInfo> hall = new ArrayList<>();
            for (RoomInfo room : rooms.values()) {
                HallRoomInfo info = new HallRoomInfo();
                info.id = room.id;
                info.roomNo = room.roomNo;
                info.userNum = room.players == null ? 0 : room.players.size();
                info.status = room.status;
                hall.add(info);
            }
            UIGetHallRoomsResponse response = call.response();
            response.data = hall;
            response.totalCount = hall.size();
        });
        server.handle("domi_im_ui", "sendPrivateMsg", call -> {
            YtSendPrivateMsgRsp response = call.response();
            response.lMsgId = msgIds.incrementAndGet();
            privateMessages.put(response.lMsgId, call.<YtSendPrivateMsgReq>request());
        });
    }
}
