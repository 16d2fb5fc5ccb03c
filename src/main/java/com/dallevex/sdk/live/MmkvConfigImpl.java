package com.dallevex.sdk.live;

/**
 * Storage settings the signal client hands to the key-value store at init.
 */
public class MmkvConfigImpl {
}
