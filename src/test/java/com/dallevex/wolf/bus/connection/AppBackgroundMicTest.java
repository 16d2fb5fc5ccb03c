/*
 * Puts the app in a room with the mic open, then pauses and resumes an activity to check what the
 * app does to room audio when it leaves and comes back.
 */
package com.dallevex.wolf.bus.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app going to the background mutes the room and leaves its stream; coming back lets the room be heard. */
@RunWith(RobolectricTestRunner.class)
public class AppBackgroundMicTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void goingToTheBackgroundMutesTheRoom() throws Exception {
        MicManagerTest.enterRoom();
        // A plain activity, built and resumed; its pause and resume stand for the app going to the
        // background and coming back.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        MicManagerTest.openMic();

        screen.pause();
        // Moves the main looper on by a second so the work the pause sets off runs before the
        // speaker is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(MicManager.getInstance().isSpeakerMuted());
        // Leaving the stream finishes later, so it is polled rather than asserted.
        Wait.until(() -> !MicManager.getInstance().isJoined());

        screen.resume();
        assertFalse(MicManager.getInstance().isSpeakerMuted());
        // Resuming unmutes only the speaker; the mic stays muted until it is opened again.
        assertTrue(MicManager.getInstance().isMicMuted());
    }
}
