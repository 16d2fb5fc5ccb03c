/*
 * Receives push messages from the long-link network service, decodes each payload into the struct
 * class registered for its uri, and hands the result to every listener registered for that uri.
 * One lazily created instance serves the process, and init() must run to attach it to the service.
 * registerWatcher stores each listener, uri and decode class in a shared WatcherRegistry, which
 * onPush reads through dispatchCastPush. onPush counts in-flight pushes under a lock and drops a
 * push while the count is above the limit, logging the drop only when more than 10000 ms have
 * passed since the last such line.
 */
package com.dallevex.mtp.push.listener;

import android.os.SystemClock;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.runtime.AppRuntime;

public class SignalListener extends NSLongLinkApi.LinkListener {

    private static final String TAG = "HySignalListener";
    private long lastLogTime = 0L;

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private volatile static SignalListener instance = null;

    private WatcherRegistry<PushListener, Integer, Class<? extends JceStruct>> watchers;

    /**
     * Upper bound for concurrentCount; onPush drops a push while the count is above it.
     */
    private long maxConcurrent = 1000;

    private volatile long concurrentCount = 0;

    private final Object lock = new Object();

    private SignalListener() {
        watchers = new WatcherRegistry<>();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static SignalListener getInstance() {
        if (instance == null) {
            synchronized (SignalListener.class) {
                if (instance == null) {
                    instance = new SignalListener();
                }
            }
        }
        return instance;
    }

    public void init() {
        AppRuntime.log.info(TAG, "init");
        NSLongLinkApi api = NetworkService.get(NSLongLinkApi.class);
        api.addListener(this);
    }

    public void registerWatcher(PushListener watcher, int msgType, Class<? extends JceStruct> clazz) {
        AppRuntime.log.debug(TAG, "regCastProto watcher %s msgType = %d, clazz = %s",
                watcher == null ? "null": watcher.toString() , msgType, clazz == null ? "null": clazz.toString());
        watchers.register(watcher,msgType, clazz);
    }


    @Override
    public void onPush(NSLongLinkApi.PushMessage longLinkPushMsg) {

        // The count is checked once without the lock for a fast path and again under the lock
        // before incrementing, and it is decremented after dispatch whether or not dispatch threw.
        if (concurrentCount <= maxConcurrent) {
            synchronized (lock) {
                if (concurrentCount <= maxConcurrent) {
                    concurrentCount++;
                }
            }

            try {
                int uri = longLinkPushMsg.getUri();
                AppRuntime.log.debug(TAG, "onPush uri = %s, groupId = %s", uri, longLinkPushMsg.getGroupId());
                dispatchCastPush(uri, longLinkPushMsg.getData());
            } catch (Exception e) {
                AppRuntime.log.info(TAG, "onPush errorMsg = %s", e);
            }

            synchronized (lock) {
                concurrentCount--;
            }
            return;
        }
        // uptimeMillis is used here, so wall-clock changes do not affect the 10000 ms log
        // throttle.
        long currentTime = SystemClock.uptimeMillis();
        if (currentTime - lastLogTime > 10000) {
            lastLogTime = currentTime;
            AppRuntime.log.debug(TAG, "onPush max count return %d", concurrentCount);
        }
    }

    /**
     * Returns early for a uri that was never registered. If a decode class is registered, a new
     * instance reads the bytes, and a failed decode drops the push. If the class is null,
     * listeners receive null as the data.
     */
    private void dispatchCastPush(int subUri, byte[] buffer) {

        if (!watchers.getKeys().contains(subUri)) {
            return;
        }

        AppRuntime.log.debug(TAG, "onCastPush uri %d", subUri);
        JceStruct bean = null;
        Class<? extends JceStruct> clazz = watchers.getExtra(subUri);
        if  (clazz != null){
            try {
                // Class.newInstance needs an accessible no-argument constructor; otherwise it
                // throws, and the catch below turns that into a dropped push.
                bean = clazz.newInstance();
                bean.readFrom(new JceInputStream(buffer));
            } catch (Exception e) {
                AppRuntime.log.error(TAG, e);
                bean = null;
            }
            if (bean == null) {
                AppRuntime.log.warn(TAG, "unknown proto Jce , sub uri = %d", subUri);
                return;
            }
        }

        for (PushListener dispatcher : watchers.getDispatchers(subUri)) {
            dispatcher.onMessage(subUri, bean);
        }
    }

    @Override
    public void onLinkStateChange(int state) {

    }
}
