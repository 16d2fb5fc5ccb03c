/*
 * Abstract DataTransporter base that fixes its types to a DataRequest in and a SizedCacheResponse
 * out.
 */
package com.dallevex.mtp.data.cache.request;

import com.dallevex.mtp.data.cache.DataTransporter;
import com.dallevex.mtp.data.cache.model.DataRequest;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;

public abstract class CacheRequestBase extends DataTransporter<DataRequest, SizedCacheResponse> {

}
