/*
 * No code here assigns range, so a freshly constructed instance reports 0 bytes.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The log server's answer to getRemoteFileRange and to each uploaded chunk: how many bytes of the
 * feedback's zip it holds.
 */
public class LogUploadRangeRsp {
    private long range;

    public long getRange() {
        return range;
    }
}
