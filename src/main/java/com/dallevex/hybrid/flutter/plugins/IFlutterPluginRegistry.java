/*
 * Called with an engine's plugin registry so the app can register its plugins in it.
 */
package com.dallevex.hybrid.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

/**
 * Registers the app's Flutter plugins with each engine's registry.
 */
public interface IFlutterPluginRegistry {

    void registerWith(PluginRegistry registry);
}
