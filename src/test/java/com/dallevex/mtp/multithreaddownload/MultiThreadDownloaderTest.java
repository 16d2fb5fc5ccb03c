/*
 * Checks MultiThreadDownloader against a local HttpServer that serves a 50000-byte file and
 * honours a Range header of the form bytes=N-. One test leaves a partial app.apk.tmp and expects
 * the download to resume from its length, finish into app.apk and remove the temporary file. The
 * other gives a wrong MD5 and expects the download to fail. download records the listener's events
 * as strings and waits for one that ends the download.
 */
package com.dallevex.mtp.multithreaddownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.dallevex.wolf.Wait;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiThreadDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled in setUp with i*31 cut to a byte, so the bytes vary and a misplaced range shows in
     * the comparison; index 9 gives 279, stored as 23.
     */
    private final byte[] content = new byte[50000];
    /**
     * Each request's Range header in arrival order, null when a request has none.
     */
    private final List<String> ranges = new ArrayList<>();
    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free port, and url is built from the port it chose.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // Takes the start offset from "bytes=N-"; without a Range header the whole file goes
            // out with 200. For "bytes=20000-" the answer is 206 with the remaining 30000 bytes.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
            // Always sent, so the downloader sees that ranges are supported.
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            exchange.sendResponseHeaders(range == null ? 200 : 206, content.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content, from, content.length - from);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        MultiThreadDownloader.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void resumesFromPartialFile() throws Exception {
        File dir = folder.getRoot();
        // The first 20000 bytes are already on disk under the temporary name the downloader
        // resumes from.
        Files.write(new File(dir, "app.apk.tmp").toPath(), Arrays.copyOf(content, 20000));

        List<String> events = download(task(dir, null));

        // Exactly one request, starting at 20000, so no byte was fetched twice.
        assertEquals(Arrays.asList("bytes=20000-"), ranges);
        // The third event, after start and connecting; total must be the full 50000 rather than
        // the 30000 bytes sent.
        assertEquals("connected 50000 true", events.get(2));
        assertEquals("completed", events.get(events.size() - 1));
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "app.apk").toPath()));
        assertFalse(new File(dir, "app.apk.tmp").exists());
    }

    @Test
    public void wrongMd5Fails() throws Exception {
        // The given MD5 differs from the served file's, so the download must end with the md5
        // failure.
        List<String> events = download(task(folder.getRoot(), "00000000000000000000000000000000"));

        assertEquals("failed file md5 failed", events.get(events.size() - 1));
    }

    private DownloadTask task(File dir, String md5) {
        return new DownloadTask.DownloadTaskBuilder().setUrl(url).setFileName("app.apk")
                .setMd5(md5).setDownloadFolder(dir).build();
    }

    private List<String> download(DownloadTask task) throws InterruptedException {
        // Filled by the downloader's callbacks and read by the waiting test; the wait ends at the
        // first completed, failed, paused or canceled entry.
        List<String> events = new ArrayList<>();
        MultiThreadDownloader.getInstance().download(task, url, new StreamInfoProvider() {
            public void onStart() { events.add("start"); }
            public void onConnecting() { events.add("connecting"); }
            public void onConnected(long total, boolean acceptRanges) { events.add("connected " + total + " " + acceptRanges); }
            // Progress isn't recorded, so the positions of the other events stay fixed.
            public void onProgress(long finished, long total, float progress) { }
            public void onCompleted() { events.add("completed"); }
            public void onDownloadPaused() { events.add("paused"); }
            public void onDownloadCanceled() { events.add("canceled"); }
            public void onFailed(DownloadException e) { events.add("failed " + e.getErrorMessage()); }
        });
        Wait.until(() -> events.toString().matches(".*(completed|failed|paused|canceled).*"));
        return events;
    }
}
