/*
 * A native module uses this lookup to get Dart module proxies by interface and to reach the
 * current view controller.
 */
package com.dallevex.hybrid.flutter.core;

/**
 * What a native module reaches through: the Dart modules it can call and the page now shown.
 */
public interface IFlutterModuleHandler {

    <T extends DartModule> T getDartModule(Class<T> cls);

    IFlutterViewController getViewController();
}
