/*
 * Exposes only a tag, the one thing a loader's listener receives from a request.
 */
package com.dallevex.mtp.hyns;

/**
 * A request of the SDK as a loader's listener sees it.
 */
public interface HynsRequest<T> {
    Object getTag();
}
