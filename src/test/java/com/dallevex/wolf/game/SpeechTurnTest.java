/*
 * Tests the end-speech control of the room's bottom bar, using helpers inherited from RoomScreen:
 * enter, push, binding, idle and server. Pushes move the talking seat, and the bottom binding is
 * read from the first child of the room's bottom view. Clicks on the control must lead to an
 * END_SPEECH game action on the server naming the seat that is talking.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.databinding.ViewRoomBottomBinding;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SpeechTurnTest extends RoomScreen {
    @Test
    public void thePlayerWhoseTurnItIsEndsTheSpeech() throws Exception {
        enter(8);
        // Audio recording is granted before the pushes arrive.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(5100, 515, 1, "{\"seatIndex\":1}");
        ViewRoomBottomBinding bottom = DataBindingUtil.getBinding(binding().roomBottomView.getChildAt(0));
        // While seat 1 talks the gift text view, clicked below to end the speech, is hidden; after
        // seat 2 is pushed it shows.
        assertEquals(View.GONE, bottom.giftTextView.getVisibility());
        push(5100, 515, 1, "{\"seatIndex\":2}");
        assertTrue(bottom.giftTextView.isShown());

        bottom.giftTextView.performClick();
        // The control is clicked twice with the main looper idled in between.
        idle();
        bottom.giftTextView.performClick();
        // The wait accepts only when the newest recorded action is END_SPEECH, so earlier actions
        // do not end it.
        Wait.until(() -> !server.state.gameActions.isEmpty()
                && server.state.gameActions.get(server.state.gameActions.size() - 1).code == GameStage.END_SPEECH.getCode());

        GameAction last = server.state.gameActions.get(server.state.gameActions.size() - 1);
        assertEquals(GameStage.END_SPEECH.getCode(), last.code);
        // The action names seat 2, the seat pushed last as talking.
        assertEquals("{\"curTalkingPlayer\":2}", last.data);
    }
}
