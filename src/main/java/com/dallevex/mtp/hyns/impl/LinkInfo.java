/*
 * Immutable snapshot of one long link: its type, address and connected flag, each set once by the
 * constructor.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.mtp.hyns.LinkType;

/**
 * A long link's address and whether it is connected.
 */
public class LinkInfo {
    public final LinkType linkType;
    public final String address;
    public final boolean connected;

    public LinkInfo(LinkType linkType, String address, boolean connected) {
        this.linkType = linkType;
        this.address = address;
        this.connected = connected;
    }
}
