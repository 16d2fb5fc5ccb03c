package com.dallevex.mtp.dynamicconfig.listener;

/**
 * Notifies the registered {@link ConfigListener}s.
 */
public interface ConfigNotifier {

    /**
     * Adds a listener to be told about later changes.
     */
    void register(ConfigListener listener);

    /**
     * Drops every registered listener at once.
     */
    void clearListeners();
}
