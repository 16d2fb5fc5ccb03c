// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor aar, not served): a plain stand-in for a device that gives no OAID.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
