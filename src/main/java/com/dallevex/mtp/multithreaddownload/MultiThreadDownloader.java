/*
 * A process-wide singleton runs the downloads. download registers a Worker under its tag and hands
 * it to a bounded pool; the Worker connects, streams into the temp file through write, then checks
 * the md5 and renames. pause and cancel only set the Worker's state, which the write loop reads
 * between blocks, and Worker.end removes the tag from the shared workers table. init must run
 * before download or stop, since both use the executor and the main-thread Handler it creates.
 */
package com.dallevex.mtp.multithreaddownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.multithreaddownload.speed.SpeedMonitor;
import com.dallevex.mtp.multithreaddownload.util.DownloadLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Downloads files over HTTP on a pool of threads, one task per tag. The bytes go to the task's
 * temporary file; a task started again resumes from its length with a Range request, and the file
 * takes its final name once complete (and its md5 matches). Listeners hear of it on the main thread.
 */
public class MultiThreadDownloader {

    private static final String TAG = "MultiThreadDownloader";
    private static final MultiThreadDownloader INSTANCE = new MultiThreadDownloader();

    /**
     * Values of Worker.state: RUN lets the transfer go on, while PAUSE and CANCEL end it at the
     * next block and decide which final event finish posts.
     */
    private static final int RUN = 0;
    private static final int PAUSE = 1;
    private static final int CANCEL = 2;

    private ThreadPoolExecutor executor;
    private Handler mainHandler;
    /**
     * Holds each queued or running Worker by tag until Worker.end removes it. It is a concurrent
     * map because caller threads and pool threads change it at the same time.
     */
    private final Map<String, Worker> workers = new ConcurrentHashMap<>();
    private final Map<String, Long> taskSpeedLimits = new ConcurrentHashMap<>();
    /**
     * Bytes per second for tasks without a limit of their own, where 0 means unlimited. It is
     * volatile so pool threads see a change on their next block.
     */
    private volatile long globalSpeedLimit;

    public static MultiThreadDownloader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        init(context, new DownloadConfig());
    }

    /**
     * Only the first call sets the pool up; later calls are ignored.
     */
    public synchronized void init(Context context, DownloadConfig config) {
        if (executor != null) {
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        // Core and maximum size are equal, so the pool never grows past poolSize and extra tasks
        // wait in a queue bounded by executionQueueSize. With the defaults, 3 tasks run, 10 wait,
        // and a 14th concurrent download is rejected by execute.
        executor = new ThreadPoolExecutor(config.getPoolSize(), config.getPoolSize(), 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(config.getExecutionQueueSize()));
    }

    public boolean isInitialized() {
        return executor != null;
    }

    /**
     * A tag that is already queued or running is not started twice.
     */
    public void download(DownloadTask task, String tag, StreamInfoProvider listener) {
        Worker worker = new Worker(task, tag, listener);
        // putIfAbsent makes the check and the insert one atomic step, so two threads starting the
        // same tag cannot both get through.
        if (workers.putIfAbsent(tag, worker) != null) {
            DownloadLogger.log(TAG, "already downloading:" + tag);
            return;
        }
        // Posted before execute, so onStart sits on the main thread's queue ahead of every event
        // the Worker posts.
        post(listener::onStart);
        try {
            executor.execute(worker);
        } catch (RejectedExecutionException e) {
            // Frees the tag so the same task can be started again once the queue has room.
            workers.remove(tag);
            post(() -> listener.onFailed(new DownloadException("download queue is full", e)));
        }
    }

    public boolean isDownloading(String tag) {
        Worker worker = tag == null ? null : workers.get(tag);
        // running is set when a pool thread enters run and cleared by end, so a queued Worker
        // counts as pending, not downloading.
        return worker != null && worker.running;
    }

    public boolean isPending(String tag) {
        Worker worker = tag == null ? null : workers.get(tag);
        return worker != null && !worker.running;
    }

    public int getDownloadingTaskNumber() {
        int count = 0;
        for (Worker worker : workers.values()) {
            if (worker.running) {
                count++;
            }
        }
        return count;
    }

    public void pause(String tag) {
        stop(tag, PAUSE);
    }

    public void pauseAll() {
        // A ConcurrentHashMap key set is weakly consistent, so Workers removing themselves during
        // the loop do not break the iteration.
        for (String tag : workers.keySet()) {
            stop(tag, PAUSE);
        }
    }

    public void cancel(String tag) {
        stop(tag, CANCEL);
    }

    public void cancelAll() {
        for (String tag : workers.keySet()) {
            stop(tag, CANCEL);
        }
    }

    public void setGlobalSpeedLimit(long bytesPerSecond) {
        globalSpeedLimit = bytesPerSecond;
    }

    public void stopGlobalSpeedLimit() {
        globalSpeedLimit = 0;
    }

    public void setTaskSpeedLimit(String tag, long bytesPerSecond) {
        // The Worker reads this on every block, so a change applies mid-download; it overrides the
        // global limit only while it is above 0.
        taskSpeedLimits.put(tag, bytesPerSecond);
    }

    public void stopTaskSpeedLimit(String tag) {
        taskSpeedLimits.remove(tag);
    }

    /**
     * A running task stops at its next block; a queued one leaves the queue at once.
     */
    private void stop(String tag, int state) {
        Worker worker = tag == null ? null : workers.get(tag);
        if (worker == null) {
            return;
        }
        // The state is set before the removal, so a Worker that a pool thread picks up at this
        // moment still sees it and skips fetch.
        worker.state = state;
        // remove succeeds only for a Worker still waiting in the queue. Such a Worker will never
        // run, so its final event is posted from this thread; a running Worker notices the state
        // in its write loop instead.
        if (executor.remove(worker)) {
            worker.finish();
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private long speedLimit(String tag) {
        Long limit = taskSpeedLimits.get(tag);
        // Example: with no task limit (or 0) and a global limit of 50000, the result is 50000; a
        // task limit of 20000 gives 20000 whatever the global limit is.
        return limit != null && limit > 0 ? limit : globalSpeedLimit;
    }

    /**
     * Reads the file in 8 KB blocks and returns the digest as lowercase hex, two digits per byte,
     * 32 characters in all.
     */
    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private class Worker implements Runnable {
        private final DownloadTask task;
        private final String tag;
        private final StreamInfoProvider listener;
        volatile boolean running;
        /**
         * Written by stop on a caller thread and read by the pool thread between blocks, hence
         * volatile.
         */
        volatile int state = RUN;

        Worker(DownloadTask task, String tag, StreamInfoProvider listener) {
            this.task = task;
            this.tag = tag;
            this.listener = listener;
        }

        @Override
        public void run() {
            running = true;
            try {
                if (state == RUN) {
                    fetch();
                }
                // Reached both after a complete download and after write gave up on a pause or
                // cancel; finish tells these cases apart by state.
                finish();
            } catch (DownloadException e) {
                end(() -> listener.onFailed(e));
            } catch (Exception e) {
                // Any other exception, such as an IOException or a timeout, is wrapped;
                // String.valueOf turns a null message into "null".
                end(() -> listener.onFailed(new DownloadException(String.valueOf(e.getMessage()), e)));
            }
        }

        private void fetch() throws Exception {
            post(listener::onConnecting);
            File temp = task.getTempFile();
            temp.getParentFile().mkdirs();
            // The resume point is the temp file's length: with 4000 bytes already saved, the
            // request asks for byte 4000 onward.
            long offset = temp.exists() ? temp.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            try {
                int code = connection.getResponseCode();
                boolean acceptRanges;
                if (code == HttpURLConnection.HTTP_PARTIAL) {
                    // A 206 response means the server honoured the Range, so offset stays and the
                    // new bytes are appended.
                    acceptRanges = true;
                } else if (code == HttpURLConnection.HTTP_OK) {
                    // The server sends the whole file: start it over.
                    acceptRanges = "bytes".equalsIgnoreCase(connection.getHeaderField("Accept-Ranges"));
                    // Reset so that write truncates the temp file and the total becomes the body
                    // length alone.
                    offset = 0;
                } else {
                    // Any other code, for example 416 for a range the server cannot satisfy, ends
                    // in onFailed with the temp file kept.
                    throw new DownloadException("http response code " + code);
                }
                long length = connection.getContentLengthLong();
                // Content-Length covers only the part sent, so the offset is added: 4000 saved
                // bytes plus a 6000-byte 206 body gives 10000. An unknown length gives -1.
                long total = length < 0 ? -1 : offset + length;
                post(() -> listener.onConnected(total, acceptRanges));
                DownloadLogger.log(TAG, "connected " + tag + ", from " + offset + " of " + total);
                // A false result means pause or cancel. The md5 check and rename are skipped, and
                // finish in run posts the matching event.
                if (!write(connection.getInputStream(), temp, offset, total)) {
                    return;
                }
            } finally {
                connection.disconnect();
            }
            String md5 = task.getMd5();
            // On a mismatch the temp file is deleted, so the next start downloads from byte 0
            // rather than resuming bad data.
            if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5(temp))) {
                temp.delete();
                throw new DownloadException("file md5 failed");
            }
            File file = task.getFile();
            // Any earlier file under the final name is removed first so that it cannot block the
            // rename.
            file.delete();
            if (!temp.renameTo(file)) {
                throw new DownloadException("rename failed");
            }
        }

        /**
         * Returns false when the task was paused or canceled on the way.
         */
        private boolean write(InputStream in, File temp, long offset, long total) throws IOException, InterruptedException {
            // finished counts bytes of the whole file for progress. received counts only this
            // session's bytes, which, together with start, drive the speed figure and the limit.
            long finished = offset;
            long start = System.currentTimeMillis();
            // Starting at 0 makes the first block always post progress.
            long lastPost = 0;
            long received = 0;
            try (RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                // Truncates the temp file to offset. When resuming this changes nothing, but after
                // a 200 reset to 0 it drops the stale bytes before rewriting.
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[8192];
                int read;
                // The state is checked before each read, so a pause or cancel takes effect within
                // one 8 KB block plus any throttle sleep.
                while (state == RUN && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    finished += read;
                    received += read;
                    long now = System.currentTimeMillis();
                    SpeedMonitor.getInstance().update(tag, received, now - start);
                    long limit = speedLimit(tag);
                    if (limit > 0) {
                        // Sleeps until the time these bytes should have taken at the limit.
                        // Example: at a limit of 100000 B/s, 50000 bytes after 200 ms gives 500 -
                        // 200 = 300 ms of sleep.
                        long due = received * 1000 / limit - (now - start);
                        if (due > 0) {
                            Thread.sleep(due);
                        }
                    }
                    // Progress goes out at most every 200 ms, but the block that reaches a known
                    // total is always posted so listeners see 100%. With a total of -1 the
                    // percentage is 0.
                    if (now - lastPost >= 200 || finished == total) {
                        lastPost = now;
                        long done = finished;
                        post(() -> listener.onProgress(done, total, total > 0 ? done * 100f / total : 0));
                    }
                }
            } finally {
                // Closes the connection's stream; try-with-resources closes the RandomAccessFile.
                in.close();
            }
            return state == RUN;
        }

        /**
         * Called either by run on the pool thread or, for a Worker taken off the queue, by stop on
         * the caller's thread.
         */
        void finish() {
            if (state == PAUSE) {
                end(listener::onDownloadPaused);
            } else if (state == CANCEL) {
                // Cancel discards the partial data, so the next start begins at byte 0; pause
                // keeps the data for resuming.
                task.getTempFile().delete();
                end(listener::onDownloadCanceled);
            } else {
                end(listener::onCompleted);
            }
        }

        /**
         * The task leaves the table before its last event, so the listener counts it as done.
         */
        private void end(Runnable event) {
            running = false;
            workers.remove(tag);
            // Clearing the speed entry makes SpeedMonitor.isMonitoring false for the tag once the
            // task ends.
            SpeedMonitor.getInstance().stop(tag);
            post(event);
        }
    }
}
