package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.mtp.dynamicconfig.listener.ConfigHolder;
import com.dallevex.mtp.dynamicconfig.listener.ConfigListener;
import com.dallevex.mtp.dynamicconfig.listener.ConfigValue;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.runtime.AppRuntime;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicConfigManagerTest {
    private static GameServer server;

    private final List<GetConfigReq> requests = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> answers = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = GameServer.start().pointSdkAtThis();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private DynamicConfigManager startManager(String name) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
        AppRuntime.CONTEXT.set(app);
        NetworkService.init(new SdkConfig.Builder(app).uid(7).build());
        server.handle("wupui", "getConfig", call -> {
            requests.add(call.<GetConfigReq>request());
            call.<GetConfigRsp>response().mpConfig = Collections.singletonMap("night_seconds", "30");
        });
        DynamicConfigManager manager = (DynamicConfigManager) DynamicConfigManager.getInstance(name);
        manager.initialize(new ConfigHolder() {
            @Override
            public String getKey() {
                return "device-1";
            }

            @Override
            public ConfigValue getConfig() {
                return null;
            }
        });
        manager.register(new ConfigListener() {
            @Override
            public void onMapChanged(Map<String, String> config, String group) {
                answers.add(config);
            }

            @Override
            public void onMapRemoved(Map<String, String> oldConfig, String group) {
            }

            @Override
            public void onConfigChanged(String param, String group) {
            }
        });
        return manager;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void configAnswerReachesRegisteredListener() throws Exception {
        DynamicConfigManager manager = startManager("game");

        manager.clearListeners();
        await(() -> !answers.isEmpty());

        assertEquals("device-1", requests.get(0).mpVariable.get("deviceId"));
        assertEquals("30", answers.get(0).get("night_seconds"));
    }

    @Test
    public void longLinkNoticePollsAgainOnlyForVersionsInItsRange() throws Exception {
        startManager("room");
        for (int i = 0; i < 100 && NetworkService.get(NSLongLinkApi.class).getLinkState() != 4; i++) {
            Thread.sleep(100);
        }

        server.pushToUser(7, 1120000, new PullDynamicConfigNotify(0, "3.0.0", "4.0.0", null));
        server.pushToUser(7, 1120000, new PullDynamicConfigNotify(0, "2.0.0", "2.1.0", null));
        await(() -> !answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);

        // only the second notice, whose range holds 2.1.0, asks again
        assertEquals(1, requests.size());
    }
}
