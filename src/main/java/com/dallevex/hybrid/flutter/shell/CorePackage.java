/*
 * Builds the fixed list of six core native module classes anew on every call. Only classes are
 * listed here; instances are created elsewhere.
 */
package com.dallevex.hybrid.flutter.shell;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.modules.HYFDartLifeCycleModule;
import com.dallevex.hybrid.flutter.modules.HYFDataCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFExceptionReporter;
import com.dallevex.hybrid.flutter.modules.HYFLogModule;
import com.dallevex.hybrid.flutter.modules.HYFNativeEventCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFPageInvokingModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The native modules every method channel has; a new list each call, so callers may add to it.
 */
public class CorePackage {

    public static List<Class<? extends BaseFlutterNativeModule>> core() {
        List<Class<? extends BaseFlutterNativeModule>> modules = new ArrayList<>();
        // Entries are added in a fixed order, and callers iterating the list see them in this
        // order, followed by anything they append.
        modules.add(HYFDartLifeCycleModule.class);
        modules.add(HYFDataCenterModule.class);
        modules.add(HYFExceptionReporter.class);
        modules.add(HYFLogModule.class);
        modules.add(HYFNativeEventCenterModule.class);
        modules.add(HYFPageInvokingModule.class);
        return modules;
    }
}
