/*
 * A Dart module called through a proxy, so each call sends its arguments to Dart without waiting
 * for an answer. Every page callback carries the page name, its properties and an identifier that
 * tells apart pages with the same name. didInit takes only properties.
 */
package com.dallevex.hybrid.flutter.modules.dart;

import com.dallevex.hybrid.flutter.core.DartModule;

import java.util.HashMap;

/**
 * The Dart page lifecycle, told as the host page moves.
 */
public interface LifeCycleModule extends DartModule {

    void didInit(HashMap<String, Object> properties);

    void willAppear(String pageName, HashMap<String, Object> properties, String identifier);

    void didAppear(String pageName, HashMap<String, Object> properties, String identifier);

    void willDisappear(String pageName, HashMap<String, Object> properties, String identifier);

    void didDisappear(String pageName, HashMap<String, Object> properties, String identifier);

    void dealloc(String pageName, HashMap<String, Object> properties, String identifier);
}
