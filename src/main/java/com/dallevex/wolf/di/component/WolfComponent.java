/*
 * Contract for injecting a ConnectionManager with its handlers.
 */
package com.dallevex.wolf.di.component;

import com.dallevex.wolf.log.ConnectionManager;

public interface WolfComponent {
    void inject(ConnectionManager connectionManager);
}
