package com.dallevex.mtp.hyns.api;

/**
 * Resolves a host to its addresses.
 */
public interface NSDnsApi {
    /**
     * @param async when true, answers from the cache at once (possibly with no address) and
     *              resolves in the background
     */
    String[] resolve(String host, long timeout, boolean async);
}
