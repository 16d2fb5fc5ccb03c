/*
 * Stamps each new instance with the current wall-clock time in milliseconds since the epoch, so
 * create it when the reply arrives.
 */
package com.dallevex.mtp.data;

/**
 * What a request's parser is handed beside the raw reply: the time the reply arrived.
 */
public class DataContext {
    public final long receivedMillis = System.currentTimeMillis();
}
