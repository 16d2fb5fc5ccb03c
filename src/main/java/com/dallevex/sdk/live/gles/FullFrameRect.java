/*
 * Draws a whole texture across the viewport by passing two static arrays, corner positions and
 * texture coordinates, to a Texture2dProgram, which applies the caller's texture matrix.
 */
package com.dallevex.sdk.live.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport with a Texture2dProgram.
 */
public class FullFrameRect {
    /**
     * Four corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right. Each
     * clip-space corner at -1..1 is paired with texture corner 0..1.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private Texture2dProgram mProgram;
    private final FloatBuffer mVertexBuffer = floatBuffer(VERTICES);
    private final FloatBuffer mTexBuffer = floatBuffer(TEX_COORDS);

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // GL reads vertex data from direct, native-order memory. Each float takes 4 bytes, and the
        // position is reset to 0 so reading starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** The program is deleted only when doEglCleanup is set; the context must be current then. */
    public void release(boolean doEglCleanup) {
        if (mProgram != null) {
            if (doEglCleanup) {
                mProgram.release();
            }
            mProgram = null;
        }
    }

    /** frameIndex is unused; -1 is passed for a single draw. */
    public void drawFrame(int textureId, float[] texMatrix, int frameIndex) {
        // Must not be called after release, because release sets the program to null.
        mProgram.draw(texMatrix, mVertexBuffer, mTexBuffer, textureId);
    }
}
