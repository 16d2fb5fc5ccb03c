/*
 * The declaration order IPV4, IPV6, DUAL fixes each constant's ordinal, so reordering changes
 * them.
 */
package com.dallevex.mtp.hyns.impl;

/**
 * The IP stacks, in the order of their numbers.
 */
public enum HySignalIPStack {
    IPV4, IPV6, DUAL
}
