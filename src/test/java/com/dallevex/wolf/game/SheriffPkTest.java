/*
 * Checks a sheriff-vote tie. A tied result between seats 1 and 3 shows the PK notice dialog. The
 * later vote message lists seats 1 and 3, and it must not show an open vote popup.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.dallevex.wolf.ui.room.RoomScreen;
import com.dallevex.wolf.utils.dialog.PkNoticeDialog;
import com.dallevex.wolf.utils.popupwindow.VotePopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SheriffPkTest extends RoomScreen {
    @Test
    public void aCandidateInTheSheriffTieDoesNotVote() throws Exception {
        enter(8, 9);
        push(1020, 200, 1, "{\"roleId\":100}");
        // The vote result lists both seat 1 and seat 3, which is the tie that opens the PK notice.
        push(4060, 730, 1, "{\"voteResult\":[1,3],\"votes\":[{\"voterSeatIndex\":2,\"targetSeatIndex\":1},{\"voterSeatIndex\":1,\"targetSeatIndex\":3}]}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PkNoticeDialog);

        push(4040, 735, 1, "{\"elections\":[1,3]}");

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Either a different popup or a closed vote popup passes this check.
        assertFalse(popup instanceof VotePopup && popup.isShowing());
    }
}
