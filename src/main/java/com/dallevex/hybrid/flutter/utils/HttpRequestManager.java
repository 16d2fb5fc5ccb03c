/*
 * Starts a new thread for each request and calls the callback from that thread, so the caller must
 * switch threads itself before touching UI.
 */
package com.dallevex.hybrid.flutter.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET on a worker thread; the callback runs on that thread.
 */
public class HttpRequestManager {

    public abstract static class Callback {

        public abstract void onSuccess(int statusCode, byte[] raw);

        public abstract void onFailure(int statusCode, Throwable error);
    }

    public static void requestGet(final String url, final Callback callback) {
        new Thread(() -> {
            // Stays 0 when the request fails before a status is read, e.g. for a malformed URL or
            // a connect timeout.
            int statusCode = 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Allows 10 seconds for connecting and 10 seconds for reading.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                statusCode = connection.getResponseCode();
                // Any status outside 200..299 counts as a failure: the body is not read and the
                // response message becomes the error text.
                if (statusCode < 200 || statusCode >= 300) {
                    callback.onFailure(statusCode, new Exception(connection.getResponseMessage()));
                    // The finally block still disconnects on this early return.
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads the whole body into memory in 4 KiB chunks, and try-with-resources closes
                // the stream.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                callback.onSuccess(statusCode, out.toByteArray());
            } catch (Exception e) {
                // statusCode here holds whatever was read before the failure, or 0.
                callback.onFailure(statusCode, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "HttpRequestManager").start();
    }
}
