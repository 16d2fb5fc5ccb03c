package com.dallevex.mtp.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.pushsvc.services.PushGTIntentService;
import com.dallevex.mtp.runtime.AppRuntime;
import com.duowan.HUYA.PhonePushNotice;
import com.duowan.HYMP.AddPushTokenBindingReq;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushSdkTest {
    private static GameServer server;
    private static final List<AddPushTokenBindingReq> bindings = new CopyOnWriteArrayList<>();
    private static final List<PushEntity> pushes = new CopyOnWriteArrayList<>();
    private static boolean started;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GameServer.start().pointSdkAtThis();
        server.handle("wupui", "addPushTokenBinding", call -> bindings.add(call.<AddPushTokenBindingReq>request()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Starts the push SDK once, as the app's PushInitializer does: appId 661, a callback that binds
     * each token for the signed-in user.
     */
    private static void startPush() throws InterruptedException {
        if (started) {
            return;
        }
        started = true;
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.CONTEXT.set(app);
        NetworkService.init(new SdkConfig.Builder(app).uid(7).build());
        PushSdk.getInstance().build(new PushBuilder().setAppId(661));
        PushSdk.getInstance().setCallback(new PushCallback() {
            @Override
            public void onTokenReceived(PushEnum type, byte[] token, boolean isReset, Context context) {
                PushBindInfo info = new PushBindInfo();
                info.uid = 7;
                info.accountName = "seer";
                TokenSyncHelper.registerToken(context, type, token, info);
            }

            @Override
            public void onPushReceived(PushEntity content, PushEnum type, long t2) {
                pushes.add(content);
            }

            @Override
            public void onNotificationArrived(long uniqueId, long t2, PushEntity content, Context context, PushEnum type) {
            }

            @Override
            public void onNotificationClicked(long uniqueId, long t2, PushEntity content, Context context, PushEnum type) {
            }

            @Override
            public void onAppBind(int resCode, String content, Context context) {
            }

            @Override
            public void onAppUnbind(int resCode, String content, Context context) {
            }
        });
        PushSdk.getInstance().init(app);
        await(() -> NetworkService.get(NSLongLinkApi.class).getLinkState() == 4);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void vendorTokenIsBoundAtTheServer() throws Exception {
        startPush();

        // the GeTui SDK hands over its client id
        Robolectric.buildService(PushGTIntentService.class).create().get()
                .onReceiveClientId(RuntimeEnvironment.getApplication(), "getui-cid-1");
        await(() -> !bindings.isEmpty());

        assertEquals(1, bindings.size());
        assertEquals("getui-cid-1", bindings.get(0).vToken.get(0).sToken);
        assertEquals(TokenSyncHelper.toTypeCode(PushEnum.GETUI), bindings.get(0).vToken.get(0).iType);
        assertEquals(7, bindings.get(0).tId.lUid);
    }

    @Test
    public void longLinkNoticeReachesTheAppAsPush() throws Exception {
        startPush();

        server.pushToUser(7, 1025501, new PhonePushNotice(1, "Your room starts", "Night falls", "", "wolf://room/7", 0, 99, ""));
        await(() -> !pushes.isEmpty());

        assertEquals(1, pushes.size());
        assertEquals("Night falls", pushes.get(0).getTitle());
        assertEquals("wolf://room/7", pushes.get(0).getAction());
    }
}
