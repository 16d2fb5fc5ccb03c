package com.dallevex.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.statistics.config.StatisticsConfig;
import com.dallevex.statistics.config.UidProvider;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticsSdkTest {

    private final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    private final List<JSONObject> taken = new CopyOnWriteArrayList<>();
    private volatile int status = 500;
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void trackedEventIsReportedAndKeptUntilTaken() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            int answer = status;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            try {
                JSONObject report = new JSONObject(body.toString("UTF-8"));
                for (int i = 0; answer == 200 && i < report.getJSONArray("events").length(); i++) {
                    taken.add(report.getJSONArray("events").getJSONObject(i));
                }
                reports.add(report);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
        System.clearProperty("hyns.server");
        StatisticsSdk.reportUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
        StatisticsSdk.init(RuntimeEnvironment.getApplication(), new StatisticsConfig("wolf-key", "official", "1.4.3", "pas"),
                new UidProvider() {
                    @Override
                    public long getUid() {
                        return 42;
                    }
                });
        StatisticsSdk.start();

        StatisticsSdk.reportEventProps("usr/click/navigationbar", "", Collections.singletonMap("tab", "home"), null);
        waitFor(() -> !reports.isEmpty());
        status = 200;
        StatisticsSdk.reportEvent("sys/pageview/splashscreen", "", 0L, null);
        waitFor(() -> taken("usr/click/navigationbar") != null && taken("sys/pageview/splashscreen") != null);

        assertEquals("wolf-key", reports.get(0).getString("appKey"));
        JSONObject first = taken("usr/click/navigationbar");
        assertEquals("home", first.getJSONObject("props").getString("tab"));
        assertEquals(42, first.getLong("uid"));
    }

    private JSONObject taken(String eventId) {
        for (JSONObject event : taken) {
            if (eventId.equals(event.optString("eventId"))) {
                return event;
            }
        }
        return null;
    }

    /**
     * Long enough for a batch the app sent before to time out first.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
