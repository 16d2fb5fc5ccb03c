/*
 * Checks CrossPlatformToolbar's translucent mode. Turning it on changes the back icon's current
 * drawable and hides the title. Turning it off again restores the top margin that setup gives the
 * content view. The toolbar is built directly on the Robolectric application, with no activity.
 */
package com.dallevex.hybrid.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrossPlatformToolbarTest {

    @Test
    public void aTranslucentBarTurnsItsIconsWhiteAndHidesItsTitle() {
        CrossPlatformToolbar toolbar = new CrossPlatformToolbar(RuntimeEnvironment.getApplication());
        Drawable back = ((ImageView) toolbar.findViewById(R.id.toolbar_btn_back)).getDrawable();
        // getCurrent returns the drawable shown for the present state, so comparing it before and
        // after shows that the icon changed without depending on its colours.
        Drawable dark = back.getCurrent();

        toolbar.setToolbarTranslucent(true);

        assertNotEquals(dark, back.getCurrent());
        assertEquals(View.INVISIBLE, toolbar.findViewById(R.id.toolbar_title).getVisibility());
    }

    @Test
    public void anOpaqueBarAgainPushesTheContentBelowIt() {
        CrossPlatformToolbar toolbar = new CrossPlatformToolbar(RuntimeEnvironment.getApplication());
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        toolbar.setup(content, null);

        toolbar.setToolbarTranslucent(true);
        // Going on and then off checks that leaving translucent mode puts the margin back, equal
        // to the toolbar_height dimension.
        toolbar.setToolbarTranslucent(false);

        assertEquals(toolbar.getResources().getDimensionPixelOffset(R.dimen.toolbar_height),
                ((FrameLayout.LayoutParams) content.getLayoutParams()).topMargin);
    }
}
