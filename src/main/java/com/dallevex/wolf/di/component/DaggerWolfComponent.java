/*
 * Implements WolfComponent by registering a fixed set of eight handler objects on a
 * ConnectionManager through HandlerBinder. The builder takes an AppModule only to reject null and
 * keeps nothing from it, so every built component behaves the same.
 */
package com.dallevex.wolf.di.component;

import com.dallevex.wolf.di.module.AppModule;
import com.dallevex.wolf.log.ConfigHandler;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.HandlerBinder;
import com.dallevex.wolf.log.LongLinkManager;
import com.dallevex.wolf.log.MetricReporter;
import com.dallevex.wolf.log.MonitorManager;
import com.dallevex.wolf.log.NetworkHandler;
import com.dallevex.wolf.log.PushHandler;
import com.dallevex.wolf.log.PushInitializer;
import com.dallevex.wolf.log.StatisticsInitializer;

import dagger.internal.Preconditions;

public final class DaggerWolfComponent implements WolfComponent {
    private DaggerWolfComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ConnectionManager connectionManager) {
        // Each call builds eight new handler instances rather than reusing earlier ones, and the
        // returned manager is discarded.
        addHandlers(connectionManager);
    }

    private ConnectionManager addHandlers(ConnectionManager connectionManager) {
        // Handlers are bound in this fixed order, network handling first and statistics last;
        // reordering these lines changes the order in which HandlerBinder receives them.
        HandlerBinder.inject(connectionManager, new NetworkHandler());
        HandlerBinder.inject(connectionManager, new LongLinkManager());
        HandlerBinder.inject(connectionManager, new MonitorManager());
        HandlerBinder.inject(connectionManager, new MetricReporter());
        HandlerBinder.inject(connectionManager, new PushInitializer());
        HandlerBinder.inject(connectionManager, new PushHandler());
        HandlerBinder.inject(connectionManager, new ConfigHandler());
        HandlerBinder.inject(connectionManager, new StatisticsInitializer());

        return connectionManager;
    }

    public static final class Builder {
        private Builder() {
        }

        @Deprecated
        public Builder appModule(AppModule appModule) {
            // Throws on a null module; a non-null module is not kept.
            Preconditions.checkNotNull(appModule);
            return this;
        }

        public WolfComponent build() {
            return new DaggerWolfComponent();
        }
    }
}
