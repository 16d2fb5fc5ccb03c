/*
 * Queues JSON events in memory and posts them in batches, as one JSON document, to the report URL.
 * init supplies the config and the uid source, and setUid and setAccountName stamp events recorded
 * later. start creates the single sender thread. reportEvent and reportEventProps build an event
 * and add it to the shared pending list; after start, each one also schedules a flush. flush takes
 * the whole list under the class lock, sends it, and on any failure puts it back at the front.
 */
package com.dallevex.statistics;

import android.content.Context;
import android.util.Log;

import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.statistics.config.StatisticsConfig;
import com.dallevex.statistics.config.UidProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Records the app's events with who and when, and reports them to the statistics server (on the
 * network SDK's server setting when it is set) in
 * batches: at once after start, then every 30 s. Events recorded before start wait for it; a batch
 * the server does not take is sent again with the next one.
 */
public class StatisticsSdk {

    private static final String TAG = "StatisticsSdk";

    /**
     * Package-visible, and passed through SdkConfig.resolveUrl at each send, so the target is
     * resolved per batch.
     */
    static String reportUrl = "https://stat.service.example/report";

    private static StatisticsConfig config;
    private static UidProvider uidProvider;
    private static String accountName = "";
    private static long uid;
    private static final List<JSONObject> pending = new ArrayList<>();
    private static ScheduledExecutorService executor;

    /**
     * Only stores the config and the provider. It must run before the first flush, which reads
     * config; with a null config the send fails and the events stay pending.
     */
    public static void init(Context context, StatisticsConfig statisticsConfig, UidProvider provider) {
        config = statisticsConfig;
        uidProvider = provider;
    }

    public static void setAccountName(String name) {
        accountName = name;
    }

    /**
     * A non-zero uid set here takes precedence over the provider for every event recorded
     * afterwards.
     */
    public static void setUid(long userId) {
        uid = userId;
    }

    /**
     * Idempotent: a second call keeps the existing executor.
     */
    public static synchronized void start() {
        if (executor != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        // The first flush runs at once, then 30 s after each flush ends rather than every 30 s. A
        // slow send therefore pushes the next one back.
        executor.scheduleWithFixedDelay(StatisticsSdk::flush, 0, 30, TimeUnit.SECONDS);
    }

    /**
     * extra holds further properties of the event; it may be null.
     */
    public static void reportEvent(String eventId, String label, long value, Map<String, String> extra) {
        record(eventId, label, value, null, extra);
    }

    public static void reportEventProps(String eventId, String label, Map<String, String> props, Map<String, String> extra) {
        // Property events always carry value 0. props and extra both go into the same props
        // object.
        record(eventId, label, 0, props, extra);
    }

    private static void record(String eventId, String label, long value, Map<String, String> props, Map<String, String> extra) {
        JSONObject event = new JSONObject();
        try {
            event.put("eventId", eventId);
            event.put("label", label);
            event.put("value", value);
            event.put("time", System.currentTimeMillis());
            // The uid is chosen when the event is recorded. With setUid(42) it is 42; with uid 0
            // and a provider it is the provider's value; with neither it is 0.
            event.put("uid", uid != 0 || uidProvider == null ? uid : uidProvider.getUid());
            event.put("account", accountName);
        } catch (Exception e) {
            // A failed put is only logged; the event is still queued with whatever fields it got.
            Log.e(TAG, "record " + eventId, e);
        }
        // extra is merged after props, so when both share a key the extra value wins.
        put(event, props);
        put(event, extra);
        // Adding and scheduling happen under the class lock that flush also takes. Before start no
        // flush is scheduled, and events wait in the list.
        synchronized (StatisticsSdk.class) {
            pending.add(event);
            if (executor != null) {
                executor.execute(StatisticsSdk::flush);
            }
        }
    }

    private static void put(JSONObject event, Map<String, String> props) {
        if (props == null) {
            return;
        }
        try {
            JSONObject properties = event.optJSONObject("props");
            if (properties == null) {
                properties = new JSONObject();
                event.put("props", properties);
            }
            for (Map.Entry<String, String> entry : props.entrySet()) {
                // In org.json, putting a null value removes the key instead of storing null.
                properties.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            Log.e(TAG, "props", e);
        }
    }

    private static void flush() {
        List<JSONObject> batch;
        // The batch is copied and the list cleared under the lock, so events recorded during the
        // send start a new batch.
        synchronized (StatisticsSdk.class) {
            if (pending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        try {
            JSONObject report = new JSONObject();
            report.put("appKey", config.getAppKey());
            report.put("channel", config.getChannel());
            report.put("sdkVersion", config.getSdkVersion());
            report.put("source", config.getSource());
            report.put("events", new JSONArray(batch));
            HttpURLConnection connection = (HttpURLConnection) new URL(SdkConfig.resolveUrl(reportUrl)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(report.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Only 200 counts as success. Any other code, for example 204, is thrown so that the
            // catch requeues the batch.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("server answered " + code);
            }
        } catch (Exception e) {
            Log.w(TAG, "report failed, kept for the next batch", e);
            synchronized (StatisticsSdk.class) {
                // Inserting at index 0 puts the failed batch ahead of newer events, so the
                // original order is kept when it is resent.
                pending.addAll(0, batch);
            }
        }
    }
}
