/*
 * Keeps one HYFlutterEngine per name for the life of the process, creating it lazily on first
 * request and destroying it on removal. getFlutterEngine looks the name up. On a miss, it first
 * completes Flutter's native initialization with the registered shell arguments, then builds the
 * engine on the application context and stores it. removeFlutterEngine takes the engine out of the
 * map, flushes its platform views by reflection and destroys it. Engines stay until removed, and
 * nothing here reads their reference counts or running flags.
 */
package com.dallevex.hybrid.flutter.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.IFlutterShellArgsRegistry;
import com.dallevex.mtp.utils.Reflect;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.view.FlutterMain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HYFlutterEngineManager {

    private static final String TAG = "HYFlutterEngineManager";

    private static class Holder {
        private static final HYFlutterEngineManager INSTANCE = new HYFlutterEngineManager();
    }

    public static HYFlutterEngineManager singleton() {
        return Holder.INSTANCE;
    }

    private final Map<String, HYFlutterEngine> mEngineMap;

    public HYFlutterEngineManager() {
        mEngineMap = Collections.synchronizedMap(new HashMap<>());
    }

    private static HYFlutterEngine createEngine(@NonNull final Context context, @NonNull final String engineName) {
        return new HYFlutterEngine(context, engineName);
    }

    /**
     * Map exceptions are logged and become a null result, which getFlutterEngine treats as a miss.
     */
    private synchronized HYFlutterEngine findEngine(@NonNull final String engineName) {
        HYFlutterEngine engine = null;
        try {
            engine = mEngineMap.get(engineName);
        } catch (Exception e) {
            HYFLog.error(TAG, "findEngine[%s] = null\nerror=%s", engineName, e);
        }
        return engine;
    }

    private synchronized void putEngine(@NonNull final String engineName, final HYFlutterEngine engine) {
        try {
            mEngineMap.put(engineName, engine);
        } catch (Exception e) {
            HYFLog.error(TAG, "putEngine[%s]\nerror=%s", engineName, e);
        }
    }

    private synchronized HYFlutterEngine removeEngine(@NonNull final String engineName) {
        HYFlutterEngine engine = null;
        try {
            engine = mEngineMap.remove(engineName);
        } catch (Exception e) {
            HYFLog.error(TAG, "removeEngine[%s]\nerror=%s", engineName, e);
        }
        return engine;
    }

    /**
     * Callers asking for the same name share one engine, built on the application context rather
     * than the Context passed in.
     */
    public HYFlutterEngine getFlutterEngine(@NonNull Context context, @NonNull final String engineName) {
        HYFlutterEngine engine = findEngine(engineName);
        if (engine == null) {
            // Must run before the engine is constructed; it is called on every cache miss.
            ensureFlutterInitializationComplete(context);
            engine = createEngine(context.getApplicationContext(), engineName);
            putEngine(engineName, engine);
        }
        return engine;
    }

    public void removeFlutterEngine(final @NonNull String engineName) {
        HYFlutterEngine engine = removeEngine(engineName);
        if (engine != null) {
            try {
                // flushAllViews is called by reflection on the controller; a failure is only
                // logged and the engine is still destroyed.
                Reflect.on(engine.getPlatformViewsController()).call("flushAllViews");
            } catch (Exception e) {
                HYFLog.error(TAG, ("PlatformViewsController#flushAllViews") + e.getMessage());
            }
            engine.destroy();
        }
    }

    private void ensureFlutterInitializationComplete(@NonNull Context context) {
        IFlutterShellArgsRegistry argsRegistry = HYFlutter.getFlutterShellArgsRegistry();
        FlutterShellArgs args;
        // Without a registry the shell starts with an empty argument list.
        if (argsRegistry != null) {
            args = new FlutterShellArgs(argsRegistry.args());
        } else {
            args = new FlutterShellArgs(new String[]{});
        }
        FlutterMain.ensureInitializationComplete(context.getApplicationContext(), args.toArray());
    }
}
