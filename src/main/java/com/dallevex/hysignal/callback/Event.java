package com.dallevex.hysignal.callback;

/**
 * Declares an empty marker interface with no methods to implement.
 */
public interface Event {
}
