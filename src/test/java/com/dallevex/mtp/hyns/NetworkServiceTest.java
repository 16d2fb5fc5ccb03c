package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.api.NSGroupApi;
import com.dallevex.mtp.hyns.api.NSLatencyMonitorApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSSignalSwitchApi;
import com.dallevex.mtp.hyns.api.group.GroupResult;
import com.dallevex.mtp.hyns.api.group.JoinCallback;
import com.dallevex.mtp.hyns.api.group.LeaveCallback;
import com.dallevex.mtp.hyns.impl.LatencyResult;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.wolf.data.model.domi.YtAckPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgRsp;
import com.dallevex.wolf.data.model.domi.api.IMUI;
import com.dallevex.wolf.data.model.wolf.RoomBarrageNotice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkServiceTest {
    private static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GameServer.start().pointSdkAtThis();
    }

    /**
     * The link is switched off and the server keeps its ports until the JVM ends: a later test's
     * server could otherwise get a port that the link or a kept-alive HTTP connection still uses.
     */
    @AfterClass
    public static void switchLinkOff() {
        NetworkService.get(NSSignalSwitchApi.class).setSwitch(false);
        System.clearProperty(SdkConfig.SERVER_PROPERTY);
        System.clearProperty(SdkConfig.LINK_PROPERTY);
    }

    private static void startSdk() {
        AppRuntime.CONTEXT.set(RuntimeEnvironment.getApplication());
        NetworkService.init(new SdkConfig.Builder(RuntimeEnvironment.getApplication()).uid(7).build());
    }

    @Test
    public void servantCallReachesServerAndObserverGetsReply() {
        startSdk();
        YtSendPrivateMsgReq request = new YtSendPrivateMsgReq();
        request.sMsgFromNick = "seer";

        YtSendPrivateMsgRsp response = NetworkService.get(IMUI.class).sendPrivateMsg(request)
                .timeout(10, TimeUnit.SECONDS).blockingFirst();

        assertEquals("seer", server.state.privateMessages.get(response.lMsgId).sMsgFromNick);
    }

    @Test
    public void serverErrorCodeReachesErrorPathAsNSException() {
        startSdk();
        server.handle("domi_im_ui", "ackPrivateMsg", call -> call.reply.setResult(-3, "no ack service"));

        TestObserver<?> observer = NetworkService.get(IMUI.class).ackPrivateMsg(new YtAckPrivateMsgReq()).test();

        assertTrue(observer.awaitTerminalEvent(10, TimeUnit.SECONDS));
        observer.assertError(e -> e instanceof NSException && e.getMessage().contains("code -3"));
    }

    @Test
    public void callWithoutNetworkFailsWithNoAvailableNetworkCause() {
        startSdk();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);

        TestObserver<?> observer = NetworkService.get(IMUI.class).sendPrivateMsg(new YtSendPrivateMsgReq()).test();

        assertTrue(observer.awaitTerminalEvent(10, TimeUnit.SECONDS));
        observer.assertError(e -> e instanceof NSException && e.getCause() instanceof NoAvailableNetworkException);
    }

    @Test
    public void latencyMonitorMeasuresTheLinkWithServerTime() throws Exception {
        startSdk();
        awaitLink();
        NSLatencyMonitorApi monitor = NetworkService.get(NSLatencyMonitorApi.class);
        monitor.startMonitor(LinkType.DEF_PUSH_LONG_LINK);
        for (int i = 0; i < 100 && monitor.getLatestResult(LinkType.DEF_PUSH_LONG_LINK).errorMsg == null; i++) {
            Thread.sleep(100);
        }
        monitor.stopMonitor(LinkType.DEF_PUSH_LONG_LINK);

        LatencyResult result = monitor.getLatestResult(LinkType.DEF_PUSH_LONG_LINK);
        assertEquals("", result.errorMsg);
        assertTrue(result.linkOk);
    }

    @Test
    public void groupPushReachesListenerOnlyWhileJoined() throws Exception {
        startSdk();
        BlockingQueue<NSLongLinkApi.PushMessage> pushes = new LinkedBlockingQueue<>();
        NetworkService.get(NSLongLinkApi.class).addListener(new NSLongLinkApi.LinkListener() {
            @Override
            public void onLinkStateChange(int state) {
            }

            @Override
            public void onPush(NSLongLinkApi.PushMessage message) {
                pushes.add(message);
            }
        });
        BlockingQueue<Integer> results = new LinkedBlockingQueue<>();
        ArrayList<String> groups = new ArrayList<>(Collections.singletonList("wolf:room_5"));
        joinWhenLinked(groups, results);
        assertEquals(0, (int) results.poll(10, TimeUnit.SECONDS));

        server.push("wolf:room_5", 10101, new RoomBarrageNotice());
        NSLongLinkApi.PushMessage push = pushes.poll(10, TimeUnit.SECONDS);
        assertEquals(10101, push.getUri());
        assertEquals("wolf:room_5", push.getSubscriber());

        NetworkService.get(NSGroupApi.class).leaveGroup(groups, new LeaveCallback() {
            @Override
            public void onSuccess(GroupResult result) {
                results.add(result.getStatus());
            }

            @Override
            public void onError(GroupResult result) {
                results.add(result.getStatus());
            }
        });
        assertEquals(0, (int) results.poll(10, TimeUnit.SECONDS));
        server.push("wolf:room_5", 10101, new RoomBarrageNotice());
        assertEquals(null, pushes.poll(500, TimeUnit.MILLISECONDS));
    }

    private static void awaitLink() throws InterruptedException {
        for (int i = 0; i < 100 && NetworkService.get(NSLongLinkApi.class).getLinkState() != 4; i++) {
            Thread.sleep(100);
        }
    }

    /**
     * Joins once the link is up; a join sent while it still connects fails with the link's code.
     */
    private static void joinWhenLinked(ArrayList<String> groups, BlockingQueue<Integer> results) throws InterruptedException {
        awaitLink();
        NetworkService.get(NSGroupApi.class).joinGroup(groups, new JoinCallback() {
            @Override
            public void onSuccess(GroupResult result) {
                results.add(result.getStatus());
            }

            @Override
            public void onError(GroupResult result) {
                results.add(result.getStatus());
            }
        });
    }
}
