/*
 * Runs the network SDK against an in-process GameServer that serves the whole class. It covers
 * plain calls through RoomService and IMUI, the mapping of server error codes into NSException,
 * the no-network case, the latency monitor, and group join, push and leave on the long link. The
 * server is shared, so rooms and handlers that one test adds stay for the later ones. settle and
 * awaitLink wait for the asynchronous parts, and switchLinkOff runs after the class.
 */
package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.api.NSLatencyMonitorApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSSignalSwitchApi;
import com.dallevex.mtp.hyns.api.group.GroupResult;
import com.dallevex.mtp.hyns.api.group.JoinCallback;
import com.dallevex.mtp.hyns.api.group.LeaveCallback;
import com.dallevex.mtp.hyns.impl.LatencyMonitorImpl;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.model.domi.YtAckPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.api.IMUI;
import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomBarrageNotice;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.utils.UserManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {
    /**
     * Started once before all tests; state and handlers added by a test stay in it for the later
     * tests.
     */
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
        // Clears both SdkConfig properties so that tests in other classes don't reach this class's
        // server.
        System.clearProperty(SdkConfig.SERVER_PROPERTY);
        System.clearProperty(SdkConfig.LINK_PROPERTY);
    }

    @Test
    public void roomServiceCallReachesServerAndObserverGetsTheRooms() throws Exception {
        UserManager.setUserId(7);
        RoomInfo room = new RoomInfo();
        room.id = 5;
        room.roomNo = 105;
        // Room 5 with roomNo 105 is put in the server's state, which getHallRooms should return.
        server.state.rooms.put(room.id, room);

        // test() subscribes at once, but the answer arrives later, so settle runs before any
        // assertion.
        TestObserver<Response<ArrayList<HallRoomInfo>>> observer = RoomService.getInstance().getHallRooms(0, 0, null).test();
        settle(observer);

        observer.assertNoErrors();
        // The first hall room's roomNo must be the 105 stored above.
        assertEquals(105, observer.values().get(0).getData().get(0).roomNo);
    }

    @Test
    public void serverErrorCodeReachesErrorPathAsNSException() throws Exception {
        // The handler answers with result code -3, which must reach the observer as an NSException
        // whose message holds "code -3".
        server.handle("domi_im_ui", "ackPrivateMsg", call -> call.reply.setResult(-3, "no ack service"));

        TestObserver<?> observer = NetworkService.get(IMUI.class).ackPrivateMsg(new YtAckPrivateMsgReq()).test();

        settle(observer);
        observer.assertError(e -> e instanceof NSException && e.getMessage().contains("code -3"));
    }

    @Test
    public void callWithoutNetworkFailsWithNoAvailableNetworkCause() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the call fail before reaching the server, with
        // NoAvailableNetworkException as the cause.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);

        TestObserver<?> observer = NetworkService.get(IMUI.class).sendPrivateMsg(new YtSendPrivateMsgReq()).test();

        settle(observer);
        observer.assertError(e -> e instanceof NSException && e.getCause() instanceof NoAvailableNetworkException);
    }

    @Test
    public void latencyMonitorMeasuresTheLinkWithServerTime() throws Exception {
        awaitLink();
        NSLatencyMonitorApi monitor = NetworkService.get(NSLatencyMonitorApi.class);
        monitor.startMonitor(LinkType.DEF_PUSH_LONG_LINK);
        // The app's own monitor may have measured before the link came up: a round after it does.
        Wait.until(() -> "".equals(monitor.getLatestResult(LinkType.DEF_PUSH_LONG_LINK).errorMsg));
        monitor.stopMonitor(LinkType.DEF_PUSH_LONG_LINK);

        // Read after stopMonitor, so it checks the last result, which the wait made a round with
        // no error.
        assertTrue(monitor.getLatestResult(LinkType.DEF_PUSH_LONG_LINK).linkOk);
    }

    /**
     * The room's latency view stops the monitor when it leaves the screen and starts it again when it comes
     * back; the first round finds no link and ends the loop.
     */
    @Test
    public void latencyMonitorStartsAgainAfterItsLinkWasStopped() throws Exception {
        NSLatencyMonitorApi monitor = new LatencyMonitorImpl();
        monitor.startMonitor(LinkType.DEF_PUSH_LONG_LINK);
        monitor.stopMonitor(LinkType.DEF_PUSH_LONG_LINK);
        // Half a second lets the stopped loop end before the restart, which must still report
        // true.
        Thread.sleep(500);

        assertTrue(monitor.startMonitor(LinkType.DEF_PUSH_LONG_LINK));
        // Any non-null errorMsg shows that a round ran after the restart; the stop that follows
        // ends that loop so it does not keep running into later tests.
        Wait.until(() -> monitor.getLatestResult(LinkType.DEF_PUSH_LONG_LINK).errorMsg != null);
        monitor.stopMonitor(LinkType.DEF_PUSH_LONG_LINK);
    }

    @Test
    public void groupPushReachesListenerOnlyWhileJoined() throws Exception {
        BlockingQueue<NSLongLinkApi.PushMessage> pushes = new LinkedBlockingQueue<>();
        // The listener is never removed; it only adds to this test's queue.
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
        // Group calls go over the long link, so the test waits for it first.
        awaitLink();
        ConnectionManager.getInstance().joinGroup("room_5", new JoinCallback() {
            @Override
            public void onSuccess(GroupResult result) {
                results.add(result.getStatus());
            }

            @Override
            public void onError(GroupResult result) {
                results.add(result.getStatus());
            }
        });
        // Both callbacks feed the same queue, so the assertion sees the status whichever one
        // fires, and it must be 0. If nothing arrives within a minute, poll returns null and the
        // unboxing throws.
        assertEquals(0, (int) results.poll(1, TimeUnit.MINUTES));

        // The push goes to "wolf:room_5", the subscriber name the joined group "room_5" receives
        // it under.
        server.push("wolf:room_5", 10101, new RoomBarrageNotice());
        NSLongLinkApi.PushMessage push = pushes.poll(1, TimeUnit.MINUTES);
        assertEquals(10101, push.getUri());
        assertEquals("wolf:room_5", push.getSubscriber());

        ConnectionManager.getInstance().leaveGroup("room_5", new LeaveCallback() {
            @Override
            public void onSuccess(GroupResult result) {
                results.add(result.getStatus());
            }

            @Override
            public void onError(GroupResult result) {
                results.add(result.getStatus());
            }
        });
        assertEquals(0, (int) results.poll(1, TimeUnit.MINUTES));
        server.push("wolf:room_5", 10101, new RoomBarrageNotice());
        // After leaving, no push may arrive within half a second; a null from poll is the pass.
        assertEquals(null, pushes.poll(500, TimeUnit.MILLISECONDS));
    }

    private static void awaitLink() throws InterruptedException {
        // State 4 is the value the link tests wait for before they use the long link.
        Wait.until(() -> NetworkService.get(NSLongLinkApi.class).getLinkState() == 4);
    }

    /**
     * The app's network handler answers on the main thread.
     */
    private static void settle(TestObserver<?> observer) throws InterruptedException {
        Wait.until(observer::isTerminated);
        assertTrue(observer.isTerminated());
    }
}
