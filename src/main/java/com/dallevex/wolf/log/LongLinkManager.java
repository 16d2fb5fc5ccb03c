/*
 * Wraps the network service's long link. init configures the service with the user id, user agent
 * and app source, attaches a handler, a response listener and an interceptor to the WUP protocol,
 * starts latency monitoring and installs a single link listener. That listener hops to the UI
 * thread, turns link states into a connected flag broadcast to LinkStateListeners, and routes
 * valid pushes to barrage, game group, private chat or LongLinkRegistrar. Groups are tracked by
 * raw name and turned into product-prefixed topics on join and leave. syncCredentials hands login
 * details over and turns signalling on, and shutdown turns it off again.
 */
package com.dallevex.wolf.log;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.DefaultHandler;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.mtp.hyns.api.DeviceInfoApi;
import com.dallevex.mtp.hyns.api.NSGroupApi;
import com.dallevex.mtp.hyns.api.NSLatencyMonitorApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSSignalSwitchApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.group.JoinCallback;
import com.dallevex.mtp.hyns.api.group.LeaveCallback;
import com.dallevex.mtp.hyns.api.latency.LatencyInfo;
import com.dallevex.mtp.hyns.wup.WupProtocol;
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

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LongLinkManager {

    /**
     * Raw group names passed to subscribe, without the product prefix; resubscribeAll rebuilds
     * topics from them. A name subscribed twice is stored twice, and unsubscribe removes one copy.
     */
    private final ArrayList<String> pendingTopics = new ArrayList<>();

    private final List<LinkStateListener> stateListeners = new ArrayList<>();
    /**
     * Created once and kept, so repeated registration reuses the same object.
     */
    private NSLongLinkApi.LinkListener linkListener;
    /**
     * Cached from the last state callback and true only for state 4; isLinkActive asks the service
     * instead.
     */
    private boolean linkConnected;
    /**
     * Set by start and cleared by every link state change, so start has to be called again after
     * each change to notify listeners.
     */
    private boolean started;


    /**
     * Must run before the other methods here, since they all go through NetworkService.
     */
    public void init() {
        Logger.info("init ns sdk");
        long uid = UserManager.getUserId();

        // The uid read here seeds the SDK; later login changes are pushed through syncCredentials.
        NetworkService.init(new SdkConfig.Builder(WolfApplication.getContext())
                        .guidListener(LongLinkManager::onGuidChanged)
                        .uid(uid)
                        .ua(AppUtils.getUserAgent()).yyMeta(AppUtils.getAppSource())
                        .build());
        NetworkService.getProtocol(WupProtocol.class).setHandler(new DefaultHandler());
        NetworkService.getProtocol(WupProtocol.class).addResponseListener(new ResponseCallback());
        NetworkService.getProtocol(WupProtocol.class).addInterceptor(new RequestInterceptor());
        //设置弱网检测协议
        NetworkService.get(NSLatencyMonitorApi.class).startMonitor(LinkType.DEF_PUSH_LONG_LINK);
        //设置网络长链切换监听
        registerLinkListener();
    }

    /**
     * Persists each new guid the service reports.
     */
    private static void onGuidChanged(String guid) {
        UserManager.saveGuid(guid);
        Logger.debug("guid:" + guid);
    }

    public String getGuid() {
        return NetworkService.getService(DeviceInfoApi.class).getDeviceId();
    }

    /**
     * Leaves every tracked group, turns signalling off and drops all state listeners;
     * pendingTopics itself is kept.
     */
    public void shutdown() {
        resubscribeAll();
        NetworkService.get(NSSignalSwitchApi.class).setSwitch(false);
        stateListeners.clear();
    }

    /**
     * Sets uid, login flag, token, token type and app source before enabling the signal switch, so
     * signalling starts with full credentials. The token is logged only as empty or masked.
     */
    public void syncCredentials() {
        String udbToken = UserManager.getUdbToken();
        int tokenType = UserManager.getTokenType();
        long uid = UserManager.getUserId();

        Logger.debug("设置给信令uid:" + uid);
        Logger.debug("设置给信令token:" + (TextUtils.isEmpty(udbToken) ? "empty" : "***"));
        Logger.debug("设置给信令的token type:" + tokenType);

        NetworkService.get(NSUserInfoApi.class).setUid(uid);
        NetworkService.get(NSUserInfoApi.class).setLoggedIn(true);
        NetworkService.get(NSUserInfoApi.class).setToken(udbToken);
        NetworkService.get(NSUserInfoApi.class).setTokenType(tokenType);
        NetworkService.get(NSUserInfoApi.class).setYyMeta(AppUtils.getAppSource());
        NetworkService.get(NSSignalSwitchApi.class).setSwitch(true);
    }

    private void registerLinkListener() {
        if (linkListener == null) {
            this.linkListener = new NSLongLinkApi.LinkListener() {
                @Override
                public void onLinkStateChange(int state) {
                    // State changes are handed to the UI thread, where the state listeners are
                    // notified.
                    ThreadUtils.getInstance().runOnUiThread(() -> notifyState(state));
                }

                @Override
                public void onPush(NSLongLinkApi.PushMessage push) {
                    Logger.info("received uri:" + push.getUri() + " group:" + push.getGroupId());
                    // Pushes whose uri or message id is not positive are logged and dropped.
                    if (push.getUri() > 0 && push.getMsgId() > 0) {
                        ThreadUtils.getInstance().runOnUiThread(() -> dispatchPush(push));
                    }
                }

                private void notifyState(int state) {
                    onLinkStateChanged(state);
                }

                // The order decides who owns a push. Barrage messages are consumed first, then
                // game group messages go to the registrar, then private chat URIs. Anything else
                // is logged as a warning and still dispatched to the registrar.
                private void dispatchPush(NSLongLinkApi.PushMessage push) {
                    //弹幕
                    if (RoomBarrageManager.getInstance().isRoomBarrageMessage(push)) {
                        Logger.debug("barrage uri:" + push.getUri());
                        RoomBarrageManager.getInstance().handleBarrageData(push.getData(), push.getUri());
                        return;
                    }
                    //进群成功
                    if (GameGroupManager.getInstance().isGameMessage(push)) {
                        //允许透传
                        LongLinkRegistrar.dispatch(push);
                        return;
                    }
                    //给业务层通知
                    if (PrivateChatManager.getInstance().isUriValid(push)) {
                        PrivateChatManager.getInstance().onPushMessage(push.getData(), push.getUri());
                    } else {
                        Logger.warn("long_link", String.valueOf(push.getUri()));
                        LongLinkRegistrar.dispatch(push);
                    }
                }
            };
        }
        NetworkService.get(NSLongLinkApi.class).addListener(linkListener);
    }

    public void subscribe(String group, JoinCallback callback) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        ArrayList<String> groups = new ArrayList<>();
        // The topic is the product name, a colon and the group, so group g1 becomes
        // productName:g1.
        groups.add(buildTopic(group));
        // The raw name is tracked before the join result is known, so it stays tracked even if the
        // join fails.
        pendingTopics.add(group);
        NetworkService.get(NSGroupApi.class).joinGroup(groups, callback);
    }

    public void unsubscribe(String group, LeaveCallback callback) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        ArrayList<String> groups = new ArrayList<>();
        groups.add(buildTopic(group));
        // Removes only the first matching entry, and does so before the leave result is known.
        pendingTopics.remove(group);
        NetworkService.get(NSGroupApi.class).leaveGroup(groups, callback);
    }

    /**
     * Despite the name, this sends the tracked topics through the unsubscribe-style callback type.
     * buildTopic is applied to each tracked group, matching the topics used when joining.
     */
    public void resubscribeAll() {
        // An empty list sends nothing; the tracked list is not cleared afterwards and no callback
        // is passed.
        if (pendingTopics.size() > 0) {
            ArrayList<String> topics = new ArrayList<>();
            for (String group : pendingTopics) {
                topics.add(buildTopic(group));
            }
            NetworkService.get(NSGroupApi.class).leaveGroup(topics, (LeaveCallback) null);
        }
    }

    private String buildTopic(String group) {
        return AppUtils.getProductName() + ":" + group;
    }


    /**
     * Ignores null and any listener already present by equals; synchronized together with
     * removeStateListener.
     */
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

    public boolean isLinkActive() {
        return NetworkService.get(NSLongLinkApi.class).getLinkState() == 4;
    }

    /**
     * Runs on the UI thread. Listeners get the new connected flag before logging; states outside
     * -1 to 4 still notify but log nothing. The message is shown as a toast only in test builds.
     */
    private void onLinkStateChanged(int state) {
        // Any state change, even to connected, means start must be called again.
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
        // Repeat calls are ignored until the next link state change clears started; each listener
        // then receives onStarted(true).
        if (started) {
            return;
        }
        started = true;
        //通知监听者可以启动操作
        for (LinkStateListener listener : stateListeners) {
            listener.onStarted(started);
        }
    }

    /**
     * Held softly so the monitor does not keep the listener alive; once it is collected, reports
     * stop reaching it while polling continues.
     */
    private SoftReference<LatencyListener> latencyListenerRef;
    private Disposable latencyTask;

    /**
     * 开始长链延迟监控
     *
     * @param listener 接收网络延迟的回调
     */
    public void startLatencyMonitor(LatencyListener listener) {
        // Every 300 ms on the main thread, the latest long-link latency result is read and
        // forwarded to the listener while it is still reachable.
        NetworkService.get(NSLatencyMonitorApi.class).startMonitor(LinkType.DEF_PUSH_LONG_LINK);
        latencyListenerRef = new SoftReference<>(listener);
        latencyTask = Flowable.interval(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::reportLatency)
                .doOnCancel(LongLinkManager::onLatencyMonitorStopped)
                .subscribe();
    }

    /**
     * The tick number is unused, and the result is fetched even when no listener remains.
     */
    private void reportLatency(Long aLong) throws Exception {
        LatencyInfo clientLatency = NetworkService.get(NSLatencyMonitorApi.class).getLatestResult(LinkType.DEF_PUSH_LONG_LINK);
        if (latencyListenerRef != null && latencyListenerRef.get() != null) {
            latencyListenerRef.get().onLatencyReport(clientLatency);
        }
    }

    private static void onLatencyMonitorStopped() throws Exception {
        Logger.info("长链接延迟监控关闭");
    }


    /**
     * Stops the service monitor for the push long link, including the one started by init, clears
     * the listener reference and disposes the polling task, which triggers the cancel log.
     */
    public void stopLatencyMonitor() {
        NetworkService.get(NSLatencyMonitorApi.class).stopMonitor(LinkType.DEF_PUSH_LONG_LINK);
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
        void onLatencyReport(LatencyInfo clientLatency);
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
