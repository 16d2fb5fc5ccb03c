/*
 * A single abstract hook that receives each stream-management request's result code and payload.
 */
package com.dallevex.sdk.live.streamManage;

/**
 * Answer of a stream-management request: resCode 0 is success and process holds the SMObject
 * type of the request.
 */
public abstract class ISMCallback {
    public abstract void onResponse(int resCode, Object process);
}
