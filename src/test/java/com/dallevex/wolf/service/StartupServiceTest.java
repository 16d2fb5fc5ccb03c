/*
 * Serves an 8-byte image under /res/ from the rule's server, saves user 42, and runs
 * StartupService by hand. With a splash ad in the server's state, the service downloads its
 * resource, and AdRepository then holds ad 9 with a file of the image's length. With no ad on the
 * server, a splash_ad put into PaperStore beforehand is cleared.
 */
package com.dallevex.wolf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.api.AdRepository;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.entity.AdData;
import com.dallevex.wolf.utils.UserManager;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartupServiceTest {
    /**
     * The cached file's length is checked against these eight bytes.
     */
    private static final byte[] IMAGE = {1, 2, 3, 4, 5, 6, 7, 8};
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        rule.server.handleHttp("/res/", exchange -> {
            // The content length is sent up front as IMAGE.length, so the client reads exactly
            // these bytes and the stream is closed by the try block.
            exchange.sendResponseHeaders(200, IMAGE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(IMAGE);
            }
        });
        UserManager.setUserId(42);
        UserManager.saveUserId();
    }

    @Test
    public void refreshDownloadsTheSplashAdIntoTheAdCache() throws Exception {
        ShowAds ad = new ShowAds();
        ad.id = 9;
        ad.position = 0;
        ad.duration = 3;
        // The resource URL points at the /res/ handler above, so the download returns IMAGE.
        ad.resourceUrl = rule.server.serverUrl() + "/res/splash9.png";
        rule.server.state.ads.add(ad);

        refresh();
        // The download finishes off the test thread, so the cache is polled until the ad appears.
        Wait.until(() -> AdRepository.getInstance().getSplashAd() != null);
        AdData cached = AdRepository.getInstance().getSplashAd();
        assertEquals(9, cached.getId());
        // The cached path points at the downloaded file, whose size must equal IMAGE's eight
        // bytes.
        assertEquals(IMAGE.length, new File(cached.getPath()).length());
    }

    @Test
    public void noSplashAdOnTheServerClearsTheCachedOne() throws Exception {
        // Seeds the cache under splash_ad with an empty ShowAds so the refresh has something to
        // clear.
        PaperStore.getInstance().put("splash_ad", new AdData(new ShowAds()));
        refresh();
        Wait.until(() -> AdRepository.getInstance().getSplashAd() == null);
        assertNull(AdRepository.getInstance().getSplashAd());
    }

    /**
     * Starts StartupService as the main screen does and lets it handle its intent.
     */
    private void refresh() {
        // Robolectric binds no services: hand FileDownloader its download service as Android would.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        // Registers the service's binder for this intent so a bindService for it connects to the
        // download service built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), downloads.onBind(bind));
        StartupService.start(app);
        // StartupService.start only records the intent under Robolectric, so the test takes it and
        // runs the service itself.
        Intent intent = shadowOf(app).getNextStartedService();
        // handleIntent runs the IntentService's work on the test thread, with the intent that
        // start produced.
        Robolectric.buildIntentService(StartupService.class, intent).create().handleIntent();
    }
}
