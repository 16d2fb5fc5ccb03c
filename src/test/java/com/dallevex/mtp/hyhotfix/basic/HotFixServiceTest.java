/*
 * Runs the hotfix path against a fake server. The app's start leaves a HotFixService start queued,
 * and the test creates that service from the queued intent. The server answers that an update
 * exists and gives a patch URL and MD5, and the service downloads the patch. The test waits for
 * the intent that starts SampleResultService and checks the file it names: the file must be named
 * by its MD5 and hold exactly the served bytes.
 */
package com.dallevex.mtp.hyhotfix.basic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import com.dallevex.mtp.hyhotfix.tinker.service.SampleResultService;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.tencent.tinker.lib.service.PatchResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * The app's start sets the hotfix up and starts its service (HotfixInitializer.applyHotfix from
 * ConnectionManager.init); the test runs that service as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class HotFixServiceTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * Polls the started-service queue until it yields an intent for the given class. Each poll
     * removes one intent, so earlier intents for other services are consumed and lost.
     */
    private static Intent nextStarted(Application app, Class<?> service) throws InterruptedException {
        Intent[] started = new Intent[1];
        Wait.until(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && service.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    @Test
    public void hotfixAnswerDownloadsThePatchAndHandsItToTheInstaller() throws Exception {
        byte[] patch = "patch bytes".getBytes("UTF-8");
        // The MD5 in lower-case hex, zero-padded to 32 digits, so a digest with a leading zero
        // byte still has its full length.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(patch)));
        rule.server.handleHttp("/patch.apk", exchange -> {
            exchange.sendResponseHeaders(200, patch.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(patch);
            }
        });
        rule.server.handle("mobileui", "getDynamicConfigHotFixUpdateInfo", call -> {
            GetDynamicConfigHotFixUpdateInfoRsp rsp = call.response();
            rsp.iIsUpdate = 1;
            rsp.iRuleId = 5;
            rsp.sFileMd5 = md5;
            rsp.sAppUrl = rule.server.serverUrl() + "/patch.apk";
        });
        Application app = RuntimeEnvironment.getApplication();

        // startCommand with flags 0 and start id 1 runs onStartCommand as a first start would.
        Robolectric.buildService(HotFixService.class, nextStarted(app, HotFixService.class)).create().startCommand(0, 1);
        Intent result = nextStarted(app, SampleResultService.class);

        assertNotNull(result);
        // The patch path is read from the PatchResult passed to the result service under
        // "result_extra".
        String path = ((PatchResult) result.getSerializableExtra("result_extra")).rawPatchFilePath;
        assertEquals(md5, new File(path).getName());
        assertArrayEquals(patch, Files.readAllBytes(new File(path).toPath()));
    }
}
