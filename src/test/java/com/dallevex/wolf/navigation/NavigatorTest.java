/*
 * Checks Navigator.enterRoom against the rule's server, which holds room 8. Entering the absent
 * room 9 shows a "room not found" toast. Entering room 8 brings up an EnterRoomErrorDialog showing
 * the room number, and its confirm button starts RoomActivity with the user marked as a spectator.
 * A second test calls DialogManager.showEnterRoomError with no room and expects its message as a
 * toast.
 */
package com.dallevex.wolf.navigation;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.databinding.ViewDialogEnterRoomErrorBinding;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.dialog.EnterRoomErrorDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void enteringAGameUnderWayShowsTheErrorDialogWhichOffersToWatch() throws Exception {
        // Only room 8 is created, so the later request for room 9 fails on the server.
        rule.room(8, 1);
        logIn("13800138005");
        Robolectric.buildActivity(MainActivity.class).setup();

        Navigator.enterRoom(9);
        Wait.until(() -> "room not found".equals(ShadowToast.getTextOfLatestToast()));

        Navigator.enterRoom(8);
        // Entering room 8 ends in the error dialog rather than the room, which the test waits for
        // before reading it.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof EnterRoomErrorDialog);
        // Reads the dialog's view binding from its window to reach the room number and the confirm
        // button.
        ViewDialogEnterRoomErrorBinding view = Bindings.of(ShadowDialog.getLatestDialog().getWindow());
        assertEquals("8", view.textRoomNo.getText().toString());
        view.buttonConform.performClick();
        Wait.until(() -> startedActivity(RoomActivity.class) != null);
        // The app watches: it takes the entry's user type as a spectator's.
        assertTrue(GameManager.getInstance().isSpectator());
    }

    @Test
    public void theReEnterErrorWithoutARoomShowsItsMessage() {
        // With a null room the message argument comes back unchanged as a toast.
        DialogManager.showEnterRoomError(null, -3027, "room closed");

        assertEquals("room closed", ShadowToast.getTextOfLatestToast());
    }
}
