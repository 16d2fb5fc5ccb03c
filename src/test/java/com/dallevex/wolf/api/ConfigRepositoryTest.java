package com.dallevex.wolf.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.wolf.game.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {
    @Test
    public void bundledGameConfigAppliesAtStart() throws Exception {
        GameServer server = GameServer.start().pointSdkAtThis();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            GameManager game = GameManager.getInstance();
            assertEquals("遗言", game.getPhaseText(550));
            assertEquals(3, game.getRoleSetting(170).comp);
        } finally {
            server.stop();
        }
    }
}
