package com.dallevex.mtp.dynamicconfig.listener;

/**
 * Base type for iterable config collections.
 */
public interface ConfigCollection extends Iterable {
}
