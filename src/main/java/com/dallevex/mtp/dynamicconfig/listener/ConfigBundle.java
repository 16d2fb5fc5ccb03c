/*
 * Marker type: a ConfigCollection that adds no members of its own.
 */
package com.dallevex.mtp.dynamicconfig.listener;

public interface ConfigBundle extends ConfigCollection {
}
