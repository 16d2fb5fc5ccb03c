/*
 * Logs in, writes a media log and a crash dump where the app collects them, and sends feedback
 * through the Flutter user module. It then reads what the server received, or what the app logged
 * when the server refused it.
 */
package com.dallevex.wolf.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.hybrid.flutter.FlutterChannelTestSupport;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.ui.login.LoginActivityTest;
import com.dallevex.wolf.utils.UserManager;
import com.yy.sdk.crashreport.CrashReportUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import gameserver.FeedbackState;

/**
 * The user's feedback from the Flutter page reaches the feedback service (the server stand-in), and
 * so do the logs and crash dumps it asks for; an empty feedback, which the service refuses, ends in
 * the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void aFeedbackFromTheFlutterPageReachesTheServiceWithTheUsersUidAndTheLogsAndDumpsItAsksFor() throws Exception {
        // Each test logs in with its own number.
        LoginActivityTest.logIn("13800000023");
        // Written under the app's external log directory; the zip carries it by file name alone,
        // as media.log.
        File mediaLog = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("log"), "hysdk/media.log");
        mediaLog.getParentFile().mkdirs();
        Files.write(mediaLog.toPath(), "publish ready".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(CrashReportUtils.getDumpDir(), "crash.dmp").toPath(), "signal 11".getBytes(StandardCharsets.UTF_8));
        // Another test class, used for its store tab setup. Its @Before doesn't run here, so the
        // tab is opened by hand to get the app's engine.
        WolfFlutterTest page = new WolfFlutterTest();
        page.openStoreTab();

        new FlutterChannelTestSupport().call(page.engine, "HFLUserModule", "onFeedbackLog", "the seer lied");
        AtomicReference<FeedbackState.Feedback> sent = new AtomicReference<>();
        // A feedback only counts once it has the content sent above and its logs attached.
        Wait.until(() -> {
            for (FeedbackState.Feedback feedback : rule.server.feedback.feedbacks) {
                if ("the seer lied".equals(feedback.form.get("content")) && feedback.logs != null) {
                    sent.set(feedback);
                }
            }
            return sent.get() != null;
        });

        // The form's uid is the logged-in user's id as a string.
        assertEquals(String.valueOf(UserManager.getUserId()), sent.get().form.get("uid"));
        assertEquals("用户反馈", sent.get().form.get("title"));
        assertNotNull(sent.get().details.get("device"));
        Map<String, String> files = new HashMap<>();
        // The logs arrive as zip bytes; each entry's text is stored under its name.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(sent.get().logs));
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            // readAllBytes stops at the end of the current entry, so each file's text stays
            // separate.
            files.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("publish ready", files.get("media.log"));
        assertEquals("signal 11", files.get("crash.dmp"));
    }

    @Test
    public void anEmptyFeedbackFromTheFlutterPageIsRefusedAndEndsInTheAppsLog() throws Exception {
        LoginActivityTest.logIn("13800000024");
        WolfFlutterTest page = new WolfFlutterTest();
        page.openStoreTab();

        new FlutterChannelTestSupport().call(page.engine, "HFLUserModule", "onFeedbackLog", "");
        // The refusal is logged once the request has failed, so the log is polled.
        Wait.until(() -> !ShadowLog.getLogsForTag("feedback").isEmpty());

        // The message names the title and the 400 status the service answered with.
        assertEquals("feedback 用户反馈 not sent: com.dallevex.mtp.data.exception.DataNetworkException: status code = 400",
                ShadowLog.getLogsForTag("feedback").get(0).msg);
        assertTrue(rule.server.feedback.feedbacks.isEmpty());
    }
}
