package com.dallevex.sdk.live;

/**
 * Stand-in for the native media engine's player events (see HYMedia).
 */
public class MediaEvent {

    public static class HYStreamDelayStatics {
        public long uid;
        public int delay;
    }
}
