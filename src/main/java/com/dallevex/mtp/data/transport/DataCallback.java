/*
 * The transport layer's callback, separate from the cache layer's interface of the same name: it
 * names the Transporter instead of giving metas, and it has no progress.
 */
package com.dallevex.mtp.data.transport;

import com.dallevex.mtp.data.exception.DataException;

/**
 * The outcome of one transport: exactly one of the three is called.
 */
public interface DataCallback<Rsp> {
    /**
     * A DataException thrown here is reported through onError.
     */
    void onResponse(Rsp response, Transporter<?, ?> transporter) throws DataException;

    void onError(DataException error, Transporter<?, ?> transporter);

    void onCancel();
}
