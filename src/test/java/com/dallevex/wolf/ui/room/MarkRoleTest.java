/*
 * Gives the server a twelve-player board with two role codes under key 0, then starts a game and
 * taps seat 1 to open a dialog with one mark view per role. Tapping the first mark puts its image
 * on seat 1's background, and tapping it again hides that image.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.model.wolf.ShowRoleConfig;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.widget.RoomMarkRoleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

public class MarkRoleTest extends RoomScreen {
    @Test
    public void aPlayerMarksAnotherSeatsRoleDuringTheGameAndClearsIt() throws Exception {
        ShowBoardConfig board = new ShowBoardConfig();
        board.totalPlayerNum = 12;
        board.roleConfigs = new ArrayList<>();
        for (int code : new int[]{105, 150}) {
            ShowRoleConfig role = new ShowRoleConfig();
            role.roleCode = code;
            board.roleConfigs.add(role);
        }
        // The two role codes are why the dialog is later waited on for exactly two
        // RoomMarkRoleView entries.
        server.state.boardConfigs.put(0L, new ArrayList<>(Collections.singletonList(board)));
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        // Marking is tested during a game, so the pushed phase must have taken effect before the
        // seat is tapped.
        Wait.until(GameManager.getInstance()::isInRoomGame);

        tapSeat(1);
        View roles = ShadowDialog.getLatestDialog().findViewById(R.id.player_view);
        Wait.until(() -> views(roles, RoomMarkRoleView.class).size() == 2);
        RoomMarkRoleView role = views(roles, RoomMarkRoleView.class).get(0);
        role.performClick();
        // The image must both show and hold a drawable, which happens only once it has loaded;
        // idle then runs any main-looper work still pending.
        Wait.until(() -> seat(1).backgroundImage.isShown() && seat(1).backgroundImage.getDrawable() != null);
        idle();

        assertNotNull(seat(1).backgroundImage.getDrawable());
        // Tapping the same mark view a second time clears the mark, and the wait below sees the
        // background hidden.
        role.performClick();
        Wait.until(() -> !seat(1).backgroundImage.isShown());
    }
}
