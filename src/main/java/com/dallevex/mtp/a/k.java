/*
 * Each of the three a overloads replaces one static field. a_2 and l arguments pick their own
 * overload, anything else becomes the logger, and a bare null is ambiguous.
 */
package com.dallevex.mtp.a;

/**
 * The mtp framework's registry: the application provider, the logger and the metric sink that the
 * app registers at start.
 */
public final class k {
    private static a_2 application;
    private static Object logger;
    private static l metricSink;

    private k() {
    }

    public static void a(a_2 provider) {
        application = provider;
    }

    public static void a(Object log) {
        logger = log;
    }

    public static void a(l sink) {
        metricSink = sink;
    }
}
