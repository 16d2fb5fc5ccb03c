/*
 * Immutable holder of a single Status, created only through its builder.
 */
package com.dallevex.wolf.ui.common;

/**
 * A list's status, posted to its screen through LiveData.
 */
public class StatusResult {
    private final Status status;

    private StatusResult(Status status) {
        this.status = status;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Status getStatus() {
        return status;
    }

    public static class Builder {
        private Status status;

        public Builder status(Status status) {
            this.status = status;
            return this;
        }

        public StatusResult build() {
            // build does not check the status, so a builder with no status set produces a result
            // whose getStatus is null.
            return new StatusResult(status);
        }
    }
}
