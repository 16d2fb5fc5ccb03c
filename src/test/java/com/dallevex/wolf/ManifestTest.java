package com.dallevex.wolf;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {

    /**
     * Compared with activityInfo.name, which holds the fully qualified class name.
     */
    private static final String SPLASH = "com.dallevex.wolf.ui.splash.SplashActivity";

    @Test
    public void theLauncherAndWolfLinksOpenTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Limited to this package, so other apps' launcher entries cannot count.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, launchers.size());
        assertEquals(SPLASH, launchers.get(0).activityInfo.name);
        // The theme declared for the launcher activity, resolved to its resource id.
        assertEquals(R.style.AppTheme, launchers.get(0).activityInfo.getThemeResource());

        // BROWSABLE is what lets a link from a browser match; the query string plays no part in
        // matching the filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wolf://gameroom/show?roomId=7"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SPLASH, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    /** DownloadUtils.installApk hands the downloaded APK out under this authority. */
    @Test
    public void theUpgradeProviderSharesTheDownloadedApk() {
        Application app = RuntimeEnvironment.getApplication();
        // The file need not exist; getUriForFile only maps its path.
        File apk = new File(app.getExternalFilesDir(null), "apk/wolf.apk");

        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".upgrade.fileProvider", apk);

        // external_files is the root name the provider's path config gives the external files
        // folder; the rest of the URI is the path below that root.
        assertEquals("content://com.dallevex.wolf.upgrade.fileProvider/external_files/apk/wolf.apk", uri.toString());
    }
}
