/*
 * Checks that the host's bottom button first marks the host ready and then starts the game once
 * the app itself shows the ready status. It enters a room as its only player, grants RECORD_AUDIO,
 * and taps the same button twice. The first game action the server receives must carry the
 * START_GAME code, with the host still ready.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.databinding.ViewRoomBottomBinding;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.GameStage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RoomStartTest extends RoomScreen {
    @Test
    public void hostGetsReadyThenStartsTheGame() throws Exception {
        enter(ME);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The same button serves both taps, ready first and then start.
        View button = DataBindingUtil.<ViewRoomBottomBinding>getBinding(binding().roomBottomView.getChildAt(0)).countTextView;

        button.performClick();
        // The start needs the app's own answer, not only the server's record.
        Wait.until(() -> room.players.get(0).status == 1 && GameManager.getInstance().getSelfPlayer().getStatus() == 1);
        // Pending work is let through before the second tap, so it acts on the ready state.
        idle();
        button.performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());

        assertEquals(1, room.players.get(0).status);
        assertEquals(GameStage.START_GAME.getCode(), server.state.gameActions.get(0).code);
    }
}
