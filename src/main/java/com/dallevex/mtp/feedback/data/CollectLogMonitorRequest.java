/*
 * Wraps another DataRequest so it can be told apart by type while keeping its URL;
 * getOriginRequest gives back the wrapped request.
 */
package com.dallevex.mtp.feedback.data;

import com.dallevex.mtp.data.cache.model.DataRequest;

/**
 * A request watched while logs are collected; it stands for the request it wraps.
 */
public class CollectLogMonitorRequest implements DataRequest {
    private final DataRequest originRequest;

    /**
     * originRequest must not be null, since getUrl dereferences it on every call.
     */
    public CollectLogMonitorRequest(DataRequest originRequest) {
        this.originRequest = originRequest;
    }

    public DataRequest getOriginRequest() {
        return originRequest;
    }

    @Override
    public String getUrl() {
        return originRequest.getUrl();
    }
}
