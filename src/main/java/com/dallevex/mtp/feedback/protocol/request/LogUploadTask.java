/*
 * run is a blocking sequence on a pool thread: it zips the logs, takes the zip's MD5 and length,
 * asks the server how many bytes it holds, then sends chunks from that offset until the held count
 * reaches the length. Each server call goes through ServerCall, which starts a request, waits as a
 * BlockingTask until answer or fail releases it, and returns the held byte count or -1. After each
 * chunk, the count the server returns becomes the next offset, so the loop follows the server's
 * count rather than its own arithmetic.
 */
package com.dallevex.mtp.feedback.protocol.request;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.data.BaseRequest;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;
import com.dallevex.mtp.feedback.util.BlockingTask;
import com.dallevex.mtp.feedback.util.FeedbackUtil;
import com.dallevex.mtp.feedback.util.LogZipper;
import com.dallevex.mtp.feedback.util.TaskManager;
import com.dallevex.mtp.runtime.AppRuntime;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

/**
 * Uploads the logs of a feedback that the service asked for: zips them (LogZipper: those last
 * changed in the time window the service gave, up to its size cap), asks the log server how much of
 * that zip it holds (LogUploadRangeRequest) and sends the rest to its /uploadLog in chunks, each
 * once the one before was taken. It runs on the TaskManager's pool. A failure ends it with a log
 * line; the zip is kept, so the next time the service asks, the upload goes on from where it stopped.
 */
public class LogUploadTask implements Runnable {
    private static final String TAG = "LogUploadTask";
    /**
     * 64 KiB; the last chunk is shorter. For example, a 150,000-byte zip goes as 65,536 + 65,536 +
     * 18,928 bytes if the server holds nothing yet.
     */
    private static final int CHUNK_SIZE = 64 * 1024;

    /**
     * Selects the TaskManager, the log server and what LogZipper reads.
     */
    private final String config;
    private final String fbId;
    private final long beginTime;
    private final long endTime;
    private final long maxFileSize;

    public LogUploadTask(String config, String fbId, long beginTime, long endTime, long maxFileSize) {
        this.config = config;
        this.fbId = fbId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.maxFileSize = maxFileSize;
    }

    public void start() {
        // Returns at once; the work runs later on the pool thread.
        TaskManager.getInstance(config).execute(this);
    }

    @Override
    public void run() {
        final File zip = LogZipper.compressLogs(config, fbId, beginTime, endTime, maxFileSize, true, null, null);
        // A null zip means there is nothing to send, and the task ends before any server call.
        if (zip == null) {
            AppRuntime.logger.info(TAG, "no logs to upload for feedback " + fbId);
            return;
        }
        // md5 and length come from the whole zip once and are sent with every chunk, the same
        // values each time.
        final String md5 = FeedbackUtil.md5Of(zip);
        final long length = zip.length();
        // The first call asks only for the held range; its request routes onResponse to answer and
        // onError to fail, so call() gives the held count or -1.
        long held = new ServerCall() {
            @Override
            public void doWork() {
                new LogUploadRangeRequest(config, fbId) {
                    @Override
                    public void onResponse(Object response, boolean fromCache) {
                        answer(response);
                    }

                    @Override
                    public void onError(DataException e, boolean fromCache) {
                        fail(e);
                    }
                }.execute();
            }
        }.call();
        // -1 from a failed call stops the loop, as does a held count at or past the length. For
        // example, with length 150,000 and held 0, the offsets are 0, 65,536 and 131,072, as long
        // as the server answers with those counts.
        while (held >= 0 && held < length) {
            // Copied into a final local for the anonymous class, since held is reassigned.
            final long offset = held;
            held = new ServerCall() {
                @Override
                public void doWork() {
                    try {
                        // The chunk is read before the request is built, so a read error fails
                        // this call without sending anything.
                        new ChunkRequest(this, config, fbId, md5, offset, length, read(zip, offset)).execute();
                    } catch (IOException e) {
                        fail(new DataException(e));
                    }
                }
            }.call();
        }
        // Only an exact match is logged as done; a failure has already been logged by fail, and a
        // count past the length ends without a line.
        if (held == length) {
            AppRuntime.logger.info(TAG, "logs of feedback " + fbId + " uploaded, " + length + " bytes");
        }
    }

    private static byte[] read(File zip, long offset) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            // The size fits an int because it is at most CHUNK_SIZE, and it is smaller only for
            // the last chunk.
            byte[] chunk = new byte[(int) Math.min(CHUNK_SIZE, file.length() - offset)];
            file.seek(offset);
            // If the file got shorter, readFully throws EOFException, an IOException that doWork
            // turns into a failed call.
            file.readFully(chunk);
            return chunk;
        }
    }

    /**
     * One call of the log server, waited for: call() gives the bytes of the zip it holds, or -1 when
     * the call failed.
     */
    private abstract static class ServerCall extends BlockingTask {
        /**
         * Stays -1 unless answer sets it, so a failed call makes call() return -1.
         */
        private long range = -1;

        long call() {
            // answer and fail both set their outcome before release, so call() reads the final
            // range once execute returns.
            execute();
            return range;
        }

        void answer(Object response) {
            // The cast needs a response of type LogUploadRangeRsp, which ChunkRequest's type
            // argument gives.
            range = ((LogUploadRangeRsp) response).getRange();
            release();
        }

        void fail(DataException e) {
            // A failure is only logged; run's loop then stops because range is still -1.
            AppRuntime.logger.error(TAG, "log upload failed: " + e);
            release();
        }
    }

    /**
     * Sends the chunk of the zip at offset; the log server answers with the bytes it now holds.
     */
    private static class ChunkRequest extends BaseRequest<LogUploadRangeRsp> {
        /**
         * The ServerCall waiting on this chunk; both outcomes go to it.
         */
        private final ServerCall call;
        private final String config;
        private final byte[] chunk;

        ChunkRequest(ServerCall call, String config, String fbId, String md5, long offset, long total, byte[] chunk) {
            // A fresh mutable map, since the params are added right after super returns.
            super(new HashMap<String, String>());
            this.call = call;
            this.config = config;
            this.chunk = chunk;
            getParams().put("fbId", fbId);
            getParams().put("md5", md5);
            getParams().put("offset", String.valueOf(offset));
            getParams().put("total", String.valueOf(total));
        }

        @Override
        protected String getRequestUrl() {
            // The params go in the query string because the body is the raw chunk.
            return FeedbackUtil.getLogUploadServer(config) + "/uploadLog?" + formOf(getParams());
        }

        @Override
        protected String getRequestBody() {
            return "";
        }

        @Override
        public byte[] getBody() {
            return chunk;
        }

        @Override
        public String getBodyContentType() {
            return "application/octet-stream";
        }

        @Override
        public int getMethod() {
            // 1 is Volley's POST code.
            return 1;
        }

        @Override
        public String getCacheKey() {
            return null;
        }

        @Override
        public void onResponse(Object response, boolean fromCache) {
            call.answer(response);
        }

        @Override
        public void onError(DataException e, boolean fromCache) {
            call.fail(e);
        }

        @Override
        public boolean shouldDeliverInBackground() {
            // Runs answer or fail on the network thread, so releasing the waiting pool thread does
            // not depend on the main thread being free.
            return true;
        }
    }
}
