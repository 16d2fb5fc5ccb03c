/*
 * Builds a StartupComponent through a builder whose module setter only null-checks its argument.
 */
package com.dallevex.wolf.di.component;

import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.di.module.AppModule;

import dagger.internal.Preconditions;

public final class DaggerStartupComponent implements StartupComponent {

    private DaggerStartupComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WolfApplication wolfApplication) {
    }

    public static final class Builder {
        private Builder() {
        }

        @Deprecated
        public Builder appModule(AppModule appModule) {
            // A null module throws here; a non-null one is not stored, and build ignores it.
            Preconditions.checkNotNull(appModule);
            return this;
        }

        public StartupComponent build() {
            return new DaggerStartupComponent();
        }
    }
}
