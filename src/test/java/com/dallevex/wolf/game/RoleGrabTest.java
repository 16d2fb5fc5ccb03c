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
import com.dallevex.wolf.data.model.wolf.UIGameActionRequest;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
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
    public void aPlayerGrabsOneOfTheThreeRolesOnOfferAndItsCardSaysSo() throws Exception {
        // The game's server answers a grab with the outcome in the action's data.
        server.handle("wolf_ui", "gameAction", call -> {
            server.state.gameActions.add(call.<UIGameActionRequest>request().data);
            call.<UIGameActionResponse>response().data = "{\"success\":true}";
        });
        enter(8);
        push(1010, 100, 1, "{\"roles\":[{\"roleCode\":105,\"cost\":10},{\"roleCode\":110,\"cost\":10},{\"roleCode\":150,\"cost\":20}]}");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChooseRoleDialog && dialog.isShowing());
        List<RoleCardView> cards = views(dialog.getWindow().getDecorView(), RoleCardView.class);
        int[] images = {R.drawable.bg_role_prophet, R.drawable.bg_role_witch, R.drawable.bg_role_wolf};
        for (int i = 0; i < 3; i++) {
            assertEquals(images[i], shadowOf(views(cards.get(i), ImageView.class).get(0).getDrawable()).getCreatedFromResId());
        }
        // A card takes answers 300 ms after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        TextView grab = views(cards.get(1), TextView.class).get(0);
        grab.performClick();
        Wait.until(() -> shadowOf(grab.getBackground()).getCreatedFromResId() == R.drawable.ic_role_choose_success);

        assertEquals(GameStage.IDENTITY_CONTEST.getCode(), server.state.gameActions.get(0).code);
        assertTrue(server.state.gameActions.get(0).data, server.state.gameActions.get(0).data.contains("\"roleId\":110"));
    }
}
