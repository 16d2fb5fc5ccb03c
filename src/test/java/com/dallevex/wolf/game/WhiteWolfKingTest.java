/*
 * Checks on the room screen that a player given roleId 160 who taps seat 1 sends skill code 150 at
 * seat 1, even though an earlier push named seat 2.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;

public class WhiteWolfKingTest extends RoomScreen {
    @Test
    public void whiteWolfKingExplodingTakesTheTappedSeatWithHim() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":160}");
        push(5101, 998, 1, "{\"seatIndex\":2}");

        chooseSeat(1);
        // skillsSent fills in off the test thread, so the test polls until the first entry arrives
        // before reading it.
        Wait.until(() -> !skillsSent().isEmpty());

        String data = skillsSent().get(0);
        assertTrue(data, data.contains("\"skillCode\":150") && data.contains("\"targetSeatIndex\":1"));
    }
}
