/*
 * Immutable holder of the four strings that flush copies into every report as appKey, channel,
 * sdkVersion and source.
 */
package com.dallevex.statistics.config;

/**
 * Who reports: the app key and channel, the SDK version and the source the events come from. Every
 * report carries them.
 */
public class StatisticsConfig {

    private final String appKey;
    private final String channel;
    private final String sdkVersion;
    private final String source;

    /**
     * Values are stored as given, without checks. A null value ends up as a missing key in the
     * report, because org.json's put removes a null value.
     */
    public StatisticsConfig(String appKey, String channel, String sdkVersion, String source) {
        this.appKey = appKey;
        this.channel = channel;
        this.sdkVersion = sdkVersion;
        this.source = source;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSource() {
        return source;
    }
}
