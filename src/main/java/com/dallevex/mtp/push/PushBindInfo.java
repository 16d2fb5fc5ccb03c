/*
 * Carries the uid and account fields that TokenSyncHelper.registerToken copies into
 * HuyaPushHelper.
 */
package com.dallevex.mtp.push;

public final class PushBindInfo {

    public long uid;
    public String accountName;
    public String accountToken;

}
