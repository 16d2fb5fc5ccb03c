package com.dallevex.mtp.http;

import com.dallevex.mtp.data.cache.model.DataRequest;

/**
 * A data request that is sent as HTTP.
 */
public interface HttpRequest extends DataRequest {
}
