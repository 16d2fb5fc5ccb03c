package com.yy.sdk.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.yy.sdk.crashreport.customerror.CustomErrorReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportTest {

    private final List<String> crashPosts = new CopyOnWriteArrayList<>();
    private volatile int status = 500;
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void crashIsStoredUntilTheServerTakesIt() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            if (exchange.getRequestURI().getPath().equals("/crash/reporting")) {
                crashPosts.add(body.toString("UTF-8"));
            }
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/crash") ? status : 200, -1);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        System.clearProperty("hyns.server");
        ReportUploader.crashReportUrl = host + "/crash/reporting";
        ReportUploader.anrReportUrl = host + "/anr/reporting";
        ReportUploader.dauReportUrl = host + "/dau/reporting";
        Application app = RuntimeEnvironment.getApplication();
        CrashReport.init(app, "wolf");

        CrashReport.reportCustomError("SUB_THREAD_EXCEPTION", "NullPointerException", "NullPointerException",
                Arrays.asList("at com.dallevex.wolf.Main.run(Main.java:1)"), true);

        waitFor(() -> !crashPosts.isEmpty());
        String post = crashPosts.get(0);
        assertTrue(post.contains("name=\"appId\"") && post.contains("wolf"));
        assertTrue(post.contains("name=\"files\"; filename=\"") && post.contains(".zip\""));
        Thread.sleep(200);
        assertEquals(1, new ReportStore<CrashInfo>(app, "CustomErrorDbwolf").getAll().size());

        status = 200;
        int posted = crashPosts.size();
        CustomErrorReporter.uploadSavedErrors(app);

        waitFor(() -> new ReportStore<CrashInfo>(app, "CustomErrorDbwolf").getAll().isEmpty());
        assertTrue(crashPosts.get(posted).contains("SUB_THREAD_EXCEPTION"));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
