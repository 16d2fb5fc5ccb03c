/*
 * Generates one GL texture with linear filtering and edge clamping and keeps its id until release,
 * where 0 means none.
 */
package hy.co.cyberagent.android.gpuimage.gles;

import android.opengl.GLES20;

/**
 * A texture that a filter pass renders into; its storage is allocated by the caller.
 */
public class OffscreenTexture {
    private int textureId = 0;

    /**
     * target is a texture binding point such as GL_TEXTURE_2D. It is bound only for the parameter
     * calls and then unbound, so that target is left bound to 0.
     */
    public void create(int target) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(target, textureId);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target, 0);
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
        if (textureId != 0) {
            // Resetting the id to 0 makes a second release do nothing.
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
