/*
 * Drives the live-audio wrapper against the fake server. setUp points the runtime and network
 * service at the Robolectric application with uid 7, grants the microphone permission, feeds the
 * shadow audio recorder a full-scale square wave, and initialises HYSDK with a global listener. It
 * then builds a proxy whose listener records join, leave, publish status and the first speaker's
 * volume into lists the tests poll. The tests join and publish the mic, then check volume reports,
 * muting and leaving, and tearDown leaves the room after every test.
 */
package com.dallevex.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Joins an audio room the way AudioRoomManager does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HYInteractiveLiveProxyTest {
    /**
     * Copy-on-write lists let callbacks add from other threads while the test thread reads them
     * inside Wait.until.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<Integer> localVolumes = new CopyOnWriteArrayList<>();
    private final List<Integer> loginResults = new CopyOnWriteArrayList<>();
    private final List<Boolean> initResults = new CopyOnWriteArrayList<>();
    /**
     * A class rule keeps one fake server for the whole class, while setUp initialises HYSDK again
     * for every test.
     */
    @ClassRule
    public static final ServerRule rule = new ServerRule();
    private HYInteractiveLiveProxy proxy;

    @Before
    public void setUp() {
        AppRuntime.CONTEXT.set(RuntimeEnvironment.getApplication());
        NetworkService.init(new SdkConfig.Builder(RuntimeEnvironment.getApplication()).uid(7).build());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Alternating +32767 and -32767 fills every buffer at full scale, which is why the
                // reported volume reaches 100 and muting drops it to 0.
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? 32767 : -32767);
                }
                // Reporting every requested short as read means no read ever comes back short.
                return sizeInShorts;
            }
        });
        HYSDK.getInstance().setGlobalListener(new HYLiveGlobalListenerAdapter() {
            @Override
            public void onLoginVerify(int result) {
                loginResults.add(result);
            }

            @Override
            public void onSdkInitResult(boolean isSuccess) {
                initResults.add(isSuccess);
            }
        });
        HYSDK.getInstance().init(RuntimeEnvironment.getApplication(), "wolf", "hysdk",
                new HYConstant.SignalClientInfo("os", "meta", HYConstant.RunEnvType.domesticDebug, false),
                new HYConstant.MonitorReportInfo("wolf", "", ""));
        proxy = new HYInteractiveLiveProxy(RuntimeEnvironment.getApplication(), 2);
        proxy.addHandler(new HYInteractiveLiveProxy.ProxyListener() {
            @Override
            public void onJoinChannelSuccess(String roomId, long uid) {
                events.add("joined " + roomId + " " + uid);
            }

            @Override
            public void onLeaveChannel() {
                events.add("left");
            }

            @Override
            public void onPublishLinkStatus(HYInteractiveLiveProxy.PublishLinkStatus status, HYInteractiveLiveProxy.PublishSuccessStatus successStatus) {
                events.add(status.name());
            }

            @Override
            public void onVolumeIndication(HYInteractiveLiveProxy.SpeakerVolume[] speakers, int totalVolume) {
                // Only the first speaker's volume is kept, and lastVolume treats it as the local
                // one.
                localVolumes.add(speakers[0].volume);
            }
        });
    }

    @After
    public void tearDown() {
        proxy.leaveRoom();
    }

    /** The last local volume reported, -1 before the first report (the volume timer may start late under load). */
    private int lastVolume() {
        // For example, after reports of 100, 100 and 0 this returns 0.
        return localVolumes.isEmpty() ? -1 : localVolumes.get(localVolumes.size() - 1);
    }

    private void joinAndPublish() throws InterruptedException {
        HYLivePublisherConfig config = new HYLivePublisherConfig();
        config.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
        config.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
        config.setEnablePureAudioPublish(true);
        proxy.setPublisherConfig("su7rd3", config);
        proxy.enableVideo(false);
        // Joins room 3 as uid 7, which is why the first event must read "joined 3 7".
        proxy.joinWithLiveType(3, 7, 1, () -> events.add("join done"), StreamController.LiveType.LIVE_TYPE_MULTIAUDIO_LIVE);
        proxy.startPublishWithMic(() -> events.add("publish done"));
        // Returns only once publish success has been reported, so every test starts from a
        // publishing mic.
        Wait.until(() -> events.contains("kAudioPublishSuccess"));
    }

    @Test
    public void engineInitsAndVerifiesTheToken() throws InterruptedException {
        // setUserInfo is only called after an init has reported success.
        Wait.until(() -> initResults.contains(true));
        HYSDK.getInstance().setUserInfo(7, "token");
        HYSDK.getInstance().setUserInfo(0, "");
        // Each earlier init added HYSDK's handler once more, so results may repeat.
        Wait.until(() -> loginResults.contains(1));
        // The first recorded result must be 0 and the last 1, so results are checked by position
        // rather than by content alone.
        assertEquals(0, (int) loginResults.get(0));
        assertEquals(1, (int) loginResults.get(loginResults.size() - 1));
    }

    @Test
    public void joiningAnAudioRoomPublishesTheMicAndReportsItsVolume() throws InterruptedException {
        joinAndPublish();

        assertEquals("joined 3 7", events.get(0));
        // The wait in joinAndPublish guarantees success is present, so this checks that ready was
        // reported before it.
        assertTrue(events.indexOf("kAudioPublishReady") < events.indexOf("kAudioPublishSuccess"));
        Wait.until(() -> lastVolume() == 100);
    }

    @Test
    public void mutingTheMicSilencesWhatIsPublished() throws InterruptedException {
        joinAndPublish();
        // Waits for full volume first, so a later 0 can only come from muting.
        Wait.until(() -> lastVolume() == 100);

        proxy.muteLocalAudio(true);
        Wait.until(() -> lastVolume() == 0);

        // Unmuting must bring the square wave's full volume back.
        proxy.muteLocalAudio(false);
        Wait.until(() -> lastVolume() == 100);
    }

    @Test
    public void leavingTheRoomStopsPublishing() throws InterruptedException {
        joinAndPublish();

        proxy.leaveRoom();
        Wait.until(() -> events.contains("left"));
        // A timer tick already running when the room was left may still report once.
        Thread.sleep(200);
        // The count is taken after the first sleep, and 300 ms more with no new report shows the
        // volume timer has stopped.
        int count = localVolumes.size();
        Thread.sleep(300);
        assertEquals(count, localVolumes.size());
    }
}
