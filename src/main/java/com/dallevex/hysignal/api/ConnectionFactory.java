/*
 * Declares one method that builds a Connection from a link configuration.
 */
package com.dallevex.hysignal.api;

import com.dallevex.hysignal.core.Connection;
import com.dallevex.mtp.hyns.api.LinkConfig;

public interface ConnectionFactory {
    Connection connect(LinkConfig config);
}
