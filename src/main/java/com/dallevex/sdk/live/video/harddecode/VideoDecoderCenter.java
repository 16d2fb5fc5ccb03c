/*
 * Keeps one process-wide choice of hardware decoder pipeline, which is SIMPLIFIED until
 * ChooseHardDecoderStaff sets another.
 */
package com.dallevex.sdk.live.video.harddecode;

/**
 * Holds which hardware-decoder pipeline the engine's player uses.
 */
public class VideoDecoderCenter {
    public enum HardDecoderStaffVersion {
        SIMPLIFIED,
        GPURENDER
    }

    private static HardDecoderStaffVersion sStaffVersion = HardDecoderStaffVersion.SIMPLIFIED;

    /**
     * Overwrites the static field without a lock, so the last caller wins. A null value is stored
     * as given.
     */
    public static void ChooseHardDecoderStaff(HardDecoderStaffVersion version) {
        sStaffVersion = version;
    }
}
