/*
 * Runs the ExceptionReporter and DartLifeCycle native modules through a real engine's channel,
 * with FlutterChannelTestSupport playing the Dart side. setUp configures the SDK with an exception
 * handler that records each report in seen, then gets the engine under "test.engine" and its
 * method channel. tearDown removes the channel and then the engine, so the next test starts with a
 * new engine. Each test dispatches one call and compares dart.answers with the reply map the
 * module should send.
 */
package com.dallevex.hybrid.flutter;

import static com.dallevex.hybrid.flutter.FlutterChannelTestSupport.reply;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngineManager;
import com.dallevex.hybrid.flutter.oak.OAKFlutterConfig;
import com.dallevex.hybrid.flutter.oak.OAKFlutterSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Rules of the core modules that the app's own start doesn't reach (WolfFlutterTest covers the
 * rest): the Dart stack handed to the exception handler, and the lifecycle call with no page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYFlutterNativeModulesTest {
    private final FlutterChannelTestSupport dart = new FlutterChannelTestSupport();
    /**
     * Filled by the exception handler set in setUp, one string per report: the message, a space,
     * and the frames as files renders them.
     */
    private final List<Object> seen = new ArrayList<>();
    private Application app;
    private HYFlutterEngine engine;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        OAKFlutterSDK.setup(app, OAKFlutterConfig.newBuilder(app)
                .setExceptionHandler((message, frames) -> seen.add(message + " " + Arrays.toString(files(frames))))
                .build());
        engine = HYFlutterEngineManager.singleton().getFlutterEngine(app, "test.engine");
        // The tests depend on this call to set up the channel on the engine before they dispatch
        // to it.
        HYFlutterChannelManager.singleton().getMethodChannel(engine);
    }

    @After
    public void tearDown() {
        HYFlutterChannelManager.singleton().removeMethodChannel(engine);
        HYFlutterEngineManager.singleton().removeFlutterEngine("test.engine");
    }

    /**
     * Renders each frame as its formatted method, "@" and its file, so one assertion checks the
     * whole parse; for "#0      main (package:app/main.dart:3:5)" the expected text is "#0
     * main@package:app/main.dart:3:5".
     */
    private static String[] files(StackFrame[] frames) {
        String[] files = new String[frames.length];
        for (int i = 0; i < frames.length; i++) {
            files[i] = frames[i].getFormatMethod() + "@" + frames[i].getFile();
        }
        return files;
    }

    @Test
    public void exceptionReporterHandsTheParsedDartStackOn() {
        // The arguments are the message and the raw Dart stack, with one frame per line.
        dart.call(engine, "ExceptionReporter", "report", "boom",
                "#0      main (package:app/main.dart:3:5)\n#1      run (package:app/run.dart:10:1)");

        assertEquals(Collections.singletonList(reply(0, "success")), dart.answers);
        assertEquals(Collections.singletonList(
                "boom [#0 main@package:app/main.dart:3:5, #1 run@package:app/run.dart:10:1]"), seen);
    }

    @Test
    public void withoutAPageTheLifecycleCallAnswersAnError() {
        dart.call(engine, "DartLifeCycle", "runApp");

        // No page is attached in this test, so the module answers with error -1 and its reason
        // instead of the success reply.
        assertEquals(Collections.singletonList(reply(-1, "controller is null")), dart.answers);
    }
}
