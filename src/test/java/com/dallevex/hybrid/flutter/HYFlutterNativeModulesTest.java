package com.dallevex.hybrid.flutter;

import static com.dallevex.hybrid.flutter.FlutterChannelTestSupport.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterExceptionHandler;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngineManager;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.oak.OAKFlutterConfig;
import com.dallevex.hybrid.flutter.oak.OAKFlutterSDK;
import com.dallevex.mtp.utils.ByteEncoder;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each core native module answers a call that Dart puts on the method channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYFlutterNativeModulesTest {
    private final FlutterChannelTestSupport dart = new FlutterChannelTestSupport();
    private final List<Object> seen = new ArrayList<>();
    private final FlutterExceptionHandler defaultHandler = HYFlutter.getFlutterExceptionHandler();
    private Application app;
    private HYFlutterEngine engine;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        OAKFlutterSDK.setup(app, OAKFlutterConfig.newBuilder(app)
                .setJceRequestHandler((arguments, timeout, handler) -> {
                    if ("fail".equals(arguments.get("unitPacket"))) {
                        handler.onError(new JceError(-1, "cancelled", null));
                    } else {
                        handler.onResponse(new byte[]{1, 2, 3});
                    }
                })
                .setExceptionHandler((message, frames) -> seen.add(message + " " + Arrays.toString(files(frames))))
                .setFlutterEventRegistry(new IFlutterEventRegistry() {
                    @Override
                    public List<Class<? extends BaseFlutterEvent>> events() {
                        return null;
                    }

                    @Override
                    public void receiveEvent(String name, Object data) {
                        seen.add(name + "=" + data);
                    }
                })
                .build());
        engine = HYFlutterEngineManager.singleton().getFlutterEngine(app, "test.engine");
        HYFlutterChannelManager.singleton().getMethodChannel(engine);
    }

    @After
    public void tearDown() {
        HYFlutter.setFlutterExceptionHandler(defaultHandler);
        HYFlutterChannelManager.singleton().removeMethodChannel(engine);
        HYFlutterEngineManager.singleton().removeFlutterEngine("test.engine");
    }

    private static String[] files(StackFrame[] frames) {
        String[] files = new String[frames.length];
        for (int i = 0; i < frames.length; i++) {
            files[i] = frames[i].getFormatMethod() + "@" + frames[i].getFile();
        }
        return files;
    }

    @Test
    public void logAndEventCenterAnswerSuccess() {
        dart.call(engine, "Log", "info", "tag", "hello");
        dart.call(engine, "NativeEventCenter", "postEvent", "kLogin", "data");

        assertEquals(Arrays.asList(reply(0, "success"), reply(0, "success")), dart.answers);
        assertEquals(Collections.singletonList("kLogin=data"), seen);
    }

    @Test
    public void dataCenterReturnsTheResponseBytesOrTheError() {
        Map<String, Object> request = new HashMap<>();
        request.put("unitPacket", "AAEC");
        dart.call(engine, "DataCenter", "sendRequest", request, 7);
        request.put("unitPacket", "fail");
        dart.call(engine, "DataCenter", "sendRequest", request, 8);

        assertEquals(Arrays.asList(reply(0, ByteEncoder.encode(new byte[]{1, 2, 3})), reply(-1, "cancelled")),
                dart.answers);
    }

    @Test
    public void exceptionReporterHandsTheParsedDartStackOn() {
        dart.call(engine, "ExceptionReporter", "report", "boom",
                "#0      main (package:app/main.dart:3:5)\n#1      run (package:app/run.dart:10:1)");

        assertEquals(Collections.singletonList(reply(0, "success")), dart.answers);
        assertEquals(Collections.singletonList(
                "boom [#0 main@package:app/main.dart:3:5, #1 run@package:app/run.dart:10:1]"), seen);
    }

    @Test
    public void withoutAPageLifecycleAndPageCallsAnswerErrors() {
        dart.call(engine, "DartLifeCycle", "runApp");
        dart.call(engine, "HFLPageInvokingModule", "invokeNativePageModule", "page-1", "NavigationBar", "setupTitle",
                new HashMap<String, Object>());

        assertEquals(Arrays.asList(reply(-1, "controller is null"), reply(-1, "page[id=page-1] is not exists")),
                dart.answers);
    }

    @Test
    public void anUnknownModuleIsNotImplementedAndAnUnknownMethodIsReported() {
        List<Throwable> errors = new ArrayList<>();
        HYFlutter.setFlutterExceptionHandler(new FlutterExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                errors.add(throwable);
            }

            @Override
            public void dartException(String message, DartException exception, StackFrame[] stack) {
            }
        });

        dart.call(engine, "NoSuchModule", "anything");
        dart.call(engine, "Log", "noSuchMethod");

        assertEquals(Collections.singletonList("notImplemented"), dart.answers);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof NullPointerException);
    }
}
