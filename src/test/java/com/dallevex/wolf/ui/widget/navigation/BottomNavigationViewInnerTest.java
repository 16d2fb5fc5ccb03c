/*
 * Builds the custom bottom navigation bar under the app theme and inflates the main menu. It
 * checks the bar has no icon tint and four items, with friends last. The second test pins the
 * material styleable's indices 5, 7 and 8 to their attributes, so a reordered styleable fails here
 * instead of silently changing which attribute is read.
 */
package com.dallevex.wolf.ui.widget.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ContextThemeWrapper;

import com.dallevex.wolf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomNavigationViewInnerTest {

    /** Index 5 of the styleable must be itemIconTint, so a bar without one loses material's default tint. */
    @Test
    public void theMainBarUnderTheAppThemeHasItsFourTabsUntinted() {
        // ContextThemeWrapper supplies AppTheme, because the test runs with a plain Application
        // and the bar reads its attributes through the context's theme.
        BottomNavigationViewInner bar = new BottomNavigationViewInner(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        bar.inflateMenu(R.menu.menu_bottom_navigation);

        assertNull(bar.getItemIconTintList());
        assertEquals(4, bar.getItemCount());
        assertEquals(R.id.item_bottom_friends, bar.getMenu().getItem(3).getItemId());
    }

    @Test
    public void styleableIndicesReadAsNumbersNameTheirAttributes() {
        int[] styleable = com.google.android.material.R.styleable.BottomNavigationView;
        // These indices are the numbers the bar reads, so each must name the expected attribute.
        assertEquals(R.attr.itemIconTint, styleable[5]);
        assertEquals(R.attr.itemTextAppearanceActive, styleable[7]);
        assertEquals(R.attr.itemTextAppearanceInactive, styleable[8]);
    }
}
