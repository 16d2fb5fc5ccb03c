/*
 * Feeds the room a denied RECORD_AUDIO result and checks the denial toast. It then asks MicManager
 * to restore the mic twice and checks it is not joined afterwards. It runs on ServerRule instead
 * of RoomScreen: it enters through MicManagerTest.enterRoom and builds RoomActivity without
 * starting its lifecycle.
 */
package com.dallevex.wolf.ui.room;

import static com.dallevex.wolf.bus.connection.MicManagerTest.ROOM_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.bus.connection.MicManagerTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** RECORD_AUDIO refused: the room says so and pressing speak leaves the mic closed. */
@RunWith(RobolectricTestRunner.class)
public class RoomAudioPermissionsTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void refusedRecordAudioKeepsTheMicClosed() throws Exception {
        MicManagerTest.enterRoom();
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class).get();
        MicManager.getInstance().joinRoomWithRole(ROOM_ID, 2);
        // Passes the result as the system would after the permission dialog: request code 1 with a
        // single denied grant.
        RoomAudioPermissions.onAudioPermissionResult(room, 1, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(room.getString(R.string.alert_permission_no_audio), ShadowToast.getTextOfLatestToast());

        MicManager.getInstance().restoreMic();
        // Waits for the media layer to report uid 7 before the second restore, so that call runs
        // with the media side set up.
        Wait.until(() -> HYMedia.getInstance().getMediaUid() == 7);
        MicManager.getInstance().restoreMic();
        // A second of looper time, a real sleep and another idle give any delayed or background
        // join work its chance to run, so the false below means the mic stayed closed, not that it
        // had yet to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MicManager.getInstance().isJoined());
    }
}
