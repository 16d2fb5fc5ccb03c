/*
 * Checks audio-only publishing of HYLivePublisher with a fake microphone. setUp feeds AudioRecord
 * constant samples through Robolectric's shadow and initialises HYMedia. It also sets a listener
 * that starts audio publishing as soon as publishing is reported ready, and records every status
 * and capture volume. The tests log in and follow those lists: status 1 and a steady volume while
 * live, then volume 0 and no new received audio while muted. Without login, starting publishing
 * must do nothing.
 */
package com.dallevex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.wolf.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HYLivePublisherTest {
    /**
     * Listener callbacks append here while the test thread reads, so a copy-on-write list keeps
     * reads consistent without locking.
     */
    private final List<Integer> audioStatus = new CopyOnWriteArrayList<>();
    private final List<Integer> captureVolumes = new CopyOnWriteArrayList<>();
    private HYLivePublisher publisher;

    @Before
    public void setUp() {
        // A loud mic: every sample at half scale.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = 16384;
                }
                // Reports a full read every time, so capture never runs short.
                return sizeInShorts;
            }
        });
        HYMedia.getInstance().init(RuntimeEnvironment.getApplication(), "", 1,
                new HYConstant.SignalClientInfo("os", "meta", HYConstant.RunEnvType.domesticDebug, false),
                new HYConstant.MonitorReportInfo("service", "", ""));
        publisher = HYLivePublisher.create();
        HYLivePublisherConfig config = new HYLivePublisherConfig();
        // Pure audio, so no camera or video setup is needed.
        config.setEnablePureAudioPublish(true);
        publisher.setConfig(config);
        publisher.setPublishListener(new HYLivePublishListenerAdapter() {
            @Override
            public void onAudioPublishReady(int status) {
                // Publishing starts only from this callback, so the order is login, then ready,
                // then start.
                publisher.startPublishAudio();
            }

            @Override
            public void onAudioPublishStatus(int status) {
                audioStatus.add(status);
            }

            @Override
            public void onAudioCaptureVolume(int volume) {
                captureVolumes.add(volume);
            }
        });
    }

    @After
    public void tearDown() {
        // Released after every test, so the next setUp creates a fresh publisher.
        publisher.release();
    }

    @Test
    public void loginPublishesTheMicAndMuteSilencesIt() throws InterruptedException {
        // Granted before login, because capture needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        publisher.login("su7rd3", 1, "", "");

        Wait.until(() -> audioStatus.contains(1));
        assertTrue(publisher.isAudioPublishing());
        // 50 is the volume the test expects from the half-scale samples; it waits on the latest
        // reading, not the first.
        Wait.until(() -> !captureVolumes.isEmpty() && captureVolumes.get(captureVolumes.size() - 1) == 50);

        publisher.setMicMute(true);
        Wait.until(() -> captureVolumes.get(captureVolumes.size() - 1) == 0);
        // With the mic muted, the count of received audio must not grow over the next 200 ms.
        int published = publisher.getReceivedAudioCount();
        Thread.sleep(200);
        assertEquals(published, publisher.getReceivedAudioCount());

        publisher.setMicMute(false);
        // Volume reports kept arriving at 0 while muted and return to the same level once unmuted.
        Wait.until(() -> captureVolumes.get(captureVolumes.size() - 1) == 50);
    }

    @Test
    public void audioIsNotPublishedBeforeLogin() throws InterruptedException {
        // Called directly without login; after 200 ms no status may have been reported.
        publisher.startPublishAudio();
        Thread.sleep(200);
        assertTrue(audioStatus.isEmpty());
        assertFalse(publisher.isAudioPublishing());
    }
}
