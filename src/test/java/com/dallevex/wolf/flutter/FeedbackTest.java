package com.dallevex.wolf.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dallevex.hybrid.flutter.FlutterChannelTestSupport;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.protocol.request.AddFeedBackRequest;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.log.FeedbackReporter;
import com.dallevex.wolf.ui.login.LoginActivityTest;
import com.dallevex.wolf.utils.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import gameserver.FeedbackState;

/**
 * The user's feedback from the Flutter page reaches the feedback service (the server stand-in), and
 * so do the logs it asks for; a feedback the service refuses comes back to its sender as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void aFeedbackFromTheFlutterPageReachesTheServiceWithTheUsersUidAndTheLogsItAsksFor() throws Exception {
        LoginActivityTest.logIn("13800000023");
        File mediaLog = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("log"), "hysdk/media.log");
        mediaLog.getParentFile().mkdirs();
        Files.write(mediaLog.toPath(), "publish ready".getBytes(StandardCharsets.UTF_8));
        WolfFlutterTest page = new WolfFlutterTest();
        page.openStoreTab();

        new FlutterChannelTestSupport().call(page.engine, "HFLUserModule", "onFeedbackLog", "the seer lied");
        AtomicReference<FeedbackState.Feedback> sent = new AtomicReference<>();
        Wait.until(() -> {
            for (FeedbackState.Feedback feedback : rule.server.feedback.feedbacks) {
                if ("the seer lied".equals(feedback.form.get("content")) && feedback.logs != null) {
                    sent.set(feedback);
                }
            }
            return sent.get() != null;
        });

        assertEquals(String.valueOf(UserManager.getUserId()), sent.get().form.get("uid"));
        assertEquals("用户反馈", sent.get().form.get("title"));
        assertNotNull(sent.get().details.get("device"));
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(sent.get().logs));
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (entry.getName().equals("media.log")) {
                assertEquals("publish ready", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                return;
            }
        }
        throw new AssertionError("the media log is not in the uploaded zip");
    }

    @Test
    public void aFeedbackTheServiceRefusesReachesItsSenderAsAnError() throws Exception {
        AtomicReference<DataException> refused = new AtomicReference<>();
        new AddFeedBackRequest(FeedbackReporter.CONFIG, null) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                refused.set(e);
            }
        }.execute();
        Wait.until(() -> refused.get() != null);

        assertEquals("status code = 400", refused.get().getMessage());
    }
}
