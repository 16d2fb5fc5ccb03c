/*
 * Enters a room hosted by user 8 and checks that the title shows the room number. Seat 1 is taken
 * by the host, seat 2 is marked as ME's, and seat 3 shows as empty.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class RoomSeatsTest extends RoomScreen {
    @Test
    public void roomShowsTheSeatsOfTheEnterAnswer() throws Exception {
        enter(8);

        assertEquals(String.valueOf(room.roomNo), binding().titleText.getText().toString());
        assertEquals(View.GONE, seat(1).seatEmptyImage.getVisibility());
        assertEquals(View.GONE, seat(1).meImage.getVisibility());
        assertEquals(View.VISIBLE, seat(2).meImage.getVisibility());
        assertEquals(View.VISIBLE, seat(3).seatEmptyImage.getVisibility());
    }
}
