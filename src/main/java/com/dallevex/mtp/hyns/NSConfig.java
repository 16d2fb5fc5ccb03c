package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.data.transport.Transporter;
import com.dallevex.mtp.data.transport.http.RequestParams;

/**
 * The services the SDK's calls are sent through: a transporter of HTTP requests.
 */
public interface NSConfig extends Transporter<RequestParams, SizedCacheResponse> {
}
