/*
 * Wraps one native module and dispatches Dart calls to its methods. The constructor calls the
 * module's onCreate. It then indexes, by simple name, every method declared directly on the module
 * class that carries @FlutterMethod. invoke appends a FlutterResult wrapping the channel reply to
 * the Dart arguments and calls the method by reflection. So each annotated method takes the Dart
 * values in order, followed by a FlutterResult last.
 */
package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.HYFLog;

import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 模块 handler的建立和调度
 */
public class FlutterModuleHolder {
    private String mName;
    private BaseFlutterNativeModule mModule;
    private Map<String, Method> mMethods = new HashMap<>();

    public FlutterModuleHolder(BaseFlutterNativeModule module) {
        mName = module.getName();
        mModule = module;
        mModule.onCreate();

        Class<? extends BaseFlutterNativeModule> cls = module.getClass();
        // getDeclaredMethods skips inherited methods, so annotated methods in a superclass are not
        // routed. Overloads share a name: each repeat is logged, and whichever comes last replaces
        // the others.
        for (Method method : cls.getDeclaredMethods()) {
            // 注解在这里使用
            FlutterMethod flutterMethod = method.getAnnotation(FlutterMethod.class);
            if (flutterMethod != null) {
                String name = method.getName();
                if (mMethods.containsKey(name)) {
                    HYFLog.error(getName(), "%s is duplicate", name);
                }
                mMethods.put(name, method);
            }
        }
    }

    public String getName() {
        return mName;
    }

    public BaseFlutterNativeModule getModule() {
        return mModule;
    }

    // 方法路由
    public void invoke(String method, ArrayList arguments, MethodChannel.Result result) throws Throwable {
        Object[] args = buildArguments(arguments, result);
        Method m = mMethods.get(method);
        if (m == null) {
            result.notImplemented();
            return;
        }
        m.invoke(getModule(), args);
    }

    // 构建调用方法部分的参数以及回调函数
    private Object[] buildArguments(ArrayList arguments, MethodChannel.Result result) {
        // Example: Dart arguments ["a", 3] become ["a", 3, FlutterResult]; null or empty arguments
        // become just [FlutterResult].
        if (arguments == null || arguments.size() == 0) {
            return new Object[]{new FlutterResult(result)};
        }
        Object[] objects = arguments.toArray();
        Object[] args;
        if (objects == null) {
            args = new Object[]{new FlutterResult(result)};
        } else {
            args = new Object[objects.length + 1];
            System.arraycopy(objects, 0, args, 0, objects.length);
            args[objects.length] = new FlutterResult(result);
        }
        return args;
    }

    public void destroy() {
        if (mModule != null) {
            mModule.onDestroy();
        }
    }
}
