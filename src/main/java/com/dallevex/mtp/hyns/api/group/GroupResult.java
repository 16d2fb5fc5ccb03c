/*
 * Immutable carrier of a group operation's status; GroupApiImpl gives 0 on success and the error's
 * code on failure.
 */
package com.dallevex.mtp.hyns.api.group;

/**
 * How a join or leave ended: status 0 is success, else the server's or the link's code.
 */
public class GroupResult {
    private final int status;

    public GroupResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
