/*
 * Public entry point. setup first initializes HYFlutter with the Application, then installs each
 * non-null item from the optional config. Exception and statistics handlers are wrapped so that
 * the handler HYFlutter held before runs first and the caller's handler runs after it. The logger
 * is replaced outright with an adapter that formats messages before passing them on. The request
 * handler is adapted so HYFlutter's request callback is relayed through the caller's handler.
 * Module, event and plugin registries and the Activity class are passed to HYFlutter unwrapped.
 */
package com.dallevex.hybrid.flutter.oak;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterExceptionHandler;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.IFlutterStatisticsReport;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.dev.StackFrame;

import java.util.Map;

/**
 * 对外提供的入口
 */
public final class OAKFlutterSDK {

    /**
     * Private constructor, since this class has only static methods.
     */
    private OAKFlutterSDK() {

    }

    /**
     * Only initializes HYFlutter and installs nothing else.
     */
    public static void setup(@NonNull Application context) {
        setup(context, null);
    }

    public static void setup(@NonNull Application context, @Nullable OAKFlutterConfig config) {

        // Runs before any setter, so the getters used in setExceptionHandler and
        // setSDKEventHandler read the handlers HYFlutter holds after initialization.
        HYFlutter.initialize(context);
        if (config != null) {

            if (config.getExceptionHandler() != null) {
                setExceptionHandler(config.getExceptionHandler());
            }

            if (config.getLogHandler() != null) {
                setLogHandler(config.getLogHandler());
            }

            if (config.getSDKEventHandler() != null) {
                setSDKEventHandler(config.getSDKEventHandler());
            }

            if (config.getJceRequestHandler() != null) {
                setJceRequestHandler(config.getJceRequestHandler());
            }

            // Registries and the Activity class are handed over as they are, without wrapping.
            if (config.getFlutterModuleRegistry() != null) {
                HYFlutter.setFlutterModuleRegistry(config.getFlutterModuleRegistry());
            }

            if (config.getFlutterEventRegistry() != null) {
                HYFlutter.setFlutterEventRegistry(config.getFlutterEventRegistry());
            }
            if (config.getFlutterPluginRegistry() != null) {
                HYFlutter.setFlutterPluginRegistry(config.getFlutterPluginRegistry());
            }

            if (config.getFlutterActivity() != null) {
                HYFlutter.setFlutterActivity(config.getFlutterActivity());
            }

        }

    }

    /**
     * Captures the current handler before replacing it, so the wrapper can chain to it. Uncaught
     * Java exceptions go only to the previous handler. Dart exceptions go to the previous handler
     * first and then to the caller's handler, which gets the message and frames but not the
     * DartException object.
     */
    private static void setExceptionHandler(@NonNull ExceptionHandler handler) {
        final FlutterExceptionHandler flutterExceptionHandler = HYFlutter.getFlutterExceptionHandler();
        HYFlutter.setFlutterExceptionHandler(new FlutterExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                flutterExceptionHandler.uncaughtException(thread, throwable);
            }

            @Override
            public void dartException(String errorMessage, DartException exception, StackFrame[] frames) {
                flutterExceptionHandler.dartException(errorMessage, exception, frames);
                handler.exception(errorMessage, frames);
            }
        });
    }

    /**
     * Replaces HYFLog's logger and keeps no link to the old one. Each level maps to the matching
     * android.util.Log constant.
     */
    private static void setLogHandler(@NonNull LogHandler handler) {
        HYFLog.setLogger(new HYFLog.ILogger() {
            @Override
            public void debug(String tag, String msg, Object... args) {
                // If formatting fails, the exception is printed and the unformatted template is
                // passed on. For example, msg "id=%d" with the argument "x" throws
                // IllegalFormatConversionException, so the handler receives "id=%d". The same
                // applies to info and error.
                try {
                    msg = String.format(msg, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.log(Log.DEBUG, tag, msg);
            }

            @Override
            public void info(String tag, String msg, Object... args) {
                try {
                    msg = String.format(msg, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.log(Log.INFO, tag, msg);
            }

            @Override
            public void error(String tag, String msg, Object... args) {
                try {
                    msg = String.format(msg, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.log(Log.ERROR, tag, msg);
            }

            // print takes a message that is already formatted, plus a level chosen by the caller,
            // and forwards both unchanged.
            @Override
            public void print(int logLevel, String tag, String msg) {
                handler.log(logLevel, tag, msg);
            }
        });
    }

    /**
     * Chains to the previous statistics reporter the same way setExceptionHandler does.
     */
    private static void setSDKEventHandler(@NonNull SDKEventHandler handler) {

        final IFlutterStatisticsReport statisticsReport = HYFlutter.getFlutterStatisticsReport();

        HYFlutter.setFlutterStatisticsReport(new IFlutterStatisticsReport() {
            @Override
            public void reportWhiteScreen(FlutterWhiteScreenEntry entry) {
                statisticsReport.reportWhiteScreen(entry);
                // Only white-screen reports reach the caller, as event "kHFLOpenPageSucc" with
                // entry.toMap() as the payload, after the previous reporter has run.
                handler.event("kHFLOpenPageSucc", entry.toMap());
            }
        });

    }

    /**
     * No previous request handler is kept. The caller's handler does every request and gets the
     * arguments and timeout unchanged.
     */
    private static void setJceRequestHandler(final JceRequestHandler handler) {
        HYFlutter.setFlutterRequestHandler(new IFlutterRequestHandler() {

            @Override
            public void jceRequest(Map<String, Object> arguments, int timeout, final JceCallback callback) {
                // Adapts the caller's response interface to HYFlutter's callback. Both success
                // bytes and JceError are relayed as they are.
                handler.request(arguments, timeout, new JceResponseHandler() {
                    @Override
                    public void onResponse(byte[] bytes) {
                        callback.onResponse(bytes);
                    }

                    @Override
                    public void onError(JceError jceError) {
                        callback.onError(jceError);
                    }
                });
            }

        });
    }

}
