// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
// Called by its shrunk name: the SDK's entry. Metrics are kept, in the order given, with the user
// they were reported for; nothing is sent, as the statistics service is not reached.
package com.duowan.monitor;

import android.content.Context;

import com.duowan.monitor.b.c;
import com.duowan.monitor.b.i;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static a_3 config;
    private static c logger;
    private static final List<Record> records = new ArrayList<>();

    /** The SDK's settings. */
    public static class a_3 {
        final Context context;
        final String appId;
        final String configUrl;
        final String serviceUrl;
        final i userIdProvider;

        public a_3(Context context, String appId, String configUrl, String serviceUrl, i userIdProvider) {
            this.context = context;
            this.appId = appId;
            this.configUrl = configUrl;
            this.serviceUrl = serviceUrl;
            this.userIdProvider = userIdProvider;
        }
    }

    /** A metric as it was recorded: a Metric or a MetricDetail, and the user then. */
    public static class Record {
        public final Object metric;
        public final UserId userId;

        Record(Object metric, UserId userId) {
            this.metric = metric;
            this.userId = userId;
        }
    }

    /** Initialises the SDK. */
    public static synchronized void a(a_3 settings) {
        config = settings;
    }

    /** Sets where the SDK logs. */
    public static synchronized void a(c log) {
        logger = log;
    }

    /** Makes a metric with one value. */
    public static Metric a(String namespace, String metricName, double value, com.duowan.monitor.jce.a_2 unit) {
        Metric metric = new Metric();
        metric.sNamespace = namespace;
        metric.sMetricName = metricName;
        metric.fValue = value;
        metric.eUnit = unit;
        metric.iTS = System.currentTimeMillis();
        return metric;
    }

    /** Reports a metric. */
    public static void a(Metric metric) {
        record(metric);
    }

    /** Reports a metric with fields. */
    public static void a(MetricDetail detail) {
        record(detail);
    }

    /** The metrics reported so far, oldest first. */
    public static synchronized List<Record> getRecords() {
        return new ArrayList<>(records);
    }

    private static synchronized void record(Object metric) {
        i userIdProvider = config == null ? null : config.userIdProvider;
        UserId user = userIdProvider == null ? null : userIdProvider.getUserId();
        // the user as it is now: the provider may hand the same object on, changed, later
        records.add(new Record(metric, user == null ? null : new UserId(user.lUid, user.sGuid, user.sToken, user.sHuYaUA)));
    }
}
