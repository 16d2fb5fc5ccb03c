/*
 * build wraps the Builder itself rather than copying its fields, so each getter reads the
 * builder's current value. The body is pulled from the BodyProvider on every getBody call, and the
 * three timeouts collapse into one by taking their maximum.
 */
package com.dallevex.mtp.hyns;

import java.util.Map;

/**
 * What an HTTP request sends. The body is read from its provider when the request goes out.
 */
public class HttpParams {
    /**
     * Volley's method numbers: 0 GET, 1 POST.
     */
    public static final int POST = 1;

    public interface BodyProvider {
        byte[] getBody();
    }

    /**
     * The same Builder object, not a copy. Changing the builder after build changes every
     * HttpParams built from it.
     */
    private final Builder builder;

    private HttpParams(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return builder.url;
    }

    public byte[] getBody() {
        // Null when no provider was set; otherwise the provider runs on each call, so every
        // execute in NSCall gets a freshly produced body.
        return builder.body == null ? null : builder.body.getBody();
    }

    public Map<String, String> getHeaders() {
        return builder.headers;
    }

    public String getContentType() {
        return builder.contentType;
    }

    public int getMethod() {
        return builder.method;
    }

    public Object getTag() {
        return builder.tag;
    }

    public String getCgi() {
        return builder.cgi;
    }

    /**
     * The longest of the three timeouts; 0 when none is set.
     */
    public int getTimeout() {
        // For example, connect 5000, read 15000 and write 0 give 15000. NSCall replaces a result
        // of 0 with its own default.
        return Math.max(builder.connectTimeout, Math.max(builder.readTimeout, builder.writeTimeout));
    }

    public static class Builder {
        private String url;
        private BodyProvider body;
        private Map<String, String> headers;
        private String contentType;
        /**
         * POST unless method is called, so a GET must be requested explicitly with 0.
         */
        private int method = POST;
        private Object tag;
        private String cgi;
        private int connectTimeout;
        private int readTimeout;
        private int writeTimeout;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder body(BodyProvider body) {
            this.body = body;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder cgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder writeTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public HttpParams build() {
            return new HttpParams(this);
        }
    }
}
