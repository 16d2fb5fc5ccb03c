/*
 * Lists the publish outcomes with success first, so success reports as 0.
 */
package com.dallevex.wrapper.constant;

/**
 * Publish errors; the ordinal is the code reported.
 */
public enum PublishStreamError {
    /**
     * Inserting or reordering constants changes the code of every constant after that point.
     */
    PublishStreamSuccess,
    PublishBadUrl,
    PublishConnectError,
    PublishInvalidStream,
    PublishTimeout,
    PublishSignalNotConnected,
    PublishVPNoResources,
    PublishVPNoMatching,
    PublishVPConnectFail,
    PublishVPLinkError
}
