/*
 * Covers two media-side paths. First, resetting the seats after entering a room and opening the
 * mic stops publishing and stops audio frames for 1, shown by an unchanged frame count across a
 * pause. Second, a network status sent through HYMedia's private sendMessage reaches a
 * LiveSdkWrapper handler once the main looper is idled. The room and mic setup come from
 * MicManagerTest's static helpers.
 */
package com.dallevex.wolf.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.bus.connection.MicManagerTest;
import com.dallevex.wrapper.LiveSdkWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Leaving the room (the seats' MicManager.reset) leaves the audio stream and closes the mic. */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomManagerTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void leavingTheRoomLeavesTheStream() throws Exception {
        MicManagerTest.enterRoom();
        AtomicInteger left = new AtomicInteger();
        // Counts onStart callbacks; the reset below must fire exactly one before the wait ends.
        MicManager.MicListener listener = new MicManager.MicListener() {
            @Override
            public void onStart() {
                left.incrementAndGet();
            }
        };
        MicManager.getInstance().addListener(listener);
        // The mic is opened after the listener is added, so only callbacks from then on are
        // counted.
        MicManagerTest.openMic();

        MicManager.getInstance().reset();
        Wait.until(() -> left.get() == 1);
        assertFalse(AudioRoomManager.getInstance().isPublishing());
        // The frame count for 1 is sampled and compared after a 300 ms pause; an unchanged count
        // shows that no audio arrives after leaving.
        int frames = HYMedia.getInstance().getReceivedAudioCount(1);
        Thread.sleep(300);
        assertEquals(frames, HYMedia.getInstance().getReceivedAudioCount(1));
    }

    /** The media engine's network status (message 1250) reaches the handlers added to LiveSdkWrapper. */
    @Test
    public void networkStatusReachesTheWrapperHandlers() throws Exception {
        AtomicBoolean bad = new AtomicBoolean();
        LiveSdkWrapper.getInstance().addHandler(new LiveSdkWrapper.NetworkStatusHandler() {
            @Override
            public void onNetworkStatus(boolean isBad) {
                bad.set(isBad);
            }
        });
        YCMessage.NetworkStatus status = new YCMessage.NetworkStatus();
        status.isBad = true;
        // sendMessage is private, so it is reached by reflection with message 1250 and the status
        // object.
        Method send = HYMedia.class.getDeclaredMethod("sendMessage", int.class, Object.class);
        send.setAccessible(true);
        send.invoke(HYMedia.getInstance(), 1250, status);
        // The handlers are called on the main looper, so the flag is only set after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bad.get());
    }
}
