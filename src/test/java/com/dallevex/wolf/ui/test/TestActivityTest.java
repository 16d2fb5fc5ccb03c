/*
 * Opens the test page through its /test/target route, idles the main looper so the navigation
 * records an intent, and builds TestActivity from that intent. A second idle lets posted work run
 * before the test checks that both the SVGA view and the home background image are shown. Only
 * visibility is asserted, never content.
 */
package com.dallevex.wolf.ui.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dallevex.wolf.R;
import com.dallevex.wolf.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page's SVGA and image live on outside hosts that the code names, which no test reaches: the
 * page opens through its route and shows its two views.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensWithItsSvgaAndImageViews() {
        Navigator.navigate("/test/target");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.svga).isShown());
        assertTrue(activity.findViewById(R.id.iv_home_bg).isShown());
    }
}
