/*
 * Immutable description of one long link request, built by the Builder with a cgi, a body and
 * flags. It is then handed to createRequest or to a SignalCore call, as GroupApiImpl does. The
 * public fields are copied at build time, while the getters read from the builder that is kept.
 */
package com.dallevex.mtp.hyns.api;

import java.util.Map;

/**
 * A request sent over the long link: a cgi and its body, with how it is to be sent.
 */
public class SignalRequest {
    /**
     * The array passed to body(), held as it is.
     */
    public final byte[] body;
    public final String cgi;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final Object tag;
    /**
     * Copied at build time, unlike limitFlow, which is read from the builder through isLimitFlow.
     */
    public final boolean limitFrequency;
    /**
     * Kept after construction, so the getter values follow later changes to this builder while the
     * public final fields do not.
     */
    private final Builder builder;

    private SignalRequest(Builder builder) {
        this.builder = builder;
        this.body = builder.body;
        this.cgi = builder.cgi;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.tag = builder.tag;
        this.limitFrequency = builder.limitFrequency;
    }

    public int getSendType() {
        return builder.sendType;
    }

    /**
     * False unless set; GroupApiImpl sets it true and then reads the error from the answer.
     */
    public boolean isNeedResponse() {
        return builder.needResponse;
    }

    public int getLinkType() {
        return builder.linkType;
    }

    public int getChannel() {
        return builder.channel;
    }

    public int getCmdId() {
        return builder.cmdId;
    }

    public Map<String, String> getHeaders() {
        return builder.headers;
    }

    public int getRetryCount() {
        return builder.retryCount;
    }

    /**
     * How long the request may take in all, in milliseconds.
     */
    public int getTotalTimeout() {
        return builder.totalTimeout;
    }

    public boolean isLimitFlow() {
        return builder.limitFlow;
    }

    public static class Builder {
        private int sendType;
        private String cgi;
        private boolean needResponse;
        private byte[] body;
        private int linkType;
        private int channel;
        private int cmdId;
        private Map<String, String> headers;
        private int retryCount;
        /**
         * Defaults to 10 * 1000 = 10000 ms when totalTimeout is not called; every other field
         * starts at zero, false or null.
         */
        private int totalTimeout = 10 * 1000;
        private boolean limitFlow;
        private boolean limitFrequency;
        private int connectTimeout;
        private int readTimeout;
        private int writeTimeout;
        private Object tag;

        public Builder sendType(int sendType) {
            this.sendType = sendType;
            return this;
        }

        public Builder cgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder needResponse(boolean needResponse) {
            this.needResponse = needResponse;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder linkType(int linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder cmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder limitFlow(boolean limitFlow) {
            this.limitFlow = limitFlow;
            return this;
        }

        public Builder limitFrequency(boolean limitFrequency) {
            this.limitFrequency = limitFrequency;
            return this;
        }

        public Builder totalTimeout(int totalTimeout) {
            this.totalTimeout = totalTimeout;
            return this;
        }

        /**
         * Each build makes a new request that shares this builder, so two requests built from one
         * builder report the same getter values, the last ones set.
         */
        public SignalRequest build() {
            return new SignalRequest(this);
        }
    }
}
