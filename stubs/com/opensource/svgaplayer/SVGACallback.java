// Stand-in for SVGAPlayer's SVGACallback (JitPack-only library, not served; two methods are called by
// their shrunk names): told how an SVGAImageView's playback goes.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /** Playback paused. */
    default void h_() {
    }

    default void onFinished() {
    }

    /** Playback started a new loop. */
    default void a() {
    }

    default void onStep(int frame, double percentage) {
    }
}
