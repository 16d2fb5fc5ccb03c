/*
 * Enters a room screen, sends push 1010 and checks that at least one media player the app created
 * is playing. The create listener collects every player as it is made, because the test has no
 * other handle on them. Both shadow hooks are installed before enter, so they already apply to the
 * first player.
 */
package com.dallevex.wolf.ui.sound;

import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class GameSoundTest extends RoomScreen {
    @Test
    public void gameStartPlaysItsMusicFromTheAssets() throws Exception {
        // Robolectric decodes nothing: each source the app opens plays for 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is added, including players created inside the
        // room code.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        enter(8);

        push(1010, 100, 1, "{}");

        assertTrue(players.stream().anyMatch(MediaPlayer::isPlaying));
    }
}
