/*
 * Keeps a static map from identifier to page, guarded by the class lock, which fragments join and
 * leave as they are shown. Also holds a reflective dispatcher that finds an annotated public
 * method by module and function name.
 */
package com.dallevex.hybrid.flutter.page.invoke;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The shown pages by identifier, and the dispatch of a page call to the @PageInvokeMethod method
 * of a target whose module and function match.
 */
public class FlutterPageController {
    private static final String TAG = "FlutterPageController";
    private static final Map<String, IFlutterPageController> CONTROLLERS = new HashMap<>();

    public static synchronized void addController(HYFlutterFragment fragment) {
        // A page whose identifier is already present replaces the earlier entry.
        CONTROLLERS.put(fragment.getIdentifier(), fragment);
    }

    public static synchronized void removeController(HYFlutterFragment fragment) {
        // Removal goes by identifier, so it drops whatever page currently holds that identifier.
        CONTROLLERS.remove(fragment.getIdentifier());
    }

    public static synchronized IFlutterPageController getController(String identifier) {
        return CONTROLLERS.get(identifier);
    }

    /**
     * False when the target has no matching method; an exception thrown by the method is reported
     * and counts as handled.
     */
    public static boolean invokeMethod(Object target, PageInvokeArgument argument) {
        if (target == null || argument == null) {
            return false;
        }
        // getMethods lists only public methods, inherited ones included, in no set order; the
        // first match wins.
        for (Method method : target.getClass().getMethods()) {
            PageInvokeMethod annotation = method.getAnnotation(PageInvokeMethod.class);
            if (annotation != null && annotation.module().equals(argument.module)
                    && annotation.func().equals(argument.function)) {
                try {
                    // Lets a public method declared in a non-public class be called.
                    method.setAccessible(true);
                    // Always passes exactly params and result; a method with any other parameters
                    // fails here and is reported below.
                    method.invoke(target, argument.params, argument.result);
                } catch (Exception e) {
                    HYFLog.error(TAG, "invoke %s failed", argument);
                    HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
                // Returns true even after a failure, so callers don't go looking for another
                // handler.
                return true;
            }
        }
        return false;
    }
}
