package com.dallevex.mtp.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.dialog.NewUpgradeDialog;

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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeManagerTest {

    private GameServer server;

    @Before
    @After
    public void forgetProviderRoots() throws Exception {
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void updateAnswerShowsTheDialogAndItsDownloadAsksToInstall() throws Exception {
        byte[] apk = new byte[20000];
        server = GameServer.start().pointSdkAtThis();
        server.handleHttp("/wolf.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.handle("wupui", "getAppUpdateInfo", call -> {
            GetAppUpdateInfoRsp rsp = call.response();
            rsp.iIsUpdate = 1;
            rsp.iUpdateType = 1;
            rsp.sNewVersion = "9.9.9";
            rsp.iBuildNo = 7;
            rsp.sDesc = "faster rooms";
            rsp.vDownloadUrl = new ArrayList<>(Collections.singletonList(server.serverUrl() + "/wolf.apk"));
        });
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        AppRuntime.CONTEXT.set(app);
        NetworkService.init(new SdkConfig.Builder(app).uid(7).build());
        Activity activity = Robolectric.setupActivity(Activity.class);
        GetAppUpdateInfoReq req = new GetAppUpdateInfoReq();
        GetAppUpdateInfoRsp[] answer = {null};

        UpgradeManager.getInstance().requestUpdateInfo(req, new ResponseCallback<GetAppUpdateInfoRsp>() {
            @Override
            public void onResponse(Response2<GetAppUpdateInfoRsp> rsp) {
                answer[0] = rsp.getData();
            }

            @Override
            public void onError(NSException e) {
            }

            @Override
            public void onCancelled() {
            }
        });
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppUpgradeInfo info = new AppUpgradeInfo().setUpdateRsp(answer[0]).setUpdateReq(req).setName("wolf");
        UpgradeManager.getInstance().showUpgradeDialog(info, activity);
        NewUpgradeDialog dialog = (NewUpgradeDialog) activity.getFragmentManager().findFragmentByTag("UpgradeDialog");
        assertNotNull(dialog);

        dialog.getView().findViewById(R.id.upgrade_now).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        Intent install = null;
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }

        File dir = new File(app.getExternalFilesDir(null), "apk");
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "wolf9.9.9.7.apk").toPath()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
