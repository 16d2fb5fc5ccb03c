/*
 * Callbacks a page fragment receives, one for each step from creation to teardown.
 */
package com.dallevex.hybrid.flutter.lifecycle;

/**
 * The steps of a page fragment's life.
 */
public interface FragmentLifecycle {

    void onCreate();

    void onCreateView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void Destroy();
}
