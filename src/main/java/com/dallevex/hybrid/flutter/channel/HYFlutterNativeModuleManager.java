/*
 * Instantiates the native modules that Dart can call and routes calls to them. At construction it
 * gathers the core module classes plus any from the global module registry. It creates one
 * instance of each by reflection, attaches the channel handler and indexes the instance by module
 * name in a flat map with no namespaces. invoke looks up the module by name and hands method
 * dispatch to its FlutterModuleHolder; destroy tells every holder to release its module. Failures
 * go to the global exception handler and are not thrown.
 */
package com.dallevex.hybrid.flutter.channel;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterModuleHolder;
import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.shell.CorePackage;
import com.dallevex.hybrid.flutter.utils.Assertions;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 管理原生模块，模块名没有命名空间
 * Flutter 调用 Native 中继类
 */
public class HYFlutterNativeModuleManager {
    private Map<String, FlutterModuleHolder> mModules;

    public HYFlutterNativeModuleManager(IFlutterModuleHandler moduleHandler) {
        mModules = new HashMap<>();

        processNativeModule(moduleHandler);
    }

    /**
     * Copying into a HashSet means a class listed twice is instantiated once. The iteration order,
     * and so the creation order, is unspecified.
     */
    private static Set<Class<? extends BaseFlutterNativeModule>> getRegisteredModules() {
        List<Class<? extends BaseFlutterNativeModule>> registeredModules = getModules();
        if (registeredModules == null) {
            return Collections.emptySet();
        }
        return new HashSet<>(registeredModules);
    }

    private static List<Class<? extends BaseFlutterNativeModule>> getModules() {
        // Core modules come first, then any classes supplied by the global registry. A null
        // registry or a null list adds nothing.
        List<Class<? extends BaseFlutterNativeModule>> list = CorePackage.core();
        IFlutterModuleRegistry registry = HYFlutter.getFlutterModuleRegistry();
        if (registry != null) {
            List<Class<? extends BaseFlutterNativeModule>> modules = registry.modules();
            if (modules != null) {
                list.addAll(modules);
            }
        }
        return list;
    }

    // 使用Java反射把Module类实例化
    private void processNativeModule(IFlutterModuleHandler moduleHandler) {
        Assertions.assertCondition(
                mModules.size() == 0,
                "module map must be empty when initialize");
        try {
            Set<Class<? extends BaseFlutterNativeModule>> registeredModules = getRegisteredModules();
            for (Class<? extends BaseFlutterNativeModule> clz : registeredModules) {
                // Each class needs an accessible no-argument constructor. A failure here, or a
                // duplicate name below, stops the loop, and modules already put in the map stay
                // registered.
                BaseFlutterNativeModule module = clz.newInstance();
                module.setModuleHandler(moduleHandler);
                FlutterModuleHolder holder = new FlutterModuleHolder(module);
                String name = holder.getName();
                if (mModules.containsKey(name)) {
                    throw new UnsupportedOperationException(String.format("can not add module %s twice", name));
                }
                mModules.put(name, holder);
            }
        } catch (Exception e) {
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void destroy() {
        try {
            Collection<FlutterModuleHolder> modules = mModules.values();
            for (FlutterModuleHolder holder : modules) {
                holder.destroy();
            }
        } catch (Exception e) {
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void invoke(String moduleName, String method, ArrayList arguments, MethodChannel.Result result) {
        try {
            FlutterModuleHolder holder = mModules.get(moduleName);
            if (holder != null) {
                // Exceptions from the module method, including reflection failures, propagate out
                // of holder.invoke to the catch below. That catch reports them without replying on
                // result.
                holder.invoke(method, arguments, result);
            } else if (result != null) {
                ThreadCenter.assertOnUiThread();
                result.notImplemented();
            }
        } catch (Throwable throwable) {
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
