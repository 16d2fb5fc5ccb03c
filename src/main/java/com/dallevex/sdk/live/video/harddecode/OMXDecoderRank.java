/*
 * Scans the device's regular codecs on every call and returns the name of the first AVC decoder
 * that is not one of the platform's software codecs. One shared instance serves all callers.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Picks the best hardware AVC decoder of the device from MediaCodecList.
 */
public class OMXDecoderRank {
    private static final OMXDecoderRank sInstance = new OMXDecoderRank();

    public static OMXDecoderRank instance() {
        return sInstance;
    }

    /** The first decoder for video/avc that is not a software codec, or null. */
    public String getBestDecoder() {
        // The scan follows the list's own order, so the "best" decoder is simply the first match.
        // Nothing is cached, so every call queries MediaCodecList again.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() || info.getName().startsWith("OMX.google.") || info.getName().startsWith("c2.android.")) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                // The MIME type comparison ignores case.
                if (type.equalsIgnoreCase("video/avc")) {
                    return info.getName();
                }
            }
        }
        return null;
    }
}
