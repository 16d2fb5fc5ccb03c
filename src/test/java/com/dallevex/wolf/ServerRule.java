/*
 * A JUnit rule that starts a GameServer and points the SDK at it before the test or class, then
 * stops it after. Its helpers write boards and rooms straight into the server's state, so a test
 * can set up what the app will be sent before the app asks.
 */
package com.dallevex.wolf;

import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.RoomBoardInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;

/**
 * The tests' server stand-in, started on free ports with the SDK pointed at it before each test (as @Rule)
 * or before the class (as @ClassRule), stopped after.
 */
public class ServerRule extends ExternalResource {
    /**
     * Null until before() runs, and replaced on each run.
     */
    public GameServer server;

    @Override
    protected void before() throws IOException {
        // The server starts first and the SDK is then pointed at it, so calls made during the test
        // reach this server.
        server = GameServer.start().pointSdkAtThis();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * A board group that the server lists, with its boards.
     */
    public BoardGroup boardGroup(long id, long... boardIds) {
        BoardGroup group = new BoardGroup();
        group.id = id;
        server.state.boardGroups.add(group);
        List<ShowBoardConfig> boards = new ArrayList<>();
        for (long boardId : boardIds) {
            ShowBoardConfig board = new ShowBoardConfig();
            board.id = boardId;
            boards.add(board);
        }
        // Keyed by the group id, so a second call with the same id replaces the board list; with
        // no board ids the group gets an empty list.
        server.state.boardConfigs.put(id, boards);
        return group;
    }

    /**
     * A room on the server with no players, its number its id; status 0 waits, 1 plays.
     */
    public RoomInfo room(long id, int status) {
        RoomInfo room = new RoomInfo();
        room.id = id;
        // A narrowing cast: ids above the int range wrap, so 4294967297 becomes 1.
        room.roomNo = (int) id;
        room.status = status;
        // An empty list and an empty board info rather than null, so code that reads a room finds
        // no players.
        room.players = new ArrayList<>();
        room.roomBoardInfo = new RoomBoardInfo();
        // A room with the same id replaces the earlier one.
        server.state.rooms.put(id, room);
        return room;
    }
}
