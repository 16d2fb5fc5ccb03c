/*
 * Holds process-wide configuration for the Flutter integration in static fields: the Application,
 * the exception, result and statistics handlers, the module, event, plugin, request and shell-args
 * registries, the loading cover creator and the host activity class. initialize must run first,
 * because getApplication asserts that the stored Application is non-null. The handlers start as
 * built-in implementations that only log through HYFLog. The registries, the cover creator and the
 * activity class stay null until their setters are called, so readers of the @Nullable getters
 * must handle null. Each setter overwrites the previous value, so the last call wins.
 */
package com.dallevex.hybrid.flutter;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterExceptionHandler;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.IFlutterShellArgsRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterStatisticsReport;
import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;
import com.dallevex.hybrid.flutter.ui.HYFlutterView;
import com.dallevex.hybrid.flutter.utils.Assertions;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterMain;

public class HYFlutter {

    private final static String TAG = "HYFlutter";

    /**
     * Default handler that only logs native thread crashes and Dart exceptions with their stacks;
     * it does not use the StackFrame array it receives.
     */
    private final static FlutterExceptionHandler UNCAUGHT_EXCEPTION_HANDLER = new FlutterExceptionHandler() {

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            HYFLog.error("oak-flutter-sdk", "[Native]thread=\n%s\nerror=\n%s", thread, Log.getStackTraceString(throwable));
        }

        @Override
        public void dartException(String message, DartException e, StackFrame[] stack) {
            HYFLog.error("oak-flutter-sdk", "[Dart]exception=\n%s\nstack=\n%s", message, e.getDartStack());
        }
    };

    /**
     * Default method-channel result sink that logs success values at debug level and logs errors
     * or missing implementations at error level, with no other reaction.
     */
    private final static MethodChannel.Result RESULT_HANDLER = new MethodChannel.Result() {

        @Override
        public void success(@Nullable Object o) {
            HYFLog.debug("oak-flutter-sdk", "success,result=%s", o);
        }

        @Override
        public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
            HYFLog.error("oak-flutter-sdk", "error,code=%s,message=%s,details=%s", errorCode, errorMessage, errorDetails);
        }

        @Override
        public void notImplemented() {
            HYFLog.error("oak-flutter-sdk", "notImplemented");
        }
    };

    /**
     * Default report sink that only logs each white-screen entry at info level.
     */
    private final static IFlutterStatisticsReport STATISTICS_REPORT = new IFlutterStatisticsReport() {

        @Override
        public void reportWhiteScreen(IFlutterStatisticsReport.FlutterWhiteScreenEntry entry) {
            HYFLog.info("oak-flutter-sdk", "reportWhiteScreen %s", entry.toString());
        }
    };

    /**
     * Set by initialize and read back through getApplication, whose assertion fails while this is
     * still null.
     */
    private static Application sApplication = null;

    private static MethodChannel.Result sResultHandler = RESULT_HANDLER;

    private static FlutterExceptionHandler sFlutterExceptionHandler = UNCAUGHT_EXCEPTION_HANDLER;
    private static IFlutterStatisticsReport sFlutterStatisticsReport = STATISTICS_REPORT;

    private static IFlutterModuleRegistry sFlutterModuleRegistry = null;
    private static IFlutterEventRegistry sFlutterEventRegistry = null;
    private static IFlutterPluginRegistry sFlutterPluginRegistry = null;
    private static IFlutterRequestHandler sFlutterRequestHandler = null;
    private static IFlutterShellArgsRegistry sFlutterShellArgsRegistry = null;

    private static HYFlutterView.RenderingProgressCoverCreator sRenderingProgressCoverCreator = null;

    private static Class<? extends Activity> sFlutterActivity = null;

    /**
     * Stores the Application synchronously before starting the Flutter runtime, so getApplication
     * works as soon as this returns, even while the startup is still queued.
     */
    public static void initialize(@NonNull final Application application) {
        HYFlutter.sApplication = application;

        HYFLog.info(TAG, "HYFlutter.initialize");
        // On the main thread the startup runs inline; from any other thread it is posted to the
        // main handler and runs later, so the caller returns before
        // FlutterMain.startInitialization has been called.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FlutterMain.startInitialization(application);

            HYFLog.info(TAG, "FlutterMain.startInitialization");
        } else {
            // Flutter initialization has to run on the main thread
            ThreadCenter.mainHandler().post(new Runnable() {

                @Override
                public void run() {
                    FlutterMain.startInitialization(application);

                    HYFLog.info(TAG, "FlutterMain.startInitialization");
                }
            });
        }
    }

    public static Application getApplication() {
        return Assertions.assertNotNull(HYFlutter.sApplication);
    }

    /**
     * getFlutterExceptionHandler returns whatever was set last; a custom handler replaces the
     * logging default entirely and does not chain to it.
     */
    public static void setFlutterExceptionHandler(@NonNull FlutterExceptionHandler flutterExceptionHandler) {
        HYFlutter.sFlutterExceptionHandler = flutterExceptionHandler;
    }

    @NonNull
    public static FlutterExceptionHandler getFlutterExceptionHandler() {
        return HYFlutter.sFlutterExceptionHandler;
    }

    /**
     * Replaces the sink returned by getResultHandler; the default only logs each outcome.
     */
    public static void setResultHandler(@NonNull MethodChannel.Result handler) {
        HYFlutter.sResultHandler = handler;
    }

    @NonNull
    public static MethodChannel.Result getResultHandler() {
        return HYFlutter.sResultHandler;
    }

    public static void setFlutterModuleRegistry(@NonNull IFlutterModuleRegistry registry) {
        HYFlutter.sFlutterModuleRegistry = registry;
    }

    @Nullable
    public static IFlutterModuleRegistry getFlutterModuleRegistry() {
        return HYFlutter.sFlutterModuleRegistry;
    }

    public static void setFlutterPluginRegistry(@NonNull IFlutterPluginRegistry registry) {
        HYFlutter.sFlutterPluginRegistry = registry;
    }

    @Nullable
    public static IFlutterPluginRegistry getFlutterPluginRegistry() {
        return HYFlutter.sFlutterPluginRegistry;
    }

    public static void setFlutterStatisticsReport(@NonNull IFlutterStatisticsReport statisticsReport) {
        HYFlutter.sFlutterStatisticsReport = statisticsReport;
    }

    @NonNull
    public static IFlutterStatisticsReport getFlutterStatisticsReport() {
        return Assertions.assertNotNull(HYFlutter.sFlutterStatisticsReport, "HYFlutter.setFlutterStatisticsReport must be call");
    }

    public static void setRenderingProgressCoverCreator(@NonNull HYFlutterView.RenderingProgressCoverCreator renderingProgressCoverCreator) {
        HYFlutter.sRenderingProgressCoverCreator = renderingProgressCoverCreator;
    }

    @Nullable
    public static HYFlutterView.RenderingProgressCoverCreator getRenderingProgressCoverCreator() {
        return HYFlutter.sRenderingProgressCoverCreator;
    }

    public static void setFlutterEventRegistry(@NonNull IFlutterEventRegistry registry) {
        HYFlutter.sFlutterEventRegistry = registry;
    }

    @Nullable
    public static IFlutterEventRegistry getFlutterEventRegistry() {
        return HYFlutter.sFlutterEventRegistry;
    }

    public static void setFlutterRequestHandler(@NonNull IFlutterRequestHandler handler) {
        HYFlutter.sFlutterRequestHandler = handler;
    }

    @NonNull
    public static IFlutterRequestHandler getFlutterRequestHandler() {
        return HYFlutter.sFlutterRequestHandler;
    }

    /**
     * HYFlutterRouter opens the stored class for Flutter pages; while it is null, the router falls
     * back to HYFlutterHostActivity.
     */
    public static void setFlutterActivity(@NonNull Class<? extends Activity> activityClass) {
        HYFlutter.sFlutterActivity = activityClass;
    }

    @Nullable
    public static Class<? extends Activity> getFlutterActivity() {
        return HYFlutter.sFlutterActivity;
    }

    @Nullable
    public static IFlutterShellArgsRegistry getFlutterShellArgsRegistry() {
        return HYFlutter.sFlutterShellArgsRegistry;
    }

    public static void setFlutterShellArgsRegistry(@NonNull IFlutterShellArgsRegistry registry) {
        HYFlutter.sFlutterShellArgsRegistry = registry;
    }
}
