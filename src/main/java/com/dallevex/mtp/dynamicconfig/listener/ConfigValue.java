package com.dallevex.mtp.dynamicconfig.listener;

/**
 * The user and app that a config request is made for.
 */
public interface ConfigValue {

    /**
     * Together with the other getters, this describes one config request's caller.
     */
    String getAppId();

    int getTokenType();

    long getUid();

    String getGuid();

    String getToken();

    String getUserAgent();
}
