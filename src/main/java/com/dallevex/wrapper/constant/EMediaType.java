package com.dallevex.wrapper.constant;

/**
 * Media type asked for when the publish info is requested.
 */
public enum EMediaType {
    EMedia_LowLatency(0),
    EMedia_NotLowLatency(1),
    EMedia_MultiVoice(2);

    private final int value;

    EMediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
