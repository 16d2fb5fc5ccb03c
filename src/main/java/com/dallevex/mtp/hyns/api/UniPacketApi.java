/*
 * Sends a UniPacket that is already built; WupProtocol implements it, and the call yields the
 * decoded reply packet.
 */
package com.dallevex.mtp.hyns.api;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.RequestCall;

/**
 * Sends a packet that is already built, as the Flutter side hands them over.
 */
public interface UniPacketApi {
    RequestCall<UniPacket> send(UniPacket packet);
}
