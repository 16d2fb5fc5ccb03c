package com.dallevex.sdk.live;

/**
 * Events of the engine's player side.
 */
public class MediaEvent {

    public static class HYStreamDelayStatics {
        public long uid;
        public int delay;
    }
}
