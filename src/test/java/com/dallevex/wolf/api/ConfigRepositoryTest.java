/*
 * Checks that, with the test server up, the game settings loaded at the app's start reach
 * GameManager's phase texts and role settings.
 */
package com.dallevex.wolf.api;

import static org.junit.Assert.assertEquals;

import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.game.GameManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void bundledGameConfigAppliesAtStart() throws Exception {
        GameManager game = GameManager.getInstance();
        // The settings fetch starts 300 ms after the start, on a worker's timer.
        Wait.until(() -> game.getGameSetting() != null);
        // Both lookups read the settings whose arrival the wait above saw; the ids and the
        // expected values come from the bundled game config.
        assertEquals("遗言", game.getPhaseText(550));
        assertEquals(3, game.getRoleSetting(170).comp);
    }
}
