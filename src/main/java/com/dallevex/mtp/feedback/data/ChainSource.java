/*
 * Chains several cache request sources in the order given and runs them as one source. Each
 * execute call copies the source list under its lock and passes the copy, the request and the
 * callback to a new ChainRequestTask, which it starts. canHandle queries the sources under the
 * same lock.
 */
package com.dallevex.mtp.feedback.data;

import com.dallevex.mtp.data.cache.DataCallback;
import com.dallevex.mtp.data.cache.model.DataRequest;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.data.cache.request.CacheRequestBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>描述：镶嵌数据源请求源 | 将多个数据源依次从前到后链接起来
 */
public class ChainSource extends CacheRequestBase {

    private List<CacheRequestBase> sources = new ArrayList<>();

    /**
     * 将所有数据源链接起来形成数据源链条
     *
     * @param sources 可变参数 --> 数据源集合
     */
    public ChainSource(CacheRequestBase... sources) {
        Collections.addAll(this.sources, sources);
    }

    @Override
    public void execute(DataRequest request, DataCallback<SizedCacheResponse> callback) {
        new ChainRequestTask(snapshotSources(), request, callback).start();
    }

    private List<CacheRequestBase> snapshotSources() {
        synchronized (sources) {
            // Copying gives each task its own list instead of the shared field, so the task can
            // iterate without holding the lock.
            return new ArrayList<>(sources);
        }
    }

    @Override
    public boolean canHandle(DataRequest request) {
        synchronized (sources) {
            // Starting at true means an empty chain reports that it can handle any request. Every
            // source is still queried, because &= does not short-circuit.
            boolean result = true;
            for (CacheRequestBase source : sources) {
                result &= source.canHandle(request);
            }
            return result;
        }
    }
}
