/*
 * Callback for a change in a link's connectivity, given its type, its new state and its LinkInfo.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.mtp.hyns.LinkType;

/**
 * Told when a link's network comes or goes.
 */
public interface LinkChangeListener {
    void onLinkChange(LinkType linkType, boolean connected, LinkInfo info);
}
