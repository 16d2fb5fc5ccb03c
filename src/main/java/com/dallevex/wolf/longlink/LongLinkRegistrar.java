/*
 * Keeps a static registry of subscribers and fans out each long link push to them. register and
 * unregister change the map under the class lock. dispatch copies the entries under that lock,
 * then decodes and delivers outside it, so a callback can register or unregister from within
 * onPush.
 */
package com.dallevex.wolf.longlink;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.wolf.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each long link push to the callbacks subscribed to its uri, decoded into the struct that
 * callback gave for that uri. The uris are read once, when a callback registers.
 */
public class LongLinkRegistrar {

    /**
     * Keyed by callback, so registering the same callback again replaces its uri map.
     */
    private static final Map<LongLinkCallback, HashMap<Integer, List<JceStruct>>> callbacks = new HashMap<>();

    public static synchronized void register(LongLinkCallback callback) {
        HashMap<Integer, List<JceStruct>> uris = callback.getSubscribedUris();
        // A null uri map is stored as empty, so dispatch never meets null and that callback simply
        // receives nothing.
        callbacks.put(callback, uris != null ? uris : new HashMap<>());
    }

    public static synchronized void unregister(LongLinkCallback callback) {
        callbacks.remove(callback);
    }

    public static void dispatch(NSLongLinkApi.PushMessage push) {
        List<Map.Entry<LongLinkCallback, HashMap<Integer, List<JceStruct>>>> subscribers;
        synchronized (LongLinkRegistrar.class) {
            subscribers = new ArrayList<>(callbacks.entrySet());
        }
        for (Map.Entry<LongLinkCallback, HashMap<Integer, List<JceStruct>>> entry : subscribers) {
            List<JceStruct> structs = entry.getValue().get(push.getUri());
            if (structs == null) {
                continue;
            }
            // A fresh instance is decoded for each prototype, so a push whose uri lists two
            // structs produces two onPush calls.
            for (JceStruct struct : structs) {
                JceStruct message = decode(struct, push.getData());
                if (message != null) {
                    entry.getKey().onPush(message, push.getUri());
                }
            }
        }
    }

    private static JceStruct decode(JceStruct prototype, byte[] data) {
        try {
            // Needs a public no-argument constructor on the struct's class; any failure while
            // creating or reading is logged and returns null, which dispatch skips.
            JceStruct message = prototype.getClass().newInstance();
            JceInputStream inputStream = new JceInputStream(data);
            message.readFrom(inputStream);
            return message;
        } catch (Exception e) {
            Logger.e("long link push not decoded as " + prototype.getClass().getSimpleName() + ": " + e);
            return null;
        }
    }
}
