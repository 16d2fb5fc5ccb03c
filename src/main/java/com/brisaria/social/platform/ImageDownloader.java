/*
 * Downloads a URL on a fresh background thread and reports the body through DownloadCallback,
 * either as raw bytes or as text. fetch starts one DownloadThread per call. fetchWithBackup always
 * uses byte mode and, when the first URL fails, starts a second thread for the backup URL.
 * fetchWeak holds the caller through a WeakReference and then goes through fetchWithBackup.
 * Callbacks run on the download thread, not on the thread that called fetch.
 */
package com.brisaria.social.platform;

import com.dallevex.mtp.runtime.AppRuntime;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ImageDownloader {

    private static String TAG = "SocialSDK";

    // 以字节数组方式下载，其它模式按文本读取
    static final int MODE_BYTE_ARRAY = 5;

    /**
     * Byte mode reports through onSuccess(byte[]) and any other mode through onSuccess(String).
     * The failure message can be null when the caught exception carries none.
     */
    public interface DownloadCallback {

        void onSuccess(String info);

        void onSuccess(byte[] bytes);

        void onFailure(String message);
    }

    /**
     * Any mode other than MODE_BYTE_ARRAY, for example 0, takes the text path in
     * DownloadThread.run.
     */
    public static void fetch(DownloadCallback callback, String imageUrl, int mode) {
        DownloadThread downloadThread = new DownloadThread(callback, imageUrl, mode);
        downloadThread.start();
    }

    public static void fetchWithBackup(final DownloadCallback callback, String url, final String backupUrl) {
        // The wrapper passes successes straight through and turns only the first failure into a
        // retry.
        DownloadCallback backupCallback = new DownloadCallback() {

            @Override
            public void onSuccess(String info) {
                callback.onSuccess(info);
            }

            @Override
            public void onFailure(String message) {
                // With an empty backup URL, the first failure is the final one and goes to the
                // caller unchanged.
                if (!SocialUtils.isEmpty(backupUrl)) {
                    AppRuntime.logger.info(TAG, "download image fail:" + message);
                    AppRuntime.logger.info(TAG, "start download backUp:" + backupUrl);
                    // The backup thread gets the caller's callback, not this wrapper, so a failure
                    // of the backup goes directly to the caller and no third attempt is made.
                    new DownloadThread(callback, backupUrl, MODE_BYTE_ARRAY).start();
                } else {
                    callback.onFailure(message);
                }
            }

            @Override
            public void onSuccess(byte[] bytes) {
                callback.onSuccess(bytes);

            }
        };
        new DownloadThread(backupCallback, url, MODE_BYTE_ARRAY).start();
    }

    /**
     * 弱引用方式的回调处理
     *
     * @param callbackRef WeakReference持有Callback
     */
    public static void fetchWeak(final WeakReference<DownloadCallback> callbackRef, String url, final String backupUrl) {
        DownloadCallback backupCallback = new DownloadCallback() {

            @Override
            public void onSuccess(String info) {
                // If the referent has been collected, the result is dropped and nobody is told.
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onSuccess(info);
                }
            }

            @Override
            public void onFailure(String message) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onFailure(message);
                }
            }

            @Override
            public void onSuccess(byte[] bytes) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onSuccess(bytes);
                }
            }
        };

        // Only the wrapper is held strongly by the download threads, so the caller's callback can
        // be collected while a download is still running.
        fetchWithBackup(backupCallback, url, backupUrl);
    }

    static class DownloadThread extends Thread {

        private String url;
        private DownloadCallback callback;
        private int mode;

        public DownloadThread(DownloadCallback callback, String url, int mode) {
            this.callback = callback;
            this.url = url;
            this.mode = mode;
        }

        @Override
        public void run() {
            // Byte mode returns right after reporting, so the text branch below never runs for it.
            if (mode == MODE_BYTE_ARRAY) {
                try {
                    byte[] bytes = downloadBytes(url);
                    // downloadBytes can return null on a non-success status, and that null is
                    // reported through onFailure.
                    if (bytes == null) {
                        callback.onFailure("download bytes failed");
                    } else {
                        callback.onSuccess(bytes);
                    }
                } catch (Exception e) {
                    // This catch also covers an exception thrown from inside the callback itself,
                    // which is then reported through onFailure as well.
                    callback.onFailure(e.getMessage());
                    AppRuntime.logger.error(TAG, e.getMessage());
                }
                return;
            }
            try {
                URL r_url = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) r_url.openConnection();
                connection.setAllowUserInteraction(false);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod("GET");
                connection.connect();
                int code = connection.getResponseCode();
                // Only 200 counts as success here. Redirects were already followed by the
                // connection because setInstanceFollowRedirects(true) was set.
                if (code == HttpsURLConnection.HTTP_OK) {
                    InputStream is = connection.getInputStream();
                    // ISO-8859-1 maps each byte to one char, so decoding never fails on any input.
                    // Lines are rejoined with "\n", so the text gains a trailing newline and
                    // "\r\n" endings become "\n".
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                            "iso-8859-1"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                    is.close();
                    String info = sb.toString();
                    if (callback != null) {
                        callback.onSuccess(info);
                    }
                } else {
                    // Example: a 404 response is reported as "errorCode:404".
                    callback.onFailure("errorCode:" + code);
                }
            } catch (Exception e) {
                AppRuntime.logger.error(TAG, e.getMessage());
                callback.onFailure(e.getMessage());
            }
        }

        /**
         * Any status of 300 or more gives null, except a 302 with a non-empty Location header,
         * which is fetched by calling this method again on that address. Example: a 302 pointing
         * to a second address that answers 200 returns that second body, while a 301 returns null.
         */
        private static byte[] downloadBytes(String urlString) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
            if (null == connection) {
                AppRuntime.logger.info(TAG, "open connection failed.");
            }
            int responseCode = connection.getResponseCode();
            if (responseCode >= 300) {
                if (responseCode == 302) {
                    String url = connection.getHeaderField("Location");
                    if (url != null && url.length() > 0) {
                        AppRuntime.logger.info(TAG, "302:" + url);
                        return downloadBytes(url);
                    }
                }
                connection.disconnect();
                AppRuntime.logger.warn(TAG, "[httpURLConnectionGet " + responseCode + "]");
                return null;
            }
            byte[] data = readStream(connection.getInputStream());
            connection.disconnect();
            return data;
        }

        /**
         * Copies the stream in 1024-byte chunks until read returns -1, then closes it. An empty
         * body yields a zero-length array, not null.
         */
        private static byte[] readStream(InputStream inputStream) throws IOException {
            byte[] buffer = new byte[1024];
            int len = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            byte[] data = bos.toByteArray();
            bos.close();
            inputStream.close();
            return data;
        }
    }

}
