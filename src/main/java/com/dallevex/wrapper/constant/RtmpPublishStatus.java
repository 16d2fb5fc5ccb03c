/*
 * Lists connect results, a send error and good or bad network states of the RTMP publish link.
 */
package com.dallevex.wrapper.constant;

/**
 * RTMP publish states passed to ProxyListener.onRtmpPublishStatus.
 */
public enum RtmpPublishStatus {
    kConnectSuccess,
    kBadUrl,
    kConnectError,
    kInvalidStream,
    kWaitTimeout,
    kSendError,
    kNetStateGood,
    kNetStateBad,
    kNeedRecoonet
}
