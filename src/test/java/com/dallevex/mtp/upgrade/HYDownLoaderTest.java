/*
 * Runs the upgrade downloader end to end under Robolectric against a JDK HttpServer that serves
 * one APK path on loopback. Each test starts the server on a free port, builds an AppDownloadInfo
 * pointing at it, and calls download with an observer that sets a flag. The download only asks for
 * DownloadService to be started, and Robolectric records that request. Each test therefore builds
 * and starts the service itself from the recorded intent, then waits on the flag. One test checks
 * the saved bytes and the install intent; the other checks that a 404 answer takes the service out
 * of the foreground.
 */
package com.dallevex.mtp.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallevex.mtp.core.init.MtpSdk;
import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.upgrade.download2.DownloadObserver;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.wolf.Wait;
import com.sun.net.httpserver.HttpServer;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYDownLoaderTest {

    /**
     * Each test creates a new server, and tearDown stops it; every test gets its own port.
     */
    private HttpServer server;

    /**
     * FileProvider keeps the roots it read by authority, and every test has its own files folder.
     */
    @Before
    @After
    public void forgetProviderRoots() throws Exception {
        // The field is static, so it is read with a null target. Clearing it before and after each
        // test keeps a root resolved against one test's files folder from answering in the next.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadWritesTheFileAndAsksToInstall() throws Exception {
        // 30000 bytes with only the first one set, so a zero-filled file of the same length would
        // fail the comparison.
        byte[] apk = new byte[30000];
        apk[0] = 'P';
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; the URL
        // below reads the port back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wolf.apk", exchange -> {
            // Declaring the exact length sends a fixed-length body rather than a chunked one.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MtpSdk.init(app);
        File dir = new File(app.getExternalFilesDir(null), "apk");
        // The file is expected at the directory plus name plus suffix, here apk/wolf1.2.3.45.apk
        // under the external files folder, which is where the byte check reads it.
        AppDownloadInfo info = new AppDownloadInfo("wolf1.2.3.45", ".apk",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/wolf.apk", dir.getPath());
        // A one-element array, so the anonymous observer can set it while the local itself stays
        // effectively final.
        boolean[] completed = {false};

        HYDownLoader.getInstance().download(info, true, true, new DownloadObserver() {
            @Override
            public void onComplete() {
                completed[0] = true;
            }
        });
        // Under Robolectric, startService does not run the service; this takes the recorded intent
        // so the service gets exactly what the downloader built.
        Intent start = shadowOf(app).getNextStartedService();
        // Passes no flags and start id 1.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        Wait.until(() -> completed[0]);

        assertTrue(completed[0]);
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "wolf1.2.3.45.apk").toPath()));
        // The install request is recorded as the next activity the application started, not
        // launched.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadTakesTheServiceOutOfTheForeground() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wolf.apk", exchange -> {
            // A length of -1 tells HttpServer there is no body, so the client sees a bare 404.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MtpSdk.init(app);
        File dir = new File(app.getExternalFilesDir(null), "apk");
        AppDownloadInfo info = new AppDownloadInfo("wolf1.2.3.46", ".apk",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/wolf.apk", dir.getPath());
        boolean[] failed = {false};

        HYDownLoader.getInstance().download(info, false, false, new DownloadObserver() {
            @Override
            public void onFailed(DownloadException e) {
                failed[0] = true;
            }
        });
        Intent start = shadowOf(app).getNextStartedService();
        // get() keeps the service instance, whose shadow records the stopForeground call checked
        // below.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        Wait.until(() -> failed[0]);

        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
