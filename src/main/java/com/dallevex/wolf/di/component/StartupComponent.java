/*
 * Contract for injecting the application delegate during startup.
 */
package com.dallevex.wolf.di.component;

import com.dallevex.wolf.WolfApplication;

public interface StartupComponent {
    void inject(WolfApplication application);
}
