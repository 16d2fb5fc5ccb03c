package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;

public class WolfKingShotTest extends RoomScreen {
    @Test
    public void wolfKingKilledAtNightTakesTheTappedSeatWithHim() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":155}");
        push(3000, 500, 1, "{\"outPlayers\":[2],\"outReasons\":{\"2\":5}}");
        push(5101, 505, 1, "{\"seatIndex\":2}");

        chooseSeat(1);
        Wait.until(() -> !server.state.gameActions.isEmpty());

        String data = server.state.gameActions.get(0).data;
        assertTrue(data, data.contains("\"skillCode\":145") && data.contains("\"targetSeatIndex\":1"));
    }
}
