/*
 * Called through a proxy, so each post becomes one invokeDartModule call carrying the name and
 * params.
 */
package com.dallevex.hybrid.flutter.modules.dart;

import com.dallevex.hybrid.flutter.core.DartModule;

import java.util.HashMap;

/**
 * Dart's event center: native events are posted to it by name.
 */
public interface DartEventCenter extends DartModule {

    void postEventToDart(String name, HashMap<String, Object> params);
}
