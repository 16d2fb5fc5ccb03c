/*
 * Checks that the elected sheriff's speech-order dialog sends SET_SPEECH_ORDER.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.dialog.TalkOrderDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SpeechOrderTest extends RoomScreen {
    @Test
    public void theElectedSheriffChoosesTheSpeechOrder() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(4070, 740, 1, "{\"seatIndex\":2}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof TalkOrderDialog);

        // Even cancel sends SET_SPEECH_ORDER, and it names firstSpeakSeat 1, as the data check
        // shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());

        assertEquals(GameStage.SET_SPEECH_ORDER.getCode(), server.state.gameActions.get(0).code);
        assertEquals("{\"firstSpeakSeat\":1}", server.state.gameActions.get(0).data);
    }
}
