/*
 * Builds a shader program for either a normal 2D texture or an external OES texture and draws a
 * textured quad with it. The constructor links the program and looks up the attribute and uniform
 * locations once. draw then binds the texture, feeds in the caller's vertex arrays and restores
 * the bindings afterwards. Construction, draw and release all need a current GL context.
 */
package com.dallevex.sdk.live.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import hy.co.cyberagent.android.gpuimage.GlUtil;

/**
 * GL program that draws a texture, 2D or external (camera/decoder), through a texture matrix.
 */
public class Texture2dProgram {
    public enum ProgramType {
        TEXTURE_2D,
        TEXTURE_EXT
    }

    /**
     * Positions pass through unchanged, while texture coordinates are multiplied by uTexMatrix, so
     * any cropping or flipping comes from the matrix alone.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * External textures need the extension directive first and a samplerExternalOES, which is why
     * there are two fragment shaders.
     */
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private final int mTextureTarget;
    private int mProgramHandle;
    private final int maPositionLoc;
    private final int maTextureCoordLoc;
    private final int muTexMatrixLoc;

    public Texture2dProgram(ProgramType programType) {
        boolean external = programType == ProgramType.TEXTURE_EXT;
        // The bind target has to match the sampler type of the fragment shader chosen on the next
        // line.
        mTextureTarget = external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        mProgramHandle = GlUtil.createProgram(VERTEX_SHADER, external ? FRAGMENT_SHADER_EXT : FRAGMENT_SHADER_2D);
        // A handle of 0 is treated as a failed build, and throwing here keeps an unusable program
        // from reaching draw.
        if (mProgramHandle == 0) {
            throw new RuntimeException("Unable to create program");
        }
        maPositionLoc = GLES20.glGetAttribLocation(mProgramHandle, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgramHandle, "aTextureCoord");
        muTexMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");
    }

    public void release() {
        GLES20.glDeleteProgram(mProgramHandle);
        mProgramHandle = -1;
    }

    void draw(float[] texMatrix, FloatBuffer vertexBuffer, FloatBuffer texBuffer, int textureId) {
        GLES20.glUseProgram(mProgramHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mTextureTarget, textureId);
        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        // A stride of 8 is two floats of 4 bytes each, which matches the x,y pairs in the buffers
        // FullFrameRect builds.
        GLES20.glVertexAttribPointer(maPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        // Unbinding the texture and the program leaves no program or texture bound for the GL code
        // that runs next.
        GLES20.glBindTexture(mTextureTarget, 0);
        GLES20.glUseProgram(0);
    }
}
