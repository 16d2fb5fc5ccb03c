/*
 * Supplies extra native module classes, added to those that CorePackage.core returns.
 */
package com.dallevex.hybrid.flutter.core;

import java.util.List;

/**
 * The app's native modules, created for each method channel beside the core ones.
 */
public interface IFlutterModuleRegistry {

    List<Class<? extends BaseFlutterNativeModule>> modules();
}
