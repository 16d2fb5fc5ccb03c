package com.dallevex.wolf.bus.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.api.DeviceInfoApi;
import com.dallevex.sdk.live.SignalClient;
import com.dallevex.wolf.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gameserver.GameServer;

/**
 * The media SDK, started before the long link comes up, gets the guid the link learns then. Without
 * the long link the room is muted, and neither the mic nor the speaker can be opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LongLinkMicTest.MediaEngine.class)
public class LongLinkMicTest {

    /** The media engine's native side, which the signal client hands the guid to. */
    @Implements(SignalClient.class)
    public static class MediaEngine {
        static final List<String> guids = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void nativeOnDidGetGuid(String guid) {
            guids.add(guid);
        }
    }

    @Test
    public void losingTheLongLinkMutesTheRoom() throws Exception {
        SignalClient.init(false, false, true);
        GameServer server = GameServer.start().pointSdkAtThis();
        MicManagerTest.enterRoom();
        Wait.until(() -> !MediaEngine.guids.isEmpty());
        assertEquals(NetworkService.get(DeviceInfoApi.class).getDeviceId(), MediaEngine.guids.get(0));

        MicManagerTest.openMic();
        MicManager.getInstance().setSpeakerMuted(false);

        server.stop();
        Wait.until(() -> MicManager.getInstance().isMicMuted() && MicManager.getInstance().isSpeakerMuted());
        MicManager.getInstance().setSpeakerMuted(false);
        MicManager.getInstance().restoreMic();
        assertTrue(MicManager.getInstance().isMicMuted() && MicManager.getInstance().isSpeakerMuted());
    }
}
