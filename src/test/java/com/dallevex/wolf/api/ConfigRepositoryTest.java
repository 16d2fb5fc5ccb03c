package com.dallevex.wolf.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.wolf.game.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {
    @Test
    public void bundledGameConfigAppliesAtStart() throws Exception {
        GameServer server = GameServer.start().pointSdkAtThis();
        try {
            GameManager game = GameManager.getInstance();
            // The settings fetch starts 300 ms after the start, on a worker's timer.
            for (int i = 0; i < 100 && game.getGameSetting() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("遗言", game.getPhaseText(550));
            assertEquals(3, game.getRoleSetting(170).comp);
        } finally {
            server.stop();
        }
    }
}
