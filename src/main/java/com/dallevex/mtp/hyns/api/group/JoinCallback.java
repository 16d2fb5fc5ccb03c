/*
 * Outcome of joinGroup: onSuccess with status 0, or onError with the error code.
 */
package com.dallevex.mtp.hyns.api.group;

public abstract class JoinCallback {
    public abstract void onSuccess(GroupResult result);

    public abstract void onError(GroupResult result);
}
