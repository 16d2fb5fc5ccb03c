/*
 * Declares one method that supplies a time in milliseconds as a long.
 */
package com.dallevex.hysignal.api;

public interface TimeProvider {
    long getTimeMillis();
}
