package com.dallevex.wolf.bus.connection;

import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

/** Without the long link the room is muted, and neither the mic nor the speaker can be opened. */
@RunWith(RobolectricTestRunner.class)
public class LongLinkMicTest {

    @Test
    public void losingTheLongLinkMutesTheRoom() throws Exception {
        GameServer server = GameServer.start().pointSdkAtThis();
        MicManagerTest.enterRoom();
        MicManagerTest.openMic();
        MicManager.getInstance().setSpeakerMuted(false);

        server.stop();
        Wait.until(() -> MicManager.getInstance().isMicMuted() && MicManager.getInstance().isSpeakerMuted());
        MicManager.getInstance().setSpeakerMuted(false);
        MicManager.getInstance().restoreMic();
        assertTrue(MicManager.getInstance().isMicMuted() && MicManager.getInstance().isSpeakerMuted());
    }
}
