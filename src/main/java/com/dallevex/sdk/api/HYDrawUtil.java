/*
 * Renders a GL texture into an off-screen RGBA framebuffer at a requested size and copies the
 * pixels back into a byte array. A single shared instance is set up by init, which builds the
 * drawing program, and drainData does nothing until that has worked. drainData creates or resizes
 * the framebuffer, builds a texture transform that crops the source to the target aspect ratio and
 * flips it, draws, then reads the result out. uninit frees the GL objects and clears the sizes.
 * Every call issues GLES commands, so it needs a current GL context on the calling thread.
 */
package com.dallevex.sdk.api;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.dallevex.sdk.live.gles.FullFrameRect;
import com.dallevex.sdk.live.gles.Texture2dProgram;
import com.dallevex.sdk.live.utils.YCLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HYDrawUtil {
    private final String TAG = "HYDrawUtil";
    private static HYDrawUtil sInstall;
    private boolean mIsInited = false;
    private int mPreviewWidth = 0, mPreviewHeight = 0;
    private int mEncodeWidth = 0, mEncodeHeight = 0;
    private float[] mEncodeTransform = null;

    /**
     * -1 means "not created"; initFrameBuffer and destoryFrameBuffer test for this value to decide
     * whether the GL objects exist.
     */
    private int mTextureId = -1, mFrameBufferId = -1;
    /**
     * This array is reused between calls, so the array drainData returns is overwritten by the
     * next call.
     */
    private byte[] mPixelArray = null;
    private ByteBuffer mPixelBuf = null;
    private FullFrameRect mFullFrameRect = null;

    public static HYDrawUtil getInstance() {
        if (sInstall == null) {
            synchronized (HYDrawUtil.class) {
                if (sInstall == null) {
                    sInstall = new HYDrawUtil();
                }
            }
        }
        return sInstall;
    }

    public boolean init(boolean isTexture) {
        try {
            // A second call returns at once, so the program type chosen first stays in place until
            // uninit.
            if (mIsInited) {
                return true;
            }
            YCLog.info(TAG, "init EGLContext isTextureExt:" + isTexture);
            Texture2dProgram.ProgramType programType = isTexture ? Texture2dProgram.ProgramType.TEXTURE_EXT
                    : Texture2dProgram.ProgramType.TEXTURE_2D;
            mFullFrameRect = new FullFrameRect(new Texture2dProgram(programType));
            mIsInited = true;
        } catch (Exception e) {
            YCLog.error(TAG, "init failed with exception " + YCLog.getExceptionString(e));
        }

        return true;
    }

    public void uninit() {
        if (!mIsInited) {
            return;
        }
        if (null != mFullFrameRect) {
            mFullFrameRect.release(false);
            mFullFrameRect = null;
        }
        // Deleting the framebuffer sets both ids back to -1, so the first drainData after a new
        // init builds a fresh one.
        destoryFrameBuffer();
        mPreviewWidth = 0;
        mPreviewHeight = 0;
        mEncodeWidth = 0;
        mEncodeHeight = 0;
        mEncodeTransform = null;
        mIsInited = false;
    }

    private void updateTransform(float[] texMatrix, int rotation) {
        if (null == mEncodeTransform) {
            mEncodeTransform = new float[16];
        }

        // texMatrix is copied in first, so the crop, mirror and rotation below are applied on top
        // of the caller's matrix; it must hold no more than 16 floats.
        System.arraycopy(texMatrix, 0, mEncodeTransform, 0, texMatrix.length);
        float srcRatio = 1.0f * mPreviewWidth / mPreviewHeight;
        float dstRatio = 1.0f * mEncodeWidth / mEncodeHeight;
        // When the target is relatively wider than the source, only the middle band of the source
        // height is sampled; otherwise only the middle band of the width is.
        if (dstRatio > srcRatio) {
            float ratio = srcRatio / dstRatio;
            Matrix.scaleM(mEncodeTransform, 0, 1.f, ratio, 1.f);
            // translateM works in the space that has already been scaled, so the offset is divided
            // by ratio: for a ratio of 0.5 it is 0.5, which after scaling shifts the window by
            // 0.25 and samples 0.25 to 0.75.
            Matrix.translateM(mEncodeTransform, 0, 0.f, (1 - ratio) / 2.f / ratio, 0.f);
        } else {
            float ratio = dstRatio / srcRatio;
            Matrix.scaleM(mEncodeTransform, 0, ratio, 1.f, 1.f);
            Matrix.translateM(mEncodeTransform, 0, (1 - ratio) / 2.f / ratio, 0.f, 0.f);
        }
        // Scaling x by -1 and then translating by -1 maps u to 1 - u, a horizontal mirror.
        Matrix.scaleM(mEncodeTransform, 0, -1, 1.f, 1.f);
        Matrix.translateM(mEncodeTransform, 0, -1, 0.f, 0.f);
        if (rotation == 90 || rotation == 270) {
            Matrix.rotateM(mEncodeTransform, 0, rotation, 0.f, 0.f, 1.f);
            if (rotation == 90) {
                Matrix.translateM(mEncodeTransform, 0, 0.f, -1.f, 0.f);
            } else {
                Matrix.translateM(mEncodeTransform, 0, -1.f, 0.f, .0f);
            }
        } else if (rotation == 180) {
            // Combined with the mirror above, this 180-degree case maps (u, v) to (u, 1 - v),
            // which is a vertical flip.
            Matrix.rotateM(mEncodeTransform, 0, 180, 0.f, 0.f, 1.f);
            Matrix.translateM(mEncodeTransform, 0, -1.f, -1.f, 0.f);
        }
    }

    public byte[] drainData(
            int textureId, int dstWidth, int dstHeight, int srcWidth, int srcHeight, int srcFormat,
            float[] texMatrix) {
        // Returns null before any GL work when init has not succeeded or the target size is not
        // positive.
        if (!mIsInited || dstWidth <= 0 || dstHeight <= 0) {
            return null;
        }

        try {
            SystemClock.uptimeMillis();
            initFrameBuffer(dstWidth, dstHeight, srcWidth, srcHeight);
            SystemClock.uptimeMillis();

            GLES20.glViewport(0, 0, dstWidth, dstHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
            // The rotation is fixed at 180, so the output is the aspect-ratio crop plus the
            // vertical flip worked out in updateTransform.
            updateTransform(texMatrix, 180);
            mFullFrameRect.drawFrame(textureId, mEncodeTransform, -1);
            SystemClock.uptimeMillis();
            ((Buffer) mPixelBuf).clear();
            // clear resets the position to 0; glReadPixels then writes 4 bytes per pixel starting
            // from the bottom row, so 1280 by 720 fills 3,686,400 bytes.
            GLES20.glReadPixels(0, 0, dstWidth, dstHeight,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixelBuf);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            ByteBuffer buffer = mPixelBuf;
            SystemClock.uptimeMillis();
            if (null == buffer) {
                return null;
            }
            // The position is still 0 after the read, so this copies the whole frame into the
            // reused array.
            buffer.get(mPixelArray);
            SystemClock.uptimeMillis();
            return mPixelArray;
        } catch (Exception e) {
            YCLog.error(TAG, "drainData failed with exception " + YCLog.getExceptionString(e));
        }
        return null;
    }

    private void initFrameBuffer(int encodeW, int encodeH, int srcWidth, int srcHeight) {
        // The framebuffer is rebuilt only when the target size changes; the source size is stored
        // on every call because updateTransform reads it.
        if (mFrameBufferId != -1 && mTextureId != -1) {
            if (encodeW != mEncodeWidth || encodeH != mEncodeHeight) {
                destoryFrameBuffer();
                createFrameBuffer(encodeW, encodeH);
            }
        } else {
            createFrameBuffer(encodeW, encodeH);
        }

        this.mPreviewWidth = srcWidth;
        this.mPreviewHeight = srcHeight;
    }

    private void createFrameBuffer(int width, int height) {
        this.mEncodeWidth = width;
        this.mEncodeHeight = height;

        // The texture is given empty storage and then attached to the framebuffer as its colour
        // target.
        mTextureId = genTexture(GLES20.GL_TEXTURE_2D, mEncodeWidth, mEncodeHeight);

        int[] frameBuffer = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        mFrameBufferId = frameBuffer[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mTextureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // Both buffers hold width * height * 4 bytes, one byte for each RGBA channel of each
        // pixel.
        mPixelArray = new byte[mEncodeWidth * mEncodeHeight * 4];
        mPixelBuf = ByteBuffer.allocateDirect(mEncodeWidth * mEncodeHeight * 4);
        mPixelBuf.order(ByteOrder.nativeOrder());
    }

    private void destoryFrameBuffer() {
        // Ids go back to -1 after deletion, so a repeat call or a later initFrameBuffer finds
        // nothing to free.
        if (mTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = -1;
        }

        if (mFrameBufferId != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFrameBufferId}, 0);
            mFrameBufferId = -1;
        }

        if (null != mPixelBuf) {
            ((Buffer) mPixelBuf).clear();
            mPixelBuf = null;
        }
        mPixelArray = null;
    }

    private int genTexture(int type, int width, int height) {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(type, texture[0]);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // The null pixel pointer only reserves width by height RGBA storage; the texture is left
        // bound to type when the method returns.
        GLES20.glTexImage2D(type, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        return texture[0];
    }
}
