/*
 * Events arrive by name with an untyped parameter map.
 */
package com.dallevex.hybrid.flutter.oak;

import java.util.Map;

/**
 * Receives the SDK's events, such as a page opened ("kHFLOpenPageSucc").
 */
public interface SDKEventHandler {

    void event(String name, Map<String, Object> params);
}
