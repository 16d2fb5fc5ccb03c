/*
 * Gives ME one add-time card, starts a game and pushes a turn for seat index 2, then checks that
 * the bottom bar's extra button spends the card. The server's first recorded action must carry the
 * EXTEND_SPEECH code and the card's sku 531 as packItemId. The button must also stay disabled once
 * used.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.databinding.ViewRoomBottomBinding;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.manager.PropCardManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class AddTimeCardUsedTest extends RoomScreen {
    @BeforeClass
    public static void giveACard() {
        // Runs after RoomScreen.startServer, since JUnit runs a superclass's class setup first, so
        // server is already set; the addTime entry ties goods 53 to sku 531, which EscapeTest.pack
        // puts in ME's pack with consume type 1.
        server.state.globalSettings.put("prop_card", "[{\"key\":\"addTime\",\"goodsId\":53,\"skuId\":531}]");
        server.state.packs.put(ME, EscapeTest.pack(53, 1, 531));
    }

    @Test
    public void theSpeakerUsesAnAddTimeCard() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        // The app learns of the card from its settings and pack, both fetched after the start.
        Wait.until(() -> PropCardManager.getInstance().getConsumableSku() != null);
        push(5100, 515, 1, "{\"seatIndex\":2}");
        ViewRoomBottomBinding bottom = DataBindingUtil.getBinding(binding().roomBottomView.getChildAt(0));
        assertTrue(bottom.extraButton.isShown() && bottom.extraButton.isEnabled());

        bottom.extraButton.performClick();
        // The button turning disabled marks the click as handled, so the recorded action can be
        // read next.
        Wait.until(() -> !bottom.extraButton.isEnabled());

        assertEquals(GameStage.EXTEND_SPEECH.getCode(), server.state.gameActions.get(0).code);
        assertTrue(server.state.gameActions.get(0).data, server.state.gameActions.get(0).data.contains("\"packItemId\":531"));
        assertFalse(bottom.extraButton.isEnabled());
    }
}
