/*
 * Opens the main screen's store tab and checks the Flutter fragment under it. It then opens the
 * store at a tab through Navigator and watches for the app's call to Dart.
 */
package com.dallevex.wolf.flutter;

import static com.dallevex.wolf.flutter.WolfFlutterTest.dartCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.ui.HYFlutterView;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.navigation.Navigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's store tab shows the Flutter store page, and opening the store at a tab tells
 * the page which tab (alone in its class: it needs the app's own record of the current activity).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {
    private final WolfFlutterTest app = new WolfFlutterTest();

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void storeTabShowsItsFlutterPageOnTheAppEngine() throws Exception {
        app.openStoreTab();
        HYFlutterFragment page = (HYFlutterFragment) app.main.getFragmentManager().findFragmentByTag("tab_shop");
        assertEquals("StorePage", page.getPageName());
        assertTrue(page.isVisible());
        assertTrue(((ViewGroup) page.getView()).getChildAt(0) instanceof HYFlutterView);
        assertTrue(app.engine.getDartExecutor().isExecutingDart());

        Navigator.openStorePage(1);
        // The call to Dart arrives later, so the test waits for the first one.
        Wait.until(() -> !app.toDart.isEmpty());
        // dartCall builds the same module, method and arguments map that the Dart handler records.
        assertTrue(app.toDart.contains(dartCall("WolfDartModule", "changeStoreTab", 1)));
    }
}
