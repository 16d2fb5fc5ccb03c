/*
 * Wraps the default EventBus with static helpers. register and unregister check isRegistered
 * first, so repeated calls do nothing, and they print any exception instead of throwing it. The
 * three post helpers differ in whether they drop a null event and whether they first check that a
 * subscriber exists.
 */
package com.dallevex.wolf.manager;

import android.util.Log;

/**
 * 事件总线发布管理
 */
public class EventBusManager {

    /**
     * 注册EventBus
     *
     * @param subscriber subscriber 方法
     */
    public static void register(Object subscriber) {
        try {
            // Checking isRegistered keeps a second register call for the same subscriber from
            // reaching EventBus.register.
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 反注册EventBus
     * @param subscriber subscriber 方法
     */
    public static void unregister(Object subscriber) {
        try {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * * 普通事件
     *
     * @param event event 方法
     */
    public static void postIfSubscribed(Object event) {
        if (event == null) {
            return;
        }
        // An event whose class has no subscriber is dropped without being posted or logged.
        if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(event.getClass())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            Log.d("EventBusManager", event.toString());
        }
    }

    /**
     * * 黏性事件
     *
     * @param event 事件
     */
    public static void postSticky(Object event) {
        if (event == null) {
            return;
        }
        // Sticky events are posted even with no subscriber, so an object that registers later can
        // still receive the latest one.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
        Log.d("EventBusManager", event.toString());
    }

    /**
     * 发送事件，在未注册该事件的接受者时仍然会发送该事件
     *
     * @param event 事件
     */
    public static void post(Object event) {
        // The event goes straight to EventBus, without the null check or subscriber check that the
        // other post helpers make.
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
