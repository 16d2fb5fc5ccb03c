package com.dallevex.sdk.api;

/**
 * A custom video filter added to the engine with HYSDK.addFilter.
 */
public interface HYPluginFilter {
}
