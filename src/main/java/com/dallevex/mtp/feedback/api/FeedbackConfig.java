/*
 * Supplies the feedback module's view of the current user, device and environment; because it is
 * asked again at each request, values may change between requests without setting the config
 * again.
 */
package com.dallevex.mtp.feedback.api;

/**
 * What the feedback module is told about the app, the user and the device (TaskManager.setConfig),
 * read each time a request is made.
 */
public interface FeedbackConfig {
    /**
     * The signed-in user's uid, 0 when nobody is signed in.
     */
    long getUid();

    String getDeviceId();

    UserInfo getUserInfo();

    /**
     * Whether the logs go to the test (overseas) hosts rather than the live ones.
     */
    boolean isTest();

    /**
     * The details the module reads field by field (FeedbackUtil).
     */
    class UserInfo {
        /**
         * Plain mutable fields that stay null until the implementation sets them.
         */
        public String userId;
        public String token;
        public String appId;
        public String channel;
        public String region;
        public String source;
    }
}
