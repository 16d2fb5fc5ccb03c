package com.dallevex.hybrid.flutter.core;

/**
 * A module on the Dart side; native code calls it through a proxy of the interface that extends
 * this one.
 */
public interface DartModule {
}
