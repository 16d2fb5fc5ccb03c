package com.dallevex.mtp.hyhotfix.basic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import com.dallevex.mtp.hyhotfix.tinker.service.SampleResultService;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.mtp.runtime.AppRuntime;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.service.PatchResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotFixServiceTest {

    private GameServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void hotfixAnswerDownloadsThePatchAndHandsItToTheInstaller() throws Exception {
        byte[] patch = "patch bytes".getBytes("UTF-8");
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(patch)));
        server = GameServer.start().pointSdkAtThis();
        server.handleHttp("/patch.apk", exchange -> {
            exchange.sendResponseHeaders(200, patch.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(patch);
            }
        });
        server.handle("mobileui", "getDynamicConfigHotFixUpdateInfo", call -> {
            GetDynamicConfigHotFixUpdateInfoRsp rsp = call.response();
            rsp.iIsUpdate = 1;
            rsp.iRuleId = 5;
            rsp.sFileMd5 = md5;
            rsp.sAppUrl = server.serverUrl() + "/patch.apk";
        });
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        AppRuntime.CONTEXT.set(app);
        NetworkService.init(new SdkConfig.Builder(app).uid(7).build());
        HotFixConfig.initHotFix(new ApplicationLike(app, 0, false, 0, 0, null) {
        });
        HotFixConfig.initWith(new HotFixConfigBuilder().setBaseUserAgent("adr_1.0.0")
                .setPatchDir(new File(app.getFilesDir(), "hotfix").getPath()));

        HotFixConfig.startHotFixService();
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(HotFixService.class, start).create().startCommand(0, 1);
        Intent result = null;
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && SampleResultService.class.getName().equals(started.getComponent().getClassName())) {
                result = started;
            }
        }

        assertNotNull(result);
        String path = ((PatchResult) result.getSerializableExtra("result_extra")).rawPatchFilePath;
        assertEquals(md5, new File(path).getName());
        assertArrayEquals(patch, Files.readAllBytes(new File(path).toPath()));
    }
}
