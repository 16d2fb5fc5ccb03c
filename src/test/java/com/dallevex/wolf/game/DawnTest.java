/*
 * Checks that a death pushed at dawn plays the seat animation dialog and marks seat 1 with the
 * dead-seat image.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.dialog.SvgaSeatAnimDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DawnTest extends RoomScreen {
    @Test
    public void theNightsDeadAreShownAtDawn() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(3000, 500, 1, "{\"outPlayers\":[1],\"outReasons\":{\"1\":5}}");

        assertTrue(ShadowDialog.getLatestDialog() instanceof SvgaSeatAnimDialog);
        // Compares the resource id that the drawable was created from, so any other image on the
        // seat fails the check.
        assertEquals(R.drawable.bg_seat_dead, shadowOf(seat(1).outStatusImage.getDrawable()).getCreatedFromResId());
    }
}
