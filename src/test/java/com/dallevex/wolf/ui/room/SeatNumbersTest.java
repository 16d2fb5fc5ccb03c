package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.R;

import org.junit.Test;

public class SeatNumbersTest extends RoomScreen {
    @Test
    public void eachSeatShowsItsNumber() throws Exception {
        enter(8);

        assertEquals(R.drawable.ic_seat_no_1, shadowOf(seat(1).seatNoImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_seat_no_7, shadowOf(seat(7).seatNoImage.getDrawable()).getCreatedFromResId());
    }
}
