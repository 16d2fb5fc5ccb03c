/*
 * The outer class has no fields of its own; Detail carries the targeting fields and exposes them
 * only through getters.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * A push that asks devices for their logs.
 */
public class CollectLogPushMsg {

    /**
     * Which devices are asked (FeedbackUtil.isUploadable): Android ones, of this app version when one
     * is named, until the deadline (ms).
     */
    public static class Detail {
        private String appVersion;
        /**
         * 0 when the message does not set it, as for any unset long.
         */
        private long logDeadlineTime;
        private boolean androidDevice;

        public String getAppVersion() {
            return appVersion;
        }

        public long getLogDeadlineTime() {
            return logDeadlineTime;
        }

        public boolean isAndroidDevice() {
            return androidDevice;
        }
    }
}
