/*
 * Checks that a title earned at game over is shown in the title dialog with its name and icon. The
 * title list is placed in the fake server's settings before the class runs. The test waits for
 * TitleManager to load it and then pushes a 5109 result that grants title code 7.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.manager.TitleManager;
import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.dialog.GameTitleDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GameTitleTest extends RoomScreen {
    /**
     * Runs once before any test, so the settings entry with title code 7 exists before the room is
     * entered and the titles are loaded.
     */
    @BeforeClass
    public static void setTitles() {
        server.state.globalSettings.put("game_exp_title", "[{\"titles\":[{\"code\":7,\"name\":\"明察秋毫\","
                + "\"img\":\"android.resource://com.dallevex.wolf/drawable/ic_mark_prophet\"}]}]");
    }

    @Test
    public void aTitleGainedAtGameOverShowsWithItsIcon() throws Exception {
        enter(8);
        // The titles must be loaded before the result arrives, or code 7 could not be matched to
        // its name and image.
        Wait.until(() -> TitleManager.getInstance().getTitles() != null);
        push(1020, 200, 1, "{\"roleId\":105}");
        push(5109, 500, 2, "{\"gainedExpr\":30,\"gainedTitles\":[7]}");
        // Also waits for the icon drawable, because the image named by the resource URI may be set
        // after the dialog first shows.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof GameTitleDialog && icon() != null
                && icon().getDrawable() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.findViewById(R.id.tv_title)).toString(),
                texts(dialog.findViewById(R.id.tv_title)).contains(activity.getString(R.string.game_title_list, "明察秋毫")));
        assertNotNull(icon().getDrawable());
    }

    /**
     * Returns the first ImageView inside the latest dialog's title view, or null if it has none;
     * the wait above treats null as not ready yet.
     */
    private static ImageView icon() {
        return views(ShadowDialog.getLatestDialog().findViewById(R.id.game_title_view), ImageView.class).stream()
                .findFirst().orElse(null);
    }
}
