/*
 * Holds the SDK's start-up values and works out server addresses from system properties. The
 * properties are read on every call, so a property set later still applies. Instance values come
 * only through the Builder, while the address methods are static and use no instance state.
 */
package com.dallevex.mtp.hyns;

import android.content.Context;

import com.dallevex.mtp.hyns.api.DeviceInfoApi;

/**
 * What the SDK is started with: the context, the user and the guid listener. The server addresses are settings: the system properties
 * "hyns.server" (base URL every HTTP request goes to, e.g. http://127.0.0.1:8080) and "hyns.link"
 * (host:port of the long link); without them the code's own hosts are used.
 */
public class SdkConfig {
    public static final String SERVER_PROPERTY = "hyns.server";
    public static final String LINK_PROPERTY = "hyns.link";
    private static final String DEFAULT_WUP_URL = "https://wup.example";
    private static final String DEFAULT_LINK_ADDRESS = "cdnws.api.example:443";

    /**
     * Getters read through this builder rather than from copies, so a setter called on the same
     * builder after build() changes what this config returns.
     */
    private final Builder builder;

    private SdkConfig(Builder builder) {
        this.builder = builder;
    }

    public Context getContext() {
        return builder.context;
    }

    public DeviceInfoApi.GuidListener getGuidListener() {
        return builder.guidListener;
    }

    public long getUid() {
        return builder.uid;
    }

    public String getUa() {
        return builder.ua;
    }

    public String getYyMeta() {
        return builder.yyMeta;
    }

    public static String getWupUrl() {
        return DEFAULT_WUP_URL;
    }

    /**
     * The URL with its scheme, host and port replaced by the "hyns.server" setting when set.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        return server + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    public static String getLinkAddress() {
        // The built-in host:port is used only when the property is absent; an empty value is
        // returned as it is.
        return System.getProperty(LINK_PROPERTY, DEFAULT_LINK_ADDRESS);
    }

    /**
     * uid stays 0 and the other optional values stay null until their setters run.
     */
    public static class Builder {
        private final Context context;
        private DeviceInfoApi.GuidListener guidListener;
        private long uid;
        private String ua;
        private String yyMeta;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder guidListener(DeviceInfoApi.GuidListener guidListener) {
            this.guidListener = guidListener;
            return this;
        }

        public Builder uid(long uid) {
            this.uid = uid;
            return this;
        }

        public Builder ua(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder yyMeta(String yyMeta) {
            this.yyMeta = yyMeta;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
