/*
 * Draws one texture onto a quad through a single GL shader program, and the default shader pair
 * copies the sampled texel after passing texture coordinates through a caller-supplied 4x4 matrix.
 * init() builds the program through onInit() and then calls onInitialized(). onOutputSizeChanged
 * and setInputSize here only record sizes for subclasses. onDraw() makes the program current,
 * drains the queued runOnDraw tasks, and draws only once initialized, while destroy() deletes the
 * program. Subclasses hook in through onInit, onInitialized, onDrawArraysPre and onDestroy, and
 * getOutputTexture() tells callers whether results land in a texture of the filter's own.
 */
package hy.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GPUImageFilter {

    /**
     * Sentinel id: onDraw skips texture binding when handed it, and the base getOutputTexture
     * returns it to mean "no texture of my own".
     */
    private static final int NO_TEXTURE = -1;

    protected int program;
    protected int textureHandle;
    private int texMatrixHandle;

    protected int outputWidth;
    protected int outputHeight;

    protected int inputWidth;
    protected int inputHeight;

    protected int positionHandle;
    protected int textureCoordHandle;

    private String fragmentShader;

    private final String vertexShader;
    /**
     * Drained first-in first-out at the start of every onDraw, after glUseProgram, so each task
     * runs on the drawing thread with this program current; tasks are removed as they run, so each
     * runs once.
     */
    private final LinkedList<Runnable> runOnDraw;
    private boolean initialized;

    public GPUImageFilter() {
        this("attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "uniform mat4 uTexMatrix;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n" +
                        "}",
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                "{\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}");
    }

    public GPUImageFilter(final String vertexShader, final String fragmentShader) {
        runOnDraw = new LinkedList<Runnable>();
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Sets initialized between the two hooks so onInitialized already sees the filter as ready;
     * needs a current GL context because onInit compiles shaders.
     */
    public final void init() {
        onInit();
        initialized = true;
        onInitialized();
    }

    public String getFragmentShader() {
        return fragmentShader;
    }

    public void setFragmentShader(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    /**
     * Names looked up here must match the shader sources; a uniform name absent from the shaders
     * yields location -1, and GL ignores uploads to -1. Also sets initialized, so calling onInit
     * directly marks the filter ready too.
     */
    public void onInit() {
        program = GlUtil.createProgram(vertexShader, getFragmentShader());
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        textureHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
        textureCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        texMatrixHandle = GLES20.glGetUniformLocation(program, "uTexMatrix");
        initialized = true;
    }

    public void onInitialized() {

    }

    /**
     * Clearing the flag first makes any later onDraw return before touching the deleted program's
     * attributes.
     */
    public final void destroy() {
        initialized = false;
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(final int width, final int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setInputSize(final int width, final int height) {
        inputWidth = width;
        inputHeight = height;
    }

    /**
     * Both buffers are read as tightly packed pairs of floats for the four vertices of a triangle
     * strip, and texTransform must hold at least 16 floats from index 0.
     */
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer,
                       final FloatBuffer textureBuffer, final int textureType, final float[] texTransform) {
        GlUtil.checkGlError("glFramebufferRenderbuffer");
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        // Pending tasks have already run at this point, so queued work is drained even before
        // init.
        if (!initialized) {
            return;
        }
        GlUtil.checkGlError("glFramebufferRenderbuffer");
        ((Buffer) cubeBuffer).position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        ((Buffer) textureBuffer).position(0);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0,
                textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        GlUtil.checkGlError("glFramebufferRenderbuffer");
        GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, texTransform, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // With NO_TEXTURE nothing is bound, so the shader samples whatever texture is already on
        // unit 0.
        if (textureId != NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(textureType, textureId);
            GlUtil.checkGlError("glFramebufferRenderbuffer");
        }
        // Runs after attributes, matrix and main texture are set and before the draw, so
        // subclasses can add uniforms or extra texture units here.
        onDrawArraysPre();
        GlUtil.checkGlError("glFramebufferRenderbuffer");
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disables the attributes and unbinds textureType so the next filter in a chain starts
        // from default state.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
        GLES20.glBindTexture(textureType, 0);
        GlUtil.checkGlError("glFramebufferRenderbuffer");
    }

    protected void onDrawArraysPre() {
    }

    protected void runPendingOnDrawTasks() {
        while (!runOnDraw.isEmpty()) {
            runOnDraw.removeFirst().run();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getProgram() {
        return program;
    }

    /**
     * The base filter draws into whatever framebuffer is bound, so it reports NO_TEXTURE.
     */
    public int getOutputTexture() {
        return NO_TEXTURE;
    }
}
