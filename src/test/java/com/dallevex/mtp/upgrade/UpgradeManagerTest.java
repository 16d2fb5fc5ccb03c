/*
 * Drives the app's update check from an activity through the upgrade dialog, against the
 * GameServer that ServerRule starts. Each test registers an answer for the getAppUpdateInfo call
 * under "wupui"; the first test also serves an APK over HTTP at the server's own URL. checkUpgrade
 * asks the server, and the dialog appears as the fragment tagged "UpgradeDialog". The tests wait
 * for that fragment, then either click download and follow the started DownloadService to the
 * install intent, or check that the forced form hides cancel and ignores outside touches.
 */
package com.dallevex.mtp.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.dialog.NewUpgradeDialog;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    /**
     * A new server for each test, so every test starts with its own handlers and an empty download
     * folder.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void updateAnswerShowsTheDialogAndItsDownloadAsksToInstall() throws Exception {
        byte[] apk = new byte[20000];
        rule.server.handleHttp("/wolf.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        // Runs when the app makes this call; it fills the response object it is handed rather than
        // returning one.
        rule.server.handle("wupui", "getAppUpdateInfo", call -> {
            GetAppUpdateInfoRsp rsp = call.response();
            rsp.iIsUpdate = 1;
            rsp.iUpdateType = 1;
            // Version and build number together name the downloaded file: "9.9.9" and 7 give a
            // name ending in 9.9.9.7.apk, as checked below.
            rsp.sNewVersion = "9.9.9";
            rsp.iBuildNo = 7;
            rsp.sDesc = "faster rooms";
            // The only URL points back at this server's /wolf.apk handler.
            rsp.vDownloadUrl = new ArrayList<>(Collections.singletonList(rule.server.serverUrl() + "/wolf.apk"));
        });
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.setupActivity(Activity.class);

        // as MainActivity does when it starts
        com.dallevex.wolf.manager.UpgradeManager.getInstance().checkUpgrade(activity);
        // The answer arrives asynchronously, so the test polls for the dialog by tag instead of
        // looking it up once.
        Wait.until(() -> activity.getFragmentManager().findFragmentByTag("UpgradeDialog") != null);
        NewUpgradeDialog dialog = (NewUpgradeDialog) activity.getFragmentManager().findFragmentByTag("UpgradeDialog");
        assertNotNull(dialog);

        // Clicking the dialog's upgrade button is what sends the start request for the download
        // service.
        dialog.getView().findViewById(R.id.upgrade_now).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        // Other services may be started first, so earlier intents are skipped until one names
        // DownloadService.
        while (!DownloadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // Waits for the download to finish and for the app to start the install activity, then
        // returns that intent.
        Intent install = Wait.nextActivity();

        // Exactly one file in the apk folder shows that nothing else was written there.
        File[] files = new File(app.getExternalFilesDir(null), "apk").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith("9.9.9.7.apk"));
        assertArrayEquals(apk, Files.readAllBytes(files[0].toPath()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateWithoutDescriptionCannotBeDismissed() throws Exception {
        rule.server.handle("wupui", "getAppUpdateInfo", call -> {
            GetAppUpdateInfoRsp rsp = call.response();
            rsp.iIsUpdate = 1;
            // Update type 2 with an empty description is the combination whose dialog must offer
            // no way out.
            rsp.iUpdateType = 2;
            rsp.sNewVersion = "9.9.9";
            rsp.iBuildNo = 7;
            rsp.sDesc = "";
            rsp.vDownloadUrl = new ArrayList<>(Collections.singletonList(rule.server.serverUrl() + "/wolf.apk"));
        });
        Activity activity = Robolectric.setupActivity(Activity.class);

        com.dallevex.wolf.manager.UpgradeManager.getInstance().checkUpgrade(activity);
        Wait.until(() -> activity.getFragmentManager().findFragmentByTag("UpgradeDialog") != null);
        NewUpgradeDialog dialog = (NewUpgradeDialog) activity.getFragmentManager().findFragmentByTag("UpgradeDialog");

        // GONE rather than INVISIBLE: the cancel button takes no room and cannot be tapped.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.upgrade_cancel).getVisibility());
        assertFalse(shadowOf(dialog.getDialog()).isCancelableOnTouchOutside());
    }
}
