/*
 * Single accessor for the toolbar host that a fragment sends style calls to.
 */
package com.dallevex.hybrid.framework.ui;

/**
 * The page that hosts a cross-platform fragment; it may carry a toolbar.
 */
public interface CrossPlatformFragmentHost {

    CrossPlatformToolbarHost onGetToolbarHost();
}
