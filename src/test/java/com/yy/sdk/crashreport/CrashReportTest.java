/*
 * Robolectric test of crash reporting against a local HTTP endpoint from ServerRule. The handler
 * records the body of each post to /crash/reporting and answers with the current value of status.
 * A custom error reported while the server answers 500 is posted with the crash app id and a zip
 * file, yet stays in the ReportStore. Once the status is 200, uploadSavedErrors posts it again and
 * the store empties. The list and status are static and thread-safe so the handler and the test
 * can share them across threads.
 */
package com.yy.sdk.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.utils.AppUtils;
import com.yy.sdk.crashreport.customerror.CustomErrorReporter;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's start sets crash report up (WolfApplication.initCatchCrash); the app's crash guard and
 * Flutter error handler report through reportCustomError.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private static final List<String> crashPosts = new CopyOnWriteArrayList<>();
    private static volatile int status = 500;
    @ClassRule
    public static final ServerRule rule = new ServerRule();

    @BeforeClass
    public static void handleCrashPosts() {
        rule.server.handleHttp("/crash/reporting", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole request body is read before a response is sent, so each recorded post
                // is complete.
                in.transferTo(body);
            }
            crashPosts.add(body.toString("UTF-8"));
            // A length of -1 sends the headers with no response body; only the status code matters
            // to the reporter.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
    }

    @Test
    public void crashIsStoredUntilTheServerTakesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String store = "CustomErrorDb" + AppUtils.getCrashAppId();

        CrashReport.reportCustomError("SUB_THREAD_EXCEPTION", "NullPointerException", "NullPointerException",
                Arrays.asList("at com.dallevex.wolf.Main.run(Main.java:1)"), true);

        Wait.until(() -> !crashPosts.isEmpty());
        String post = crashPosts.get(0);
        assertTrue(post.contains("name=\"appId\"") && post.contains(AppUtils.getCrashAppId()));
        assertTrue(post.contains("name=\"files\"; filename=\"") && post.contains(".zip\""));
        Thread.sleep(200);
        // The server answered 500, so the report must still be held in the store, exactly one
        // entry.
        assertEquals(1, new ReportStore<CrashInfo>(app, store).getAll().size());

        // From here on the server accepts posts, so the retry in uploadSavedErrors can succeed.
        status = 200;
        // Remembers how many posts came before, so the retried post is found at that index.
        int posted = crashPosts.size();
        CustomErrorReporter.uploadSavedErrors(app);

        Wait.until(() -> new ReportStore<CrashInfo>(app, store).getAll().isEmpty());
        assertTrue(crashPosts.get(posted).contains("SUB_THREAD_EXCEPTION"));
    }
}
