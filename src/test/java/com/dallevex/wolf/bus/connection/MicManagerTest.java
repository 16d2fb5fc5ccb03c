/*
 * Helpers that put the app in a room and open its mic the way the room screen does; the other
 * voice tests share them. The test here follows the user's own volume and MicManager's events
 * through opening and then muting the mic.
 */
package com.dallevex.wolf.bus.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.RoomBoardInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Voice in the room from the app's start: MicManager driven as the room drives it, the media token
 * from the server stand-in, the mic captured by the engine stand-in. The app's singletons live as
 * long as the process, so each voice job has its own test class (one process each). Here the server
 * is up before the app starts, so the long link connects before the app listens to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MicManagerTest {
    /**
     * The room the helpers join and resume; the join event is expected to carry it.
     */
    public static final long ROOM_ID = 1001;

    /**
     * A class rule, so one server is set up for the whole class.
     */
    @ClassRule
    public static final ServerRule rule = new ServerRule();

    /**
     * Lets the app finish its start and the long link to the server stand-in come up, and puts user
     * 7 in a room with a loud microphone.
     */
    public static void enterRoom() throws Exception {
        // Every read fills the buffer with full-scale samples of alternating sign, so the engine
        // measures the mic as loud as it gets. The test waits for a volume of 100 on that basis.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? 32767 : -32767);
                }
                // Returning the full count tells the recorder that each read was fully satisfied.
                return sizeInShorts;
            }
        });
        // Runs the main-thread work the app's start has posted before the link is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Wait.until(() -> ConnectionManager.getInstance().longLinkManager.isLinkActive());
        // User 7 is the uid the media token is fetched for, and the uid the join event and the
        // token check expect.
        UserManager.setUserId(7);
        // A minimal room: players and roomBoardInfo are set rather than left null.
        RoomInfo room = new RoomInfo();
        room.id = ROOM_ID;
        room.roomNo = 1;
        room.players = new ArrayList<>();
        room.roomBoardInfo = new RoomBoardInfo();
        GameManager.getInstance().setRoomInfo(room);
    }

    /**
     * As the room does it: the seats join as listener, the room (RECORD_AUDIO granted) resumes as
     * speaker, which fetches the media token; then the speak button opens the mic.
     */
    public static void openMic() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MicManager.getInstance().joinRoomWithRole(ROOM_ID, 2);
        MicManager.getInstance().resumeRoom(ROOM_ID);
        // The media uid turns 7 once the token has arrived. Opening the mic only after that keeps
        // restoreMic from running ahead of the speaker's resume.
        Wait.until(() -> HYMedia.getInstance().getMediaUid() == 7);
        MicManager.getInstance().restoreMic();
        // Joining the stream finishes off the test thread, so callers return only once it has.
        Wait.until(() -> MicManager.getInstance().isJoined());
    }

    /**
     * Copy-on-write, as the listener's callbacks may arrive on other threads while the test reads
     * the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /** The room's own (uid 0) volume as the engine last reported it. */
    private volatile int ownVolume = -1;
    /**
     * Records joins and mic mute changes as strings, and keeps the user's own volume, which the
     * test polls.
     */
    private final MicManager.MicListener listener = new MicManager.MicListener() {
        @Override
        public void onTextReceived(String id, long uid) {
            events.add("joined " + id + " " + uid);
        }

        @Override
        public void onMicMuteChanged(boolean micMuted) {
            events.add("mic muted " + micMuted);
        }

        @Override
        public void onVolumeChanged(HYInteractiveLiveProxy.SpeakerVolume[] speakers, int totalVolume) {
            for (HYInteractiveLiveProxy.SpeakerVolume speaker : speakers) {
                if (speaker.uid == 0) {
                    ownVolume = speaker.volume;
                }
            }
        }
    };

    @Test
    public void enteringTheRoomAndOpeningTheMicShowsTheUserTalking() throws Exception {
        enterRoom();
        MicManager.getInstance().addListener(listener);
        openMic();
        Wait.until(() -> ownVolume == 100);
        // The join is the first event: with ROOM_ID 1001 and user 7 it reads "joined 1001 7".
        assertEquals("joined " + ROOM_ID + " 7", events.get(0));
        assertTrue(rule.server.state.mediaTokens.containsKey(7L));

        MicManager.getInstance().muteMic();
        // Muting the mic drops the own volume the engine reports to 0.
        Wait.until(() -> ownVolume == 0);
        assertTrue(events.contains("mic muted true"));
    }
}
