/*
 * Runs the single long link as a process-wide singleton. start or setReconnecting queues open on a
 * one-thread timer; open connects and rebinds; onClosed fails outstanding calls and schedules the
 * next open. Calls are tracked in pending by request id and finished by whichever of the response,
 * the timeout task or a link loss removes them first. Callbacks hear state changes and pushes on
 * the thread that caused them: the timer for opens, the connection's reader for pushes and closes.
 */
package com.dallevex.hysignal.core;

import com.dallevex.hysignal.api.ConnectionFactory;
import com.dallevex.hysignal.api.LongLinkController;
import com.dallevex.hysignal.api.TimeProvider;
import com.dallevex.hysignal.model.SignalMessage;
import com.dallevex.hysignal.monitor.LinkMonitor;
import com.dallevex.hysignal.util.DeviceInfo;
import com.dallevex.hysignal.util.SignalLog;
import com.dallevex.mtp.hyns.BlockingCall;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.mtp.hyns.api.LinkConfig;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.SignalRequest;
import com.dallevex.mtp.hyns.impl.GroupApiImpl;
import com.dallevex.mtp.hyns.impl.LinkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The long link: one connection to the address of the "hyns.link" setting, opened while the
 * switch is on and opened again 3 s after it is lost; on every connect it binds the user and
 * registers the groups joined and not left. Requests wait for the response with their id; pushes
 * and state changes go to every callback set, and a callback set later is told the state at once.
 */
public class SignalCore implements ConnectionFactory, LongLinkController, TimeProvider, Connection.Listener {
    /**
     * STATE_UNKNOWN is never reported to callbacks; it lasts only until the first open sets
     * STATE_CONNECTING.
     */
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_SERVER_FAILED = 2;
    public static final int STATE_CONNECTING = 3;
    public static final int STATE_CONNECTED = 4;
    /**
     * Both delays are in milliseconds: the socket connect limit, and the wait between a failure or
     * loss and the next open.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int RECONNECT_DELAY = 3000;
    private static final SignalCore INSTANCE = new SignalCore();

    private final List<NSLongLinkApi.LinkCallback> callbacks = new CopyOnWriteArrayList<>();
    /** Held while the state changes or a callback is added, so each callback sees every state in order. */
    private final Object stateLock = new Object();
    /**
     * Calls sent and not yet finished, keyed by request id; removing an entry is what claims the
     * right to finish that call.
     */
    private final Map<Integer, Call> pending = new ConcurrentHashMap<>();
    private final AtomicInteger requestIds = new AtomicInteger();
    /** The groups joined and not left, which a new connection registers again. */
    private final Set<String> groups = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "hysignal-timer");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Set only in the synchronized open and cleared only in onClosed's synchronized block; other
     * readers take a local copy before use.
     */
    private volatile Connection connection;
    private volatile int state = STATE_UNKNOWN;
    /**
     * Whether the link should be up; open checks it, and onClosed checks it before scheduling a
     * retry.
     */
    private volatile boolean switchedOn;
    private volatile long uid;

    public static SignalCore getInstance() {
        return INSTANCE;
    }

    /**
     * Turns the link on for the config's user.
     */
    public void start(SdkConfig config) {
        // uid is set before the switch, so the first open already binds it.
        uid = config.getUid();
        setReconnecting(true);
    }

    @Override
    public Connection connect(LinkConfig config) {
        try {
            return new Connection(config.host, config.port, CONNECT_TIMEOUT, this);
        } catch (IOException e) {
            SignalLog.warn("SignalCore", "connect %s:%d failed: %s", config.host, config.port, e.getMessage());
            return null;
        }
    }

    /**
     * Synchronized so overlapping opens from start and the retry timer can't create two
     * connections; the guard turns any extra queued open into a no-op.
     */
    private synchronized void open() {
        if (!switchedOn || connection != null) {
            return;
        }
        setState(STATE_CONNECTING);
        // Runs on the timer thread and can block it for up to CONNECT_TIMEOUT.
        Connection opened = connect(LinkConfig.parse(SdkConfig.getLinkAddress()));
        if (opened == null) {
            setState(STATE_SERVER_FAILED);
            // The retry checks switchedOn again when it runs, so switching off during the 3 s
            // delay ends the loop.
            timer.schedule(this::open, RECONNECT_DELAY, TimeUnit.MILLISECONDS);
            return;
        }
        // connection must be set before bindUser and the group join, because send reads it.
        connection = opened;
        DeviceInfo.getInstance().learnGuid();
        setState(STATE_CONNECTED);
        if (uid > 0) {
            bindUser(uid);
        }
        if (!groups.isEmpty()) {
            new GroupApiImpl().joinGroup(new ArrayList<>(groups), null);
        }
    }

    @Override
    public void setReconnecting(boolean reconnecting) {
        switchedOn = reconnecting;
        // open runs on the timer rather than here, so the caller never waits on the connect.
        if (reconnecting) {
            timer.execute(this::open);
        } else {
            Connection current = connection;
            if (current != null) {
                // Closing ends the reader, whose onClosed fails pending calls and, with the switch
                // off, schedules no retry.
                current.close();
            }
        }
    }

    /**
     * Adds a callback; once the link's state is known, the callback is told it at once.
     */
    @Override
    public void setCallback(NSLongLinkApi.LinkCallback callback) {
        // Holding stateLock means no setState can run between adding the callback and its first
        // notification; a null or already-added callback is ignored.
        synchronized (stateLock) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
                if (state != STATE_UNKNOWN) {
                    callback.onLinkStateChange(state);
                }
            }
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public boolean isLinkConnected(LinkType linkType) {
        // The link type is ignored; every type reports the state of the one link.
        return state == STATE_CONNECTED;
    }

    public LinkInfo getLinkInfo(LinkType linkType) {
        return new LinkInfo(linkType, SdkConfig.getLinkAddress(), isLinkConnected(linkType));
    }

    /**
     * 0 for IPv4, the only stack the link uses.
     */
    public int getLocalIpStack() {
        return 0;
    }

    /**
     * Tells the server which user this link belongs to; sent again on every connect.
     */
    public void bindUser(long uid) {
        this.uid = uid;
        SignalMessage bind = new SignalMessage();
        bind.iType = SignalMessage.BIND;
        bind.lUid = uid;
        // When not connected the bind is dropped silently, and the next open binds the uid kept
        // above.
        send(bind);
    }

    /**
     * The groups joined and not left (GroupApiImpl keeps it).
     */
    public Set<String> getGroups() {
        return groups;
    }

    public Call newCall(SignalRequest request) {
        return new Call(request);
    }

    private boolean send(SignalMessage message) {
        Connection current = connection;
        if (current == null) {
            return false;
        }
        try {
            current.send(message);
            return true;
        } catch (IOException e) {
            current.close();
            return false;
        }
    }

    /**
     * Equal states are not announced again, so each callback sees only real changes, in the order
     * they happen.
     */
    private void setState(int newState) {
        synchronized (stateLock) {
            if (state == newState) {
                return;
            }
            state = newState;
            for (NSLongLinkApi.LinkCallback callback : callbacks) {
                callback.onLinkStateChange(newState);
            }
        }
    }

    @Override
    public void onMessage(Connection from, SignalMessage message) {
        // Every received frame counts as an answer for LinkMonitor, pushes included.
        LinkMonitor.getInstance().onReceived();
        if (message.iType == SignalMessage.RESPONSE) {
            // remove returns null when the timeout or a link loss already finished this call, so a
            // late response is dropped.
            Call call = pending.remove(message.iRequestId);
            if (call != null) {
                // A non-zero iErrorCode becomes a TYPE_SERVER error carrying that code; zero
                // passes vData through as the data.
                call.finish(message.iErrorCode == 0 ? new SignalResponse(message.vData, null)
                        : new SignalResponse(null, new HySignalException(HySignalException.TYPE_SERVER,
                        message.iErrorCode, "server refused " + message.sCgi)));
            }
        } else if (message.iType == SignalMessage.PUSH) {
            NSLongLinkApi.PushMessage push = new NSLongLinkApi.PushMessage(message.iUri, message.sGroupId,
                    message.lMsgId, message.vData, LinkType.DEF_PUSH_LONG_LINK);
            for (NSLongLinkApi.LinkCallback callback : callbacks) {
                callback.onPush(push);
            }
        }
    }

    @Override
    public void onClosed(Connection closed, IOException cause) {
        synchronized (this) {
            // A close of a connection that was already replaced is ignored; open holds the same
            // monitor, so this check can't interleave with it.
            if (connection != closed) {
                return;
            }
            connection = null;
        }
        // remove, rather than clear, lets each call be finished only once even if its timeout
        // fires meanwhile.
        for (Integer id : pending.keySet()) {
            Call call = pending.remove(id);
            if (call != null) {
                call.finish(new SignalResponse(null, new HySignalException(HySignalException.TYPE_LINK, -1, "link lost")));
            }
        }
        setState(STATE_SERVER_FAILED);
        if (switchedOn) {
            timer.schedule(this::open, RECONNECT_DELAY, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Told the answer to a signal request.
     */
    public interface Callback {
        void onResponse(SignalResponse response);
    }

    /**
     * One signal request: enqueue sends it, execute sends it and waits for the answer.
     */
    public class Call {
        private final SignalRequest request;
        private Callback callback;

        Call(SignalRequest request) {
            this.request = request;
        }

        public void enqueue(Callback callback) {
            this.callback = callback;
            SignalMessage message = new SignalMessage();
            message.iType = SignalMessage.REQUEST;
            // Ids start at 1 and keep counting across reconnects, so a response can only match the
            // call that sent it.
            message.iRequestId = requestIds.incrementAndGet();
            message.sCgi = request.cgi;
            message.vData = request.body == null ? new byte[0] : request.body;
            final int id = message.iRequestId;
            // Registered before sending, because the reader thread may deliver the response before
            // send returns.
            pending.put(id, this);
            if (!send(message)) {
                pending.remove(id);
                // With no connection, the callback runs at once on the caller's thread.
                finish(new SignalResponse(null, new HySignalException(HySignalException.TYPE_LINK, -1, "link not connected")));
                return;
            }
            LinkMonitor.getInstance().onSent();
            // getTotalTimeout is taken as milliseconds; the task finishes the call only if nothing
            // else has removed it first.
            timer.schedule(() -> {
                if (pending.remove(id) != null) {
                    finish(new SignalResponse(null, new HySignalException(HySignalException.TYPE_TIMEOUT, -1, "no answer to " + request.cgi)));
                }
            }, request.getTotalTimeout(), TimeUnit.MILLISECONDS);
        }

        public SignalResponse execute() {
            return new BlockingCall<Call, SignalResponse, RuntimeException>() {
                @Override
                public void doRequest(Call call) {
                    // The BlockingCall's setResult is the callback, so the result of its execute
                    // is this call's response.
                    call.enqueue(this::setResult);
                }
            }.execute(this);
        }

        /**
         * Runs on whichever thread settled the call: the caller, the reader or the timer.
         */
        void finish(SignalResponse response) {
            if (callback != null) {
                callback.onResponse(response);
            }
        }
    }
}
