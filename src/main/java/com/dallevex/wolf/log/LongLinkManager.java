package com.dallevex.wolf.log;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.c_2;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.data.network.RequestInterceptor;
import com.dallevex.wolf.data.network.ResponseCallback;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.longlink.LongLinkRegistrar;
import com.dallevex.wolf.manager.GameGroupManager;
import com.dallevex.wolf.manager.RoomBarrageManager;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.UserManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wraps the hyns long link: SDK setup, credentials, topic subscriptions, link-state fan-out and
 * periodic latency polling.
 */
public class LongLinkManager {

    private final ArrayList<String> pendingTopics = new ArrayList<>();

    private final List<LinkStateListener> stateListeners = new ArrayList<>();
    private NSLongLinkApi.c linkListener;
    private boolean linkConnected;
    private boolean started;


    public void init() {
        Logger.info("init ns sdk");
        long uid = UserManager.getUserId();

        // The options are built with the uid known at init; syncCredentials pushes the current uid
        // again later.
        com.dallevex.mtp.hyns.api.h.a_2 hysaOptions = new com.dallevex.mtp.hyns.api.h.a_2.a_3().a(uid).a();
        com.dallevex.mtp.hyns.j.a(new com.dallevex.mtp.hyns.a.a_2.a_3(WolfApplication.getContext())
                        .a(LongLinkManager::onGuidChanged)
                        .a(hysaOptions)
                        .b(AppUtils.getUserAgent()).a(AppUtils.getAppSource()).a(false, true).a(true)
                        .b(),
                false, AppUtils.isTestBuild());
        // Three handlers are added to the WUP channel, one after another.
        c_2.b(com.dallevex.mtp.hyns.wup.f.class).a(new com.dallevex.mtp.hyns.d.d());
        c_2.b(com.dallevex.mtp.hyns.wup.f.class).a(new ResponseCallback());
        c_2.b(com.dallevex.mtp.hyns.wup.f.class).a(new RequestInterceptor());
        //设置弱网检测协议
        c_2.a(com.dallevex.mtp.hyns.api.c.class).a(LinkType.DEF_PUSH_LONG_LINK);
        //设置网络长链切换监听
        registerLinkListener();
    }

    private static void onGuidChanged(String guid) {
        UserManager.saveGuid(guid);
        Logger.debug("guid:" + guid);
    }

    public String getGuid() {
        return c_2.a(com.dallevex.mtp.hyns.api.d.class).a();
    }

    /**
     * resubscribeAll passes the tracked topics with a cancel-type callback, and the link is then
     * disabled. The topic list itself is not cleared.
     */
    public void shutdown() {
        resubscribeAll();
        c_2.a(com.dallevex.mtp.hyns.api.e.class).a(false);
        stateListeners.clear();
    }

    public void syncCredentials() {
        String udbToken = UserManager.getUdbToken();
        int tokenType = UserManager.getTokenType();
        long uid = UserManager.getUserId();

        Logger.debug("设置给信令uid:" + uid);
        Logger.debug("设置给信令token:" + (TextUtils.isEmpty(udbToken) ? "empty" : "***"));
        Logger.debug("设置给信令的token type:" + tokenType);

        c_2.a(com.dallevex.mtp.hyns.api.h.class).a(uid);
        c_2.a(com.dallevex.mtp.hyns.api.h.class).a(true);
        c_2.a(com.dallevex.mtp.hyns.api.h.class).a(udbToken);
        c_2.a(com.dallevex.mtp.hyns.api.h.class).a(tokenType);
        c_2.a(com.dallevex.mtp.hyns.api.h.class).b(AppUtils.getAppSource());
        c_2.a(com.dallevex.mtp.hyns.api.e.class).a(true);
    }

    private void registerLinkListener() {
        if (linkListener == null) {
            this.linkListener = new NSLongLinkApi.c() {
                @Override
                public void onLinkStateChange(int state) {
                    ThreadUtils.getInstance().runOnUiThread(() -> notifyState(state));
                }

                @Override
                public void onPush(NSLongLinkApi.a_2 push) {
                    Logger.info("received uri:" + push.a() + " group:" + push.d());
                    // Pushes whose first or second id is not positive are logged and dropped.
                    if (push.a() > 0 && push.b() > 0) {
                        ThreadUtils.getInstance().runOnUiThread(() -> dispatchPush(push));
                    }
                }

                private void notifyState(int state) {
                    onLinkStateChanged(state);
                }

                // Routing order matters: barrage messages stop here, a successful group join is
                // also passed to the registrar, and anything private chat rejects goes to the
                // registrar.
                private void dispatchPush(NSLongLinkApi.a_2 push) {
                    //弹幕
                    if (RoomBarrageManager.getInstance().isRoomBarrageMessage(push)) {
                        Logger.debug("barrage uri:" + push.a());
                        RoomBarrageManager.getInstance().handleBarrageData(push.c(), push.a());
                        return;
                    }
                    //进群成功
                    if (GameGroupManager.getInstance().onJoinSuccess(push)) {
                        //允许透传
                        LongLinkRegistrar.dispatch(push);
                        return;
                    }
                    //给业务层通知
                    if (PrivateChatManager.getInstance().isUriValid(push)) {
                        PrivateChatManager.getInstance().onPushMessage(push.c(), push.a());
                    } else {
                        Logger.warn("long_link", String.valueOf(push.a()));
                        LongLinkRegistrar.dispatch(push);
                    }
                }
            };
        }
        c_2.a(NSLongLinkApi.class).a(linkListener);
    }

    /**
     * The SDK gets the service-prefixed topic, but the bare group is stored; duplicates are kept,
     * and remove drops only one copy.
     */
    public void subscribe(String group, com.dallevex.mtp.hyns.api.f.b callback) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        ArrayList<String> groups = new ArrayList<>();
        groups.add(buildTopic(group));
        pendingTopics.add(group);
        c_2.a(com.dallevex.mtp.hyns.api.f.class).a(groups, callback);
    }

    public void unsubscribe(String group, com.dallevex.mtp.hyns.api.f.c callback) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        ArrayList<String> groups = new ArrayList<>();
        groups.add(buildTopic(group));
        pendingTopics.remove(group);
        c_2.a(com.dallevex.mtp.hyns.api.f.class).a(groups, callback);
    }

    /**
     * Despite the name, this sends the tracked topics through the unsubscribe-style callback type.
     * buildTopic is not applied, so the bare group names are sent.
     */
    public void resubscribeAll() {
        if (pendingTopics.size() > 0) {
            c_2.a(com.dallevex.mtp.hyns.api.f.class).a(pendingTopics, (com.dallevex.mtp.hyns.api.f.c) null);
        }
    }

    /**
     * For example service "wolf" and group "g1" give "wolf:g1".
     */
    private String buildTopic(String group) {
        return AppUtils.getProductName() + ":" + group;
    }


    public synchronized void addStateListener(LinkStateListener listener) {
        if (listener == null) {
            return;
        }
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public synchronized void removeStateListener(LinkStateListener listener) {
        if (listener == null) {
            return;
        }
        if (stateListeners.contains(listener)) {
            stateListeners.remove(listener);
        }
    }

    /**
     * State 4 means connected, which matches the switch in onLinkStateChanged.
     */
    public boolean isLinkActive() {
        return c_2.a(NSLongLinkApi.class).a() == 4;
    }

    /**
     * Every state change resets started, so listeners receive onStarted again after the next
     * start(). The listener list is iterated without the lock used by add and remove.
     */
    private void onLinkStateChanged(int state) {
        started = false;
        linkConnected = (state == 4);
        //通知业务层
        for (LinkStateListener stateListener : stateListeners) {
            stateListener.onLinkStateChanged(linkConnected);
        }
        String msg = "";
        switch (state) {
            case 4:
                msg = "connected(4)";
                break;
            case 3:
                msg = "connectting(3)";
                break;
            case 2:
                msg = "server failed(2)";
                break;
            case 1:
                msg = "gateway failed(1)";
                break;
            case 0:
                msg = "network unavailable(0)";
                break;
            case -1:
                msg = "network unknown(-1)";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(msg)) {
            msg = "onLongLinkStateChange : " + msg;
            if (AppUtils.isTestBuild()) {
                ToastUtils.showToast(msg);
            }
            Logger.info(msg);
        }
    }

    public boolean isLinkConnected() {
        return linkConnected;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 标记长链已开始并通知监听者
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        //通知监听者可以启动操作
        for (LinkStateListener listener : stateListeners) {
            listener.onStarted(started);
        }
    }

    private SoftReference<LatencyListener> latencyListenerRef;
    private io.reactivex.disposables.Disposable latencyTask;

    /**
     * 开始长链延迟监控
     *
     * @param listener 接收网络延迟的回调
     */
    public void startLatencyMonitor(LatencyListener listener) {
        // The listener is held softly so the monitor does not keep a screen alive. A second call
        // overwrites latencyTask without disposing the previous one.
        latencyListenerRef = new SoftReference<>(listener);
        // The interval ticks every 300 ms on the main scheduler, and each tick reads the latest
        // latency for the push link.
        latencyTask = io.reactivex.Flowable.interval(300, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::reportLatency)
                .doOnCancel(LongLinkManager::onLatencyMonitorStopped)
                .subscribe();
    }

    private void reportLatency(Long aLong) throws Exception {
        com.dallevex.mtp.hyns.api.c.a_2 clientLatency = c_2.a(com.dallevex.mtp.hyns.api.c.class).c(LinkType.DEF_PUSH_LONG_LINK);
        if (latencyListenerRef != null && latencyListenerRef.get() != null) {
            latencyListenerRef.get().onLatencyReport(clientLatency);
        }
    }

    private static void onLatencyMonitorStopped() throws Exception {
        Logger.info("长链接延迟监控关闭");
    }


    public void stopLatencyMonitor() {
        c_2.a(com.dallevex.mtp.hyns.api.c.class).b(LinkType.DEF_PUSH_LONG_LINK);
        if (latencyListenerRef != null && latencyListenerRef.get() != null) {
            latencyListenerRef.clear();
        }
        if (latencyTask != null && !latencyTask.isDisposed()) {
            latencyTask.dispose();
            latencyTask = null;
        }
    }

    /**
     * 网络延迟监听接口
     */
    public interface LatencyListener {
        void onLatencyReport(com.dallevex.mtp.hyns.api.c.a_2 clientLatency);
    }


    /**
     * 长链状态监听
     */
    public interface LinkStateListener {
        /**
         * 长链开始通知
         *
         * @param started 是否已开启
         */
        void onStarted(Boolean started);

        /**
         * 网络状态变化通知
         *
         * @param connected 是否连接成功
         */
        void onLinkStateChanged(Boolean connected);
    }



}
