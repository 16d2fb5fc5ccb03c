/*
 * Stand-in for the feedback service (part of GameServer), at the paths that the app's feedback
 * module calls on its log hosts. addFeedBack keeps a feedback (its form: title, content, uid, gid,
 * device, app) under a new fbId and refuses one without content. isNeedUploadLog asks for the logs
 * of the user's feedbacks that have none yet (those of the day before each, up to a size cap), with
 * the device details first where addDeviceDetails has not given them. getRemoteFileRange and
 * uploadLog take the zipped logs in chunks, each at the offset reached; a complete zip is kept when
 * it matches its md5, and dropped otherwise.
 */
package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedbackState {
    static final long MAX_LOG_SIZE = 8 * 1024 * 1024;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final GameServer server;
    public final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();

    FeedbackState(GameServer server) {
        this.server = server;
    }

    /**
     * One feedback as it was sent, with the device details and the logs given for it.
     */
    public static class Feedback {
        public final String fbId;
        public final Map<String, String> form;
        public final long time = System.currentTimeMillis();
        public volatile Map<String, String> details;
        /**
         * The uploaded zip of its logs, once complete.
         */
        public volatile byte[] logs;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        Feedback(String fbId, Map<String, String> form) {
            this.fbId = fbId;
            this.form = form;
        }
    }

    void registerHandlers() {
        server.handleHttp("/addFeedBack", exchange -> {
            Map<String, String> form = form(new String(GameServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (form.getOrDefault("content", "").isEmpty()) {
                answer(exchange, 400, "no content");
                return;
            }
            Feedback feedback = new Feedback(String.valueOf(feedbacks.size() + 1), form);
            feedbacks.add(feedback);
            answer(exchange, 200, json("fbId", feedback.fbId));
        });
        server.handleHttp("/addDeviceDetails", exchange -> {
            Map<String, String> form = form(new String(GameServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Feedback feedback = find(form.get("fbId"));
            if (feedback != null) {
                feedback.details = form;
            }
            answer(exchange, 200, json("addSucceed", feedback != null,
                    "description", feedback != null ? "added" : "no feedback " + form.get("fbId")));
        });
        server.handleHttp("/isNeedUploadLog", exchange -> {
            Map<String, String> form = form(new String(GameServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            List<Map<String, Object>> wanted = new ArrayList<>();
            for (Feedback feedback : feedbacks) {
                if (feedback.logs == null && feedback.form.get("uid").equals(form.get("uid"))) {
                    wanted.add(json("fbId", feedback.fbId, "requireSupplementary", feedback.details == null,
                            "logBeginTime", feedback.time - DAY, "logEndTime", System.currentTimeMillis()));
                }
            }
            answer(exchange, 200, json("requireLog", !wanted.isEmpty(), "maxFileSize", MAX_LOG_SIZE, "feedback", wanted));
        });
        server.handleHttp("/getRemoteFileRange", exchange -> {
            Feedback feedback = find(form(new String(GameServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).get("fbId"));
            if (feedback == null) {
                answer(exchange, 404, "no such feedback");
            } else {
                answer(exchange, 200, json("range", feedback.received.size()));
            }
        });
        server.handleHttp("/uploadLog", exchange -> {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            byte[] chunk = GameServer.readAll(exchange.getRequestBody());
            Feedback feedback = find(query.get("fbId"));
            if (feedback == null || Long.parseLong(query.get("offset")) != feedback.received.size()) {
                answer(exchange, 409, "not at the offset reached");
                return;
            }
            feedback.received.write(chunk);
            if (feedback.received.size() == Long.parseLong(query.get("total"))) {
                byte[] zip = feedback.received.toByteArray();
                feedback.received.reset();
                if (!md5(zip).equals(query.get("md5"))) {
                    answer(exchange, 400, "md5 mismatch");
                    return;
                }
                feedback.logs = zip;
                feedback.received.write(zip);
            }
            answer(exchange, 200, json("range", feedback.received.size()));
        });
    }

    private Feedback find(String fbId) {
        for (Feedback feedback : feedbacks) {
            if (feedback.fbId.equals(fbId)) {
                return feedback;
            }
        }
        return null;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> json = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    private static void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = (body instanceof String ? (String) body : new Gson().toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
