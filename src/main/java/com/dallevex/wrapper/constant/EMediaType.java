/*
 * Maps each media type to the stream-type number sent in the publish-info request.
 */
package com.dallevex.wrapper.constant;

/**
 * Media type asked for when the publish info is requested; the value is the stream type asked
 * for: 5 publishes over the UDP media link, 15 over RTMP.
 */
public enum EMediaType {
    EMedia_LowLatency(5),
    EMedia_NotLowLatency(15),
    /**
     * Shares 5 with EMedia_LowLatency, so getValue cannot tell these two apart; only the constants
     * themselves differ.
     */
    EMedia_MultiVoice(5);

    private final int value;

    EMediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
