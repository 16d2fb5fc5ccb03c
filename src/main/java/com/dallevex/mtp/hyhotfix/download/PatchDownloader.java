/*
 * Downloads a URL into a sibling .tmp file and replaces the target only after the whole body was
 * written. It reports progress after every buffer and ends with onSuccess or onFailure.
 */
package com.dallevex.mtp.hyhotfix.download;

import com.dallevex.mtp.runtime.AppRuntime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a patch file over HTTP on the calling thread, which must not be the main one.
 */
public class PatchDownloader {

    public static void download(String url, File file, DownloadCallback callback) {
        // Writing to a side file keeps a half-downloaded patch from ever sitting at the target
        // path.
        File temp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onFailure(code, file);
                return;
            }
            // Is -1 when the server sends no length, so onProgress can receive a total of -1.
            int total = connection.getContentLength();
            int current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    callback.onProgress(current, total);
                }
            }
            // The old file is removed first because File.renameTo is not guaranteed to replace an
            // existing file. A failed rename is reported as -1.
            file.delete();
            if (!temp.renameTo(file)) {
                callback.onFailure(-1, file);
                return;
            }
            callback.onSuccess(file);
        } catch (Exception e) {
            AppRuntime.log.error("PatchDownloader", "download " + url + " failed", e);
            temp.delete();
            callback.onFailure(-1, file);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * All three methods run on the downloading thread, and onProgress runs once per read buffer.
     */
    public abstract static class DownloadCallback {

        public abstract void onSuccess(File file);

        public abstract void onProgress(int current, int total);

        /**
         * errorCode is the HTTP status, or -1 when the transfer itself failed.
         */
        public abstract void onFailure(int errorCode, File file);
    }
}
