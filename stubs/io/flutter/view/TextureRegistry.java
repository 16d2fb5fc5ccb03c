// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.view;

/** Gives out textures that Flutter draws platform content into. */
public interface TextureRegistry {
}
