package com.dallevex.hybrid.flutter;

import static com.dallevex.hybrid.flutter.FlutterChannelTestSupport.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngineManager;
import com.dallevex.hybrid.flutter.oak.OAKFlutterSDK;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.ui.impl.HYFlutterHostActivity;
import com.dallevex.hybrid.framework.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYFlutterRouterTest {

    @Test
    public void aFlutterUriOpensItsPageInTheHostActivityAndThePageAnswersDart() {
        Application app = RuntimeEnvironment.getApplication();
        OAKFlutterSDK.setup(app);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(HYFlutterRouter.openUri(from, Uri.parse("?hyaction=flutter&hideBar=1&fl_pagename=StorePage"),
                null, "wolf.flutter"));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(HYFlutterHostActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HYFlutterHostActivity> host = Robolectric.buildActivity(HYFlutterHostActivity.class, intent).setup();
        HYFlutterFragment page = (HYFlutterFragment) host.get().getFragmentManager()
                .findFragmentByTag("oak_flutter_fragment_tag");
        assertEquals("StorePage", page.getPageName());

        HYFlutterEngine engine = HYFlutterEngineManager.singleton().getFlutterEngine(app, "wolf.flutter");
        FlutterChannelTestSupport dart = new FlutterChannelTestSupport();
        Map<String, Object> title = new HashMap<>();
        title.put("text", "Store");
        dart.call(engine, "DartLifeCycle", "runApp");
        dart.call(engine, "HFLPageInvokingModule", "invokeNativePageModule", page.getIdentifier(), "NavigationBar",
                "setupTitle", title);

        assertEquals(Arrays.asList(reply(0, "success")), dart.answers);
        assertTrue(engine.isRunning());
        assertEquals("Store", ((TextView) host.get().findViewById(R.id.toolbar_title)).getText().toString());
        host.destroy();
    }
}
