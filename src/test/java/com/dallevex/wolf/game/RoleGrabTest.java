/*
 * Checks the role grab dialog. The fake server records that seat 8 has already taken role 150.
 * Three roles are then offered, and their cards must show the matching images. A click on the
 * taken wolf card fails, and a click on the free witch card succeeds and is sent as
 * IDENTITY_CONTEST.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.ui.widget.RoleCardView;
import com.dallevex.wolf.utils.dialog.ChooseRoleDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class RoleGrabTest extends RoomScreen {
    @Test
    public void aPlayerGrabsAFreeRoleOnOfferButNotOneAnotherPlayerTook() throws Exception {
        enter(8);
        // The host grabbed the wolf first.
        server.state.grab(8, new GameAction(GameStage.IDENTITY_CONTEST.getCode(), room.roomNo, 0, 1, 100, "{\"roleId\":150}"));
        // The roles come in the order 105, 110, 150, so cards 0, 1 and 2 must match the prophet,
        // witch and wolf images in that order.
        push(1010, 100, 1, "{\"roles\":[{\"roleCode\":105,\"cost\":10},{\"roleCode\":110,\"cost\":10},{\"roleCode\":150,\"cost\":20}]}");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChooseRoleDialog && dialog.isShowing());
        // The card list follows the order in which views() finds the cards in the dialog's view
        // tree, and the index checks below depend on that order.
        List<RoleCardView> cards = views(dialog.getWindow().getDecorView(), RoleCardView.class);
        int[] images = {R.drawable.bg_role_prophet, R.drawable.bg_role_witch, R.drawable.bg_role_wolf};
        for (int i = 0; i < 3; i++) {
            assertEquals(images[i], shadowOf(views(cards.get(i), ImageView.class).get(0).getDrawable()).getCreatedFromResId());
        }
        // A card takes answers 300 ms after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Card 2 is role 150, which seat 8 already holds, so the click must end on the failed
        // background.
        TextView wolf = views(cards.get(2), TextView.class).get(0);
        wolf.performClick();
        Wait.until(() -> shadowOf(wolf.getBackground()).getCreatedFromResId() == R.drawable.ic_role_choose_failed);
        // Card 1 is role 110, which is still free, so its click ends on the success background.
        TextView witch = views(cards.get(1), TextView.class).get(0);
        witch.performClick();
        Wait.until(() -> shadowOf(witch.getBackground()).getCreatedFromResId() == R.drawable.ic_role_choose_success);

        // The witch grab is expected as the second recorded action, with roleId 110 in its data.
        assertEquals(GameStage.IDENTITY_CONTEST.getCode(), server.state.gameActions.get(1).code);
        assertTrue(server.state.gameActions.get(1).data, server.state.gameActions.get(1).data.contains("\"roleId\":110"));
    }
}
