/*
 * Robolectric test that joins room "41" on the StreamManager instance, lets the main looper run,
 * checks that getAllStreamParams gives an empty result for that room, then leaves it.
 */
package com.dallevex.wrapper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamManagerTest {

    @Test
    public void roomJoinedInDefaultModeHasNoAutoBitrateParams() {
        StreamManager manager = StreamManager.getInstance();
        manager.joinRoom("41");
        // Runs the tasks queued on the main looper so far, so any work joinRoom posted there is
        // done before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.getAllStreamParams("41", 7, 4).isEmpty());
        manager.leaveRoom("41");
    }
}
