/*
 * Checks that tracked events reach the statistics endpoint and survive a rejected upload. The
 * /report handler records every JSON batch and answers with the current status; only a 200 answer
 * counts the batch's events as taken. The first event is tracked while the server answers 500. The
 * status then turns 200 and a second event is tracked. The test waits until both events have been
 * taken, which shows the rejected one was kept and sent again.
 */
package com.dallevex.statistics;

import static org.junit.Assert.assertEquals;

import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's start sets the SDK up (StatisticsInitializer from ConnectionManager.init); its events
 * go through StatisticsTracker.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsSdkTest {

    private final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    private final List<JSONObject> taken = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the handler thread reads what the test thread sets; the starting value of
     * 500 makes the first upload fail.
     */
    private volatile int status = 500;
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void trackedEventIsReportedAndKeptUntilTaken() throws Exception {
        rule.server.handleHttp("/report", exchange -> {
            // Read once, so the response code and the decision to count events agree for one
            // request.
            int answer = status;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            try {
                JSONObject report = new JSONObject(body.toString("UTF-8"));
                // The condition ends the loop at once for any answer other than 200.
                for (int i = 0; answer == 200 && i < report.getJSONArray("events").length(); i++) {
                    taken.add(report.getJSONArray("events").getJSONObject(i));
                }
                reports.add(report);
            } catch (Exception e) {
                // The handler may throw only IOException, so JSON parse errors are wrapped.
                throw new RuntimeException(e);
            }
            // -1 means no response body.
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        // Set before tracking, so the events carry uid 42, which is checked below.
        UserManager.setUserId(42);

        StatisticsTracker.getInstance().trackProperty("usr/click/navigationbar", "tab", "home");
        // Waits for the first batch, which gets a 500.
        Wait.until(() -> !reports.isEmpty());
        status = 200;
        StatisticsTracker.getInstance().trackEvent("sys/pageview/splashscreen");
        // A batch that the app sent before has to time out first.
        Wait.until(() -> taken("usr/click/navigationbar") != null && taken("sys/pageview/splashscreen") != null);

        // The first report, the rejected one, already carries the app key.
        assertEquals(AppUtils.getStatAppId(), reports.get(0).getString("appKey"));
        JSONObject first = taken("usr/click/navigationbar");
        assertEquals("home", first.getJSONObject("props").getString("tab"));
        assertEquals(42, first.getLong("uid"));
    }

    /**
     * Returns the first taken event with this id, or null while none has arrived; the waits above
     * poll it.
     */
    private JSONObject taken(String eventId) {
        for (JSONObject event : taken) {
            if (eventId.equals(event.optString("eventId"))) {
                return event;
            }
        }
        return null;
    }
}
