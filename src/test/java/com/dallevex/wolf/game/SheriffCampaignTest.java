/*
 * Checks that confirming the campaign dialog shown on message 4000 sends POLICE_CAMPAIGN.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SheriffCampaignTest extends RoomScreen {
    @Test
    public void runningForSheriffIsSentFromTheCampaignDialog() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        push(4000, 700, 1, "{}");

        // The confirm button in the latest dialog is the one that signs up for the campaign.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Wait.until(() -> !server.state.gameActions.isEmpty());

        assertEquals(GameStage.POLICE_CAMPAIGN.getCode(), server.state.gameActions.get(0).code);
    }
}
