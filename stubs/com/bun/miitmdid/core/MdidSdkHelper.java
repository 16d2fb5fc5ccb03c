// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor aar, not served): a plain stand-in for a device that gives no OAID.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /** Result of InitSdk on a device that does not give identifiers. */
    public static final int DEVICE_NOT_SUPPORTED = 1;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return DEVICE_NOT_SUPPORTED;
    }
}
