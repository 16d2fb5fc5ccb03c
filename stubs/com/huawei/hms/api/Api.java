// Stand-in for Huawei Mobile Services push (com.huawei.hms, not served): a plain stand-in; HMS is not on this device.
package com.huawei.hms.api;

/** An HMS API a client can be built with. */
public class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
