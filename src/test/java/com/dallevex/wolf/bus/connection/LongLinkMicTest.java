/*
 * Starts the app with no server, then starts one and points the SDK at it. It checks the guid the
 * media engine is given, and that losing the long link mutes both the mic and the speaker.
 */
package com.dallevex.wolf.bus.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.api.DeviceInfoApi;
import com.dallevex.wolf.MediaEngine;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

/**
 * The media SDK, started with the app before the long link comes up, hands the engine the guid the
 * link uses, which the Flutter pages' common params, read before the link is up, carry too. Without
 * the long link the room is muted, and neither the mic nor the speaker can be opened.
 */
@RunWith(RobolectricTestRunner.class)
public class LongLinkMicTest {

    @Test
    public void losingTheLongLinkMutesTheRoom() throws Exception {
        // Read before the server exists, so the guid in the pages' params can't have come from the
        // link.
        Object pagesGuid = AppUtils.getCommonParams().get("guID");
        // Started inside the test rather than by a rule, so the app's start comes first and the
        // test keeps the server to stop it later.
        GameServer server = GameServer.start().pointSdkAtThis();
        MicManagerTest.enterRoom();
        Wait.until(() -> !MediaEngine.guids.isEmpty());
        assertEquals(NetworkService.get(DeviceInfoApi.class).getDeviceId(), MediaEngine.guids.get(0));
        assertEquals(MediaEngine.guids.get(0), pagesGuid);

        MicManagerTest.openMic();
        MicManager.getInstance().setSpeakerMuted(false);

        // Stopping the server drops the long link.
        server.stop();
        Wait.until(() -> MicManager.getInstance().isMicMuted() && MicManager.getInstance().isSpeakerMuted());
        // Trying to open the speaker and the mic again while the link is down leaves both muted.
        MicManager.getInstance().setSpeakerMuted(false);
        MicManager.getInstance().restoreMic();
        assertTrue(MicManager.getInstance().isMicMuted() && MicManager.getInstance().isSpeakerMuted());
    }
}
