/*
 * Keeps one HYFlutterMethodChannel per engine name in a process-wide singleton. getMethodChannel
 * creates a channel the first time a name is requested and returns the cached one after that.
 * removeMethodChannel drops the channel and destroys its native modules. Both methods are
 * synchronized on the manager, so a lookup and its insert cannot race and create two channels for
 * one name.
 */
package com.dallevex.hybrid.flutter.channel;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理FlutterChannel实例
 */
public class HYFlutterChannelManager {

    private final Map<String, HYFlutterMethodChannel> mFlutterMethodChannelMap = Collections.synchronizedMap(new HashMap<String, HYFlutterMethodChannel>());

    public static HYFlutterChannelManager singleton() {
        return Holder.INSTANCE;
    }

    private synchronized static HYFlutterMethodChannel createMethodChannel(FlutterEngine flutterEngine) {
        return new HYFlutterMethodChannel(flutterEngine);
    }

    /**
     * 根据HYFlutterEngine获取对应的MethodChannel
     *
     * @param hyFlutterEngine hyFlutterEngine
     */
    public synchronized HYFlutterMethodChannel getMethodChannel(@NonNull HYFlutterEngine hyFlutterEngine) {
        String engineName = hyFlutterEngine.getEngineName();
        HYFlutterMethodChannel hyFlutterMethodChannel = mFlutterMethodChannelMap.get(engineName);
        if (hyFlutterMethodChannel == null) {
            hyFlutterMethodChannel = createMethodChannel(hyFlutterEngine);
            mFlutterMethodChannelMap.put(engineName, hyFlutterMethodChannel);
        }
        return hyFlutterMethodChannel;
    }

    public synchronized void removeMethodChannel(@NonNull HYFlutterEngine hyFlutterEngine) {
        String engineName = hyFlutterEngine.getEngineName();
        HYFlutterMethodChannel hyFlutterMethodChannel = mFlutterMethodChannelMap.remove(engineName);
        if (hyFlutterMethodChannel != null) {
            hyFlutterMethodChannel.destroy();
        }
    }

    /**
     * Initialization-on-demand holder: the instance is built on the first singleton() call.
     */
    private static class Holder{
        private static final HYFlutterChannelManager INSTANCE = new HYFlutterChannelManager();
    }
}
