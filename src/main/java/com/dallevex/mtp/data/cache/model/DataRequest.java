/*
 * The one thing every cached-data request exposes: ChainRequestTask puts the URL in its no-source
 * error, and CollectLogMonitorRequest forwards it.
 */
package com.dallevex.mtp.data.cache.model;

/**
 * A request for the data at a URL.
 */
public interface DataRequest {
    String getUrl();
}
