/*
 * Enters a room and opens the mic through MicManagerTest's helpers, with a listener that counts
 * onStart calls. After MicManager.reset it waits for one such call, expects AudioRoomManager to
 * stop publishing, and samples the received audio count for 1 twice.
 */
package com.dallevex.wolf.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.bus.connection.MicManagerTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** Leaving the room (the seats' MicManager.reset) leaves the audio stream and closes the mic. */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomManagerTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void leavingTheRoomLeavesTheStream() throws Exception {
        MicManagerTest.enterRoom();
        // Counts onStart calls, and the wait below treats the first one after reset as the end of
        // leaving.
        AtomicInteger left = new AtomicInteger();
        MicManager.MicListener listener = new MicManager.MicListener() {
            @Override
            public void onStart() {
                left.incrementAndGet();
            }
        };
        // The listener is added before the mic opens and before reset, so it sees every onStart
        // from then on.
        MicManager.getInstance().addListener(listener);
        MicManagerTest.openMic();

        MicManager.getInstance().reset();
        Wait.until(() -> left.get() == 1);
        assertFalse(AudioRoomManager.getInstance().isPublishing());
        // Takes the received-frame count for 1, waits 300 ms and takes it again, where an
        // unchanged count means no audio arrived after leaving.
        int frames = HYMedia.getInstance().getReceivedAudioCount(1);
        Thread.sleep(300);
        assertEquals(frames, HYMedia.getInstance().getReceivedAudioCount(1));
    }
}
