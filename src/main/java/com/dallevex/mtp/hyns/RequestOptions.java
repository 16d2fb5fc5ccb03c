/*
 * Options are built once through Builder; only the retry count and the total timeout can be read
 * back, and both default to 0.
 */
package com.dallevex.mtp.hyns;

/**
 * How a call is sent: retries and the time it may take in all.
 */
public class RequestOptions {
    /**
     * Wraps the builder itself, so changing the builder after build changes these options.
     */
    private final Builder builder;

    private RequestOptions(Builder builder) {
        this.builder = builder;
    }

    /**
     * NSCall passes this as the RequestParams retry count; 0 means no retries.
     */
    public int getRetryCount() {
        return builder.retryCount;
    }

    /**
     * A value of 0 or less makes NSCall fall back to the request's own timeout, and then to 10 s.
     */
    public int getTotalTimeout() {
        return builder.totalTimeout;
    }

    public static class Builder {
        private int channel;
        private int cmdId;
        private int retryCount;
        private int totalTimeout;
        private boolean limitFlow;
        private boolean limitFrequency;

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

        public Builder totalTimeout(int totalTimeout) {
            this.totalTimeout = totalTimeout;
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

        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
