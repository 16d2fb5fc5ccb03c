/*
 * Contract for LongLinkRegistrar: each uri maps to prototype structs, and onPush gets one call for
 * each struct that decodes.
 */
package com.dallevex.wolf.longlink;

import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.List;

/**
 * A subscriber to long link pushes: the uris it takes, each with the struct its data is decoded
 * into, and what it does with a decoded push.
 */
public interface LongLinkCallback {

    int getSubscriberId();

    HashMap<Integer, List<JceStruct>> getSubscribedUris();

    void onPush(Object message, Integer uri);
}
