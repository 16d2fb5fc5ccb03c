/*
 * Two read-only fields with getters only; they stay false and null unless a parser sets them.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The feedback service's answer to addDeviceDetails: whether it took them, and why not.
 */
public class AddDeviceDetailsRsp {
    private boolean addSucceed;
    private String description;

    public boolean isAddSucceed() {
        return addSucceed;
    }

    public String getDescription() {
        return description;
    }
}
