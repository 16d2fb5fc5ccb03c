/*
 * With music switched off before entering the room, the push the game-start test uses creates no
 * player at all. The identity card's push with roleId 100 creates exactly one player, and that
 * player is not left playing. Effects therefore still get a player, while music never opens one.
 */
package com.dallevex.wolf.ui.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.MediaPlayer;

import com.dallevex.wolf.manager.SettingsManager;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class MusicOffTest extends RoomScreen {
    @Test
    public void withMusicOffTheEffectsStillPlayButNoMusic() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Music is switched off before enter, so the setting is in place from the first push on.
        SettingsManager.getInstance().setMusicOn(false, true);
        enter(8);

        push(1010, 100, 1, "{}");
        // Zero players shows the music path did not even open a source, rather than opening one
        // and keeping it silent.
        assertEquals(0, players.size());
        // The identity card's effect: its length is read through a player of its own.
        push(1020, 200, 1, "{\"roleId\":100}");

        assertEquals(1, players.size());
        assertFalse(players.get(0).isPlaying());
    }
}
