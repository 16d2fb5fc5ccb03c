/*
 * Static setters that the dependency component calls to fill ConnectionManager's fields, with one
 * overload per handler type. They can do this because those fields are public or package-private
 * and this class is in the same package. Overload resolution picks the setter from the handler's
 * static type.
 */
package com.dallevex.wolf.log;

/**
 * Puts each handler the component makes into its place in the ConnectionManager.
 */
public final class HandlerBinder {

    public static void inject(ConnectionManager manager, NetworkHandler handler) {
        manager.socket = handler;
    }

    public static void inject(ConnectionManager manager, LongLinkManager handler) {
        // One long link instance fills both fields, so deviceInfo and longLinkManager always refer
        // to the same object.
        manager.longLinkManager = handler;
        manager.deviceInfo = handler;
    }

    public static void inject(ConnectionManager manager, MonitorManager handler) {
        manager.monitorManager = handler;
    }

    public static void inject(ConnectionManager manager, MetricReporter handler) {
        manager.metricReporter = handler;
    }

    public static void inject(ConnectionManager manager, PushInitializer handler) {
        manager.pushInitializer = handler;
    }

    public static void inject(ConnectionManager manager, PushHandler handler) {
        manager.pushHandler = handler;
    }

    public static void inject(ConnectionManager manager, ConfigHandler handler) {
        manager.configHandler = handler;
    }

    public static void inject(ConnectionManager manager, StatisticsInitializer handler) {
        manager.statisticsInitializer = handler;
    }
}
