/*
 * Gives ME one escape card (goods 54, sku 541). It then checks that pressing back during a started
 * game opens EscapeDialog and that confirming it finishes the room screen. The server must record
 * a USER_ESCAPE action whose data names the card's sku as packItemId. The pack helper is shared
 * with AddTimeCardUsedTest, which builds its own card with it.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.PackProp;
import com.dallevex.wolf.data.model.wolf.PackPropWithSku;
import com.dallevex.wolf.data.model.wolf.PackSku;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.manager.PropCardManager;
import com.dallevex.wolf.utils.dialog.EscapeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class EscapeTest extends RoomScreen {
    @BeforeClass
    public static void giveACard() {
        server.state.globalSettings.put("prop_card", "[{\"key\":\"escape\",\"goodsId\":54,\"skuId\":541}]");
        server.state.packs.put(ME, pack(54, 2, 541));
    }

    /**
     * A pack holding one card of these goods.
     */
    static List<PackPropWithSku> pack(long goods, int consumeType, long sku) {
        PackPropWithSku prop = new PackPropWithSku();
        prop.goods = new PackProp();
        prop.goods.id = goods;
        prop.goods.consumeType = consumeType;
        // Exactly one sku with count 1, so the pack holds a single card; the sku id, not the goods
        // id, is what the tests later find as packItemId in the action data.
        prop.skus = new ArrayList<>();
        prop.skus.add(new PackSku());
        prop.skus.get(0).id = sku;
        prop.skus.get(0).num = 1;
        List<PackPropWithSku> pack = new ArrayList<>();
        pack.add(prop);
        return pack;
    }

    @Test
    public void aLivingPlayerLeavesAGameWithAnEscapeCard() throws Exception {
        enter(8);
        push(1020, 200, 1, "{\"roleId\":100}");
        // The app learns of the card from its settings and pack, both fetched after the start.
        Wait.until(() -> PropCardManager.getInstance().getEscapeSku() != null);

        // During a game the back press opens the escape dialog instead of leaving at once; idle
        // lets the dialog show before it is looked up.
        activity.onBackPressed();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof EscapeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The action list is read only after the activity is finishing, which follows the
        // confirmation.
        Wait.until(activity::isFinishing);

        assertEquals(GameStage.USER_ESCAPE.getCode(), server.state.gameActions.get(0).code);
        assertTrue(server.state.gameActions.get(0).data, server.state.gameActions.get(0).data.contains("\"packItemId\":541"));
        assertTrue(activity.isFinishing());
    }
}
