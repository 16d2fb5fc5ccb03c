/*
 * Stand-in for the game's server, which can't be had: a plain server on this machine (loopback
 * only) that answers the app's WUP calls over HTTP and keeps a long link to it over TCP.
 * It is no second game engine: a call gets the response struct its servant interface declares,
 * empty unless a handler for that servant and function fills it (see handle(...)); pushes are
 * sent with push(...)/pushToUser(...). Start in the app's process with
 * GameServer.start().pointSdkAtThis(), or alone with main(), which prints the settings to run with.
 */
package gameserver;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.hysignal.jce.WSRegisterGroupReq;
import com.dallevex.hysignal.jce.WSTimeSyncRsp;
import com.dallevex.hysignal.model.SignalMessage;
import com.dallevex.mtp.hyns.SdkConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class GameServer {
    /**
     * Answers one WUP function: reads the request struct, fills the reply (the declared response
     * struct is already in it), or sets an error code with reply.setResult(code, desc).
     */
    public interface WupHandler {
        void handle(Call call) throws Exception;
    }

    /**
     * Answers one long link cgi: returns the error code (0 for success) and may put data in the
     * response.
     */
    public interface LinkHandler {
        int handle(Link link, byte[] body, SignalMessage response);
    }

    /**
     * The servant interfaces whose declared response structs are answered.
     */
    private static final String[] SERVANT_INTERFACES = {
            "com.dallevex.wolf.data.model.wolf.api.WolfUIServant",
            "com.dallevex.wolf.data.model.domi.api.IMUI",
            "com.dallevex.mtp.push.wup.PushWupUi",
            "com.dallevex.mtp.upgrade.api.AppUpdate",
            "com.dallevex.mtp.dynamicconfig.protocol.ConfigCenter",
            "com.dallevex.mtp.hyhotfix.basic.HotFixWupApi",
    };

    private final Map<String, Method> functions = new ConcurrentHashMap<>();
    private final Map<String, WupHandler> wupHandlers = new ConcurrentHashMap<>();
    private final Map<String, LinkHandler> linkHandlers = new ConcurrentHashMap<>();
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final AtomicLong msgIds = new AtomicLong();
    private final HttpServer http;
    private final ServerSocket linkServer;
    public final GameState state = new GameState(this);
    public final SocialState social = new SocialState(this);
    public final FeedbackState feedback = new FeedbackState(this);

    private GameServer(int httpPort, int linkPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", this::serveHttp);
        linkServer = new ServerSocket(linkPort, 50, loopback);
        for (String name : SERVANT_INTERFACES) {
            readServant(name);
        }
        linkHandlers.put("/cmdid/WSRegisterGroupReq", (link, body, response) -> {
            link.groups.addAll(readGroups(body));
            return 0;
        });
        linkHandlers.put("/cmdid/WSUnRegisterGroupReq", (link, body, response) -> {
            link.groups.removeAll(readGroups(body));
            return 0;
        });
        linkHandlers.put("/launch/wsTimeSync", (link, body, response) -> {
            UniPacket reply = new UniPacket();
            WSTimeSyncRsp time = new WSTimeSyncRsp();
            time.lServerTime = System.currentTimeMillis();
            reply.put("tRsp", time);
            response.vData = reply.encode();
            return 0;
        });
        state.registerHandlers();
        social.registerHandlers();
        feedback.registerHandlers();
    }

    /**
     * Runs the server alone: java gameserver.GameServer [httpPort linkPort]; it prints the settings
     * that point an app's SDK at it.
     */
    public static void main(String[] args) throws Exception {
        GameServer server = args.length == 2 ? start(Integer.parseInt(args[0]), Integer.parseInt(args[1])) : start();
        System.out.println("-D" + SdkConfig.SERVER_PROPERTY + "=" + server.serverUrl()
                + " -D" + SdkConfig.LINK_PROPERTY + "=" + server.linkAddress());
        Thread.currentThread().join();
    }

    /**
     * On free ports.
     */
    public static GameServer start() throws IOException {
        return start(0, 0);
    }

    public static GameServer start(int httpPort, int linkPort) throws IOException {
        GameServer server = new GameServer(httpPort, linkPort);
        server.http.start();
        Thread acceptor = new Thread(server::acceptLinks, "gameserver-link");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    /**
     * Sets the SDK's server settings to this server.
     */
    public GameServer pointSdkAtThis() {
        System.setProperty(SdkConfig.SERVER_PROPERTY, serverUrl());
        System.setProperty(SdkConfig.LINK_PROPERTY, linkAddress());
        return this;
    }

    public String serverUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String linkAddress() {
        return "127.0.0.1:" + linkServer.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        try {
            linkServer.close();
        } catch (IOException ignored) {
            // closed already
        }
        dropLinks();
    }

    /**
     * Closes every long link, as a server that drops them: the app connects again.
     */
    public void dropLinks() {
        for (Link link : links) {
            link.close();
        }
    }

    public void handle(String servant, String func, WupHandler handler) {
        wupHandlers.put(servant + "." + func, handler);
    }

    /**
     * Answers plain HTTP requests under this path (WUP packets are answered on all others).
     */
    public void handleHttp(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    public void handleLink(String cgi, LinkHandler handler) {
        linkHandlers.put(cgi, handler);
    }

    /**
     * Sends a push to every link that joined the group ("service:group").
     */
    public void push(String group, int uri, JceStruct data) {
        for (Link link : links) {
            if (link.groups.contains(group)) {
                link.push(uri, group, data);
            }
        }
    }

    /**
     * Sends a push to every link of this user.
     */
    public void pushToUser(long uid, int uri, JceStruct data) {
        state.recordPush(uid, uri, data);
        for (Link link : links) {
            if (link.uid == uid) {
                link.push(uri, "", data);
            }
        }
    }

    public int linkCount() {
        return links.size();
    }

    /**
     * Whether a link joined this group, so that a push to it arrives.
     */
    public boolean hasGroup(String group) {
        for (Link link : links) {
            if (link.groups.contains(group)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a link of this user is open, to push to.
     */
    public boolean isLinked(long uid) {
        for (Link link : links) {
            if (link.uid == uid) {
                return true;
            }
        }
        return false;
    }

    private void readServant(String name) {
        try {
            Class<?> servant = Class.forName(name);
            String servantName = "";
            for (Annotation annotation : servant.getAnnotations()) {
                if (annotation.annotationType().getSimpleName().equals("WupName")) {
                    servantName = firstValue(annotation, "value", "name", "servant");
                }
            }
            for (Method method : servant.getMethods()) {
                String func = method.getName();
                for (Annotation annotation : method.getAnnotations()) {
                    if (annotation.annotationType().getSimpleName().equals("WupFunc")) {
                        func = firstValue(annotation, "funcName");
                    }
                }
                functions.put(servantName + "." + func, method);
            }
        } catch (ClassNotFoundException e) {
            // that servant is not in this build
        }
    }

    private static String firstValue(Annotation annotation, String... names) {
        for (String name : names) {
            try {
                Object value = annotation.annotationType().getMethod(name).invoke(annotation);
                if (value instanceof String && !((String) value).isEmpty()) {
                    return (String) value;
                }
                if (value instanceof Class && value != Void.class) {
                    return ((Class<?>) value).getName();
                }
            } catch (ReflectiveOperationException ignored) {
                // no such element
            }
        }
        return "";
    }

    private void serveHttp(HttpExchange exchange) throws IOException {
        byte[] answer;
        try {
            UniPacket request = new UniPacket();
            request.decode(readAll(exchange.getRequestBody()));
            answer = answer(request).encode();
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private UniPacket answer(UniPacket request) {
        String key = request.getServantName() + "." + request.getFuncName();
        UniPacket reply = new UniPacket();
        reply.setRequestId(request.getRequestId());
        reply.setServantName(request.getServantName());
        reply.setFuncName(request.getFuncName());
        Method method = functions.get(key);
        if (method == null) {
            reply.setResult(-1, "no function " + key);
            return reply;
        }
        Call call = new Call(request, reply, method);
        try {
            if (call.response != null) {
                reply.put(call.responseName, call.response);
            }
            WupHandler handler = wupHandlers.get(key);
            if (handler != null) {
                handler.handle(call);
                if (call.response != null && reply.getResultCode() == 0) {
                    reply.put(call.responseName, call.response);
                }
            }
        } catch (Exception e) {
            reply.setResult(-2, "handler of " + key + " failed: " + e);
        }
        return reply;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static List<String> readGroups(byte[] body) {
        WSRegisterGroupReq req = new WSRegisterGroupReq();
        req.readFrom(new JceInputStream(body));
        return req.getVGroupId() == null ? new CopyOnWriteArrayList<String>() : req.getVGroupId();
    }

    private void acceptLinks() {
        while (!linkServer.isClosed()) {
            try {
                Link link = new Link(linkServer.accept());
                links.add(link);
                Thread reader = new Thread(link::serve, "gameserver-link-reader");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * One WUP call being answered: the request struct as the declared type, the response struct
     * to fill.
     */
    public static class Call {
        public final UniPacket request;
        public final UniPacket reply;
        public final String responseName;
        public final JceStruct response;
        private final Method method;

        Call(UniPacket request, UniPacket reply, Method method) {
            this.request = request;
            this.reply = reply;
            this.method = method;
            String name = "tRsp";
            Class<?> type = null;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation.annotationType().getSimpleName().equals("WupResponse")) {
                    String given = firstValue(annotation, "name", "value");
                    name = given.isEmpty() ? name : given;
                    String typeName = firstValue(annotation, "type", "responseClass");
                    type = typeName.isEmpty() ? null : load(typeName);
                }
            }
            if (type == null && method.getGenericReturnType() instanceof ParameterizedType) {
                Object argument = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                type = argument instanceof Class ? (Class<?>) argument : null;
            }
            this.responseName = name;
            this.response = type != null && JceStruct.class.isAssignableFrom(type) ? (JceStruct) newInstance(type) : null;
        }

        /**
         * The request struct, read as the declared parameter type.
         */
        @SuppressWarnings("unchecked")
        public <T> T request() {
            Class<?> type = method.getParameterTypes()[0];
            String name = "tReq";
            for (Annotation annotation : method.getParameterAnnotations()[0]) {
                if (annotation.annotationType().getSimpleName().equals("WupParam")) {
                    String given = firstValue(annotation, "name", "value");
                    name = given.isEmpty() ? name : given;
                }
            }
            return (T) request.get(name, newInstance(type));
        }

        @SuppressWarnings("unchecked")
        public <T> T response() {
            return (T) response;
        }

        private static Class<?> load(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        private static Object newInstance(Class<?> type) {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type.getName(), e);
            }
        }
    }

    /**
     * One long link from the app: the user it is bound to and the groups it joined.
     */
    public class Link {
        private final Socket socket;
        private final DataOutputStream out;
        public final Set<String> groups = ConcurrentHashMap.newKeySet();
        public volatile long uid;

        Link(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void serve() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    SignalMessage message = new SignalMessage();
                    message.readFrom(new JceInputStream(frame));
                    if (message.iType == SignalMessage.BIND) {
                        uid = message.lUid;
                    } else if (message.iType == SignalMessage.REQUEST) {
                        LinkHandler handler = linkHandlers.get(message.sCgi);
                        SignalMessage response = new SignalMessage();
                        response.iType = SignalMessage.RESPONSE;
                        response.iRequestId = message.iRequestId;
                        response.sCgi = message.sCgi;
                        response.iErrorCode = handler == null ? 404 : handler.handle(this, message.vData, response);
                        send(response);
                    }
                }
            } catch (IOException e) {
                close();
            }
        }

        void push(int uri, String group, JceStruct data) {
            SignalMessage message = new SignalMessage();
            message.iType = SignalMessage.PUSH;
            message.iUri = uri;
            message.sGroupId = group;
            message.lMsgId = msgIds.incrementAndGet();
            JceOutputStream os = new JceOutputStream();
            data.writeTo(os);
            message.vData = os.toByteArray();
            send(message);
        }

        synchronized void send(SignalMessage message) {
            try {
                JceOutputStream os = new JceOutputStream();
                message.writeTo(os);
                byte[] frame = os.toByteArray();
                out.writeInt(frame.length);
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            links.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed already
            }
        }
    }
}
