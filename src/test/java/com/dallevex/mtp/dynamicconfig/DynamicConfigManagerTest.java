/*
 * Checks that a pull notice pushed over the long link makes the default DynamicConfigManager ask
 * the server for config only when the app's version lies in the notice's range, and that the
 * server's answer reaches a registered listener. The app version is set to 2.1.0 on the shadow
 * package manager. The fake server records each getConfig request and answers with one entry. The
 * test waits for a live link before it pushes.
 */
package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.mtp.dynamicconfig.listener.ConfigListener;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's start initializes the default manager (ConnectionManager.init with its ConfigHandler);
 * a long-link notice makes it ask the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicConfigManagerTest {
    /**
     * One server for the whole class, reached through rule.server.
     */
    @ClassRule
    public static final ServerRule rule = new ServerRule();

    @Test
    public void noticeForThisVersionPollsAndTheAnswerReachesTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the versionName that the manager compares with each notice's version range.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
        // Copy-on-write lists, so the server handler and the listener can add entries while the
        // test reads them.
        List<GetConfigReq> requests = new CopyOnWriteArrayList<>();
        List<Map<String, String>> answers = new CopyOnWriteArrayList<>();
        rule.server.handle("wupui", "getConfig", call -> {
            requests.add(call.<GetConfigReq>request());
            call.<GetConfigRsp>response().mpConfig = Collections.singletonMap("night_seconds", "30");
        });
        DynamicConfigManager.getDefault().register(new ConfigListener() {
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
        // The notices go to a connected link, so the test waits until the server counts at least
        // one.
        Wait.until(() -> rule.server.linkCount() > 0);

        // The range 3.0.0 to 4.0.0 doesn't hold 2.1.0, so this notice must not cause a request.
        rule.server.pushToUser(0, 1120000, new PullDynamicConfigNotify(0, "3.0.0", "4.0.0", null));
        rule.server.pushToUser(0, 1120000, new PullDynamicConfigNotify(0, "2.0.0", "2.1.0", null));
        Wait.until(() -> !answers.isEmpty());
        // Running the main looper for two seconds and then sleeping gives a late request from the
        // first notice time to appear, so the count of one checked below means something.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);

        // only the second notice, whose range holds 2.1.0, asks again
        assertEquals(1, requests.size());
        assertEquals("adr", requests.get(0).mpVariable.get("platform"));
        assertEquals("30", answers.get(0).get("night_seconds"));
    }
}
