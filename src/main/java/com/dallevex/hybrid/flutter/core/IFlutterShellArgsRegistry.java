/*
 * Supplies command-line style arguments for the Flutter shell as a string array.
 */
package com.dallevex.hybrid.flutter.core;

/**
 * Arguments for the Flutter shell, given when the engine is first initialised.
 */
public interface IFlutterShellArgsRegistry {

    String[] args();
}
