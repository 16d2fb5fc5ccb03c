/*
 * Drives the splash-ad path of a logged-in start under Robolectric. Setup writes a cached ad with
 * its image, lets SplashActivity pick the next screen, and builds that AdActivity from the intent
 * the splash started. The three tests then leave the ad in three ways: by waiting out the
 * countdown, by pressing skip and by tapping the image. Each test expects MainActivity to start
 * next.
 */
package com.dallevex.wolf.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.databinding.ActivityAdBinding;
import com.dallevex.wolf.entity.AdData;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.splash.SplashActivity;
import com.dallevex.wolf.utils.FileUtils;
import com.dallevex.wolf.utils.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * A logged-in start with a splash ad in the cache, as StartupService leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private AdActivity activity;
    private ActivityAdBinding binding;

    @Before
    public void startWithCachedAd() throws Exception {
        // The user id is set and saved before the splash screen is built, so the start is a
        // logged-in one.
        UserManager.setUserId(42);
        UserManager.saveUserId();
        ShowAds ads = new ShowAds();
        ads.id = 3;
        // A duration of 2 is the first value the countdown test expects on the skip label.
        ads.duration = 2;
        ads.jumpUrl = "wolf://im/chat?uid=5";
        AdData ad = new AdData(ads);
        // A real 36 by 64 PNG is written into the ad cache directory, and its absolute path is
        // stored on the ad, so the cached entry points at a decodable file.
        File image = new File(FileUtils.getAdCachePath(), "splash.png");
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ad.setPath(image.getAbsolutePath());
        // The ad is stored under "splash_ad" before SplashActivity is built, because the splash
        // chooses its next screen as soon as it starts.
        PaperStore.getInstance().put("splash_ad", ad);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = Wait.nextActivity();
        // Wait.nextActivity gives the activity the splash started, and the test fails here unless
        // that activity is AdActivity.
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        binding = Bindings.of(activity.getWindow());
    }

    @Test
    public void adCountsDownToTheMainScreen() throws Exception {
        // The countdown ticks on RxJava's timer thread; wait for its first tick to reach the label.
        Wait.until(() -> activity.getString(R.string.tips_ad_skip, 2).contentEquals(binding.confirmButton.getText()));
        assertEquals(activity.getString(R.string.tips_ad_skip, 2), binding.confirmButton.getText().toString());
        assertEquals(MainActivity.class.getName(), Wait.nextActivity().getComponent().getClassName());
        assertEquals(View.INVISIBLE, binding.confirmButton.getVisibility());
    }

    @Test
    public void skipGoesToTheMainScreenAtOnce() throws Exception {
        // The first idle runs the work AdActivity posted during setup before the click. The second
        // idle runs what the click posted, so the start of MainActivity is already recorded when
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main intent must carry a bundle named "bundle" whose "is_need_cred_login" flag is
        // true.
        assertTrue(main.getBundleExtra("bundle").getBoolean("is_need_cred_login"));
    }

    @Test
    public void tapKeepsTheJumpUrlForTheMainScreen() throws Exception {
        binding.adImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Besides starting MainActivity, the tap must leave the ad's jump URL in AppUrls.uri.
        assertEquals(Uri.parse("wolf://im/chat?uid=5"), AppUrls.uri);
    }
}
