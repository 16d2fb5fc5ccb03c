/*
 * Smooths and whitens skin in four passes over an external OES texture, all through one
 * framebuffer object whose color attachment is swapped per pass. At the reduced blurWidth x
 * blurHeight size it writes squared colors into squareTexture and averages them vertically into
 * meanTexture. It then overwrites squareTexture with vertically averaged colors plus a per-pixel
 * skin weight in alpha. The final pass averages both horizontally into full box means, runs an
 * edge-preserving smoothing step and a log brightening curve, and blends the result into
 * outputTexture where the skin weight is high. setInputSize must precede onOutputSizeChanged,
 * which must precede onDraw, because the buffer sizes come from the input size.
 */
package hy.co.cyberagent.android.gpuimage;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import hy.co.cyberagent.android.gpuimage.gles.OffscreenTexture;
import hy.co.cyberagent.android.gpuimage.gles.ShaderProgram;
import hy.co.cyberagent.android.gpuimage.gles.VertexLayout;

public class SkinBeautyFilter extends GPUImageFilter {

    /**
     * Shared by three of the four programs; position goes through uMVPMatrix, which this class
     * keeps at identity, and vTexCoord is the incoming coordinate multiplied by uTexMatrix.
     */
    private static final String VS_BASE_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
                    "uniform mat4 uTexMatrix;\n" +
                    "\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" +
                    "\n" +
                    "varying vec2 vTexCoord;\n" +
                    "varying vec2 vEffectTexCoord;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    gl_Position = uMVPMatrix * aPosition;\n" +
                    "    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                    "    vEffectTexCoord = (aTextureCoord).xy;\n" +
                    "}\n";

    private ShaderProgram squareProgram = new ShaderProgram();
    private ShaderProgram squareBlurProgram = new ShaderProgram();
    private ShaderProgram smoothProgram = new ShaderProgram();
    private ShaderProgram skinProgram = new ShaderProgram();
    private VertexLayout vertexLayout = new VertexLayout();

    private float[] mvpMatrix = new float[16];

    private OffscreenTexture squareTexture = new OffscreenTexture(); // In x, out x*x
    private OffscreenTexture meanTexture = new OffscreenTexture(); // In x, out mean
    /**
     * Allocated outputHeight wide and outputWidth tall, and filled by the smooth pass.
     */
    private OffscreenTexture outputTexture = new OffscreenTexture();

    /**
     * Box length in blur-resolution pixels; each pass divides it by blurHeight or blurWidth to get
     * texture-coordinate units.
     */
    private float blurSize;

    /**
     * Blur buffers are input size times 10 divided by this, so 720x1280 input with a factor of 40
     * gives 180x320.
     */
    private int downsampleFactor;

    private int blurWidth;
    private int blurHeight;

    // <params>
    private float epsilon;
    /**
     * Base of the log whitening curve in the smooth shader: 0 and 1 map to themselves, and a
     * larger base lifts mid-tones more (0.5 becomes about 0.585 with 2 and about 0.74 with 10).
     */
    private float whiteness;

    /**
     * One framebuffer name shared by all passes; null means nothing is allocated, which
     * onOutputSizeChanged and releaseBuffers both test.
     */
    private IntBuffer framebuffer;

    @Override
    public void onInit() {
        // Identity MVP, so the quad vertices from vertexLayout reach the screen unchanged in every
        // pass.
        Matrix.setIdentityM(mvpMatrix, 0);

        // Averages the source vertically over uBoxHeight in uYStep steps, converts the mean RGB to
        // Cb and Cr on a 0 to 255 scale, and writes a skin weight to alpha: 1 inside the fixed
        // Cb/Cr rectangle, else the mean of each channel's falloff from (102, 153) over 100,
        // squared. Example: Cb 60 and Cr 153 give (0.58 + 1) / 2 = 0.79, and squared 0.624.
        skinProgram.create(
                VS_BASE_SHADER,
                "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "varying vec2 vTexCoord;         // (0.0, 0.0) to (1.0, 1.0)\n" +
                        "uniform samplerExternalOES uSrcTexture;\n" +

                        "\n" +
                        "// uniform float uBoxWidth;\n" +
                        "uniform float uBoxHeight;\n" +
                        "// uniform float uXStep;\n" +
                        "uniform float uYStep;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "//    lowp vec3 sum = vec3(0.0, 0.0, 0.0);\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[0]).rgb * 0.05;\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[1]).rgb * 0.09;\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[2]).rgb * 0.12;\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[3]).rgb * 0.15;\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[4]).rgb * 0.18;\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[5]).rgb * 0.15;\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[6]).rgb * 0.12;\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[7]).rgb * 0.09;\n" +
                        "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[8]).rgb * 0.05;\n" +
                        "//    gl_FragColor = vec4(sum, 1.0);\n" +
                        "\n" +
                        "    lowp vec3 sum_I = vec3(0.0, 0.0, 0.0);\n" +
                        "//    lowp float halfW = uBoxWidth / 2.0;\n" +
                        "    lowp float halfH = uBoxHeight / 2.0;\n" +
                        "    int num = 0;\n" +
                        "    for (lowp float j = -halfH; j < halfH; j += uYStep)\n" +
                        "    {\n" +
                        "        lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord + vec2(0, j)).rgb;\n" +
                        "        sum_I += pixel;\n" +
                        "        // sum_II += pixel * pixel;\n" +
                        "        num ++;\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor.rgb = sum_I / float(num);\n" +
                        "\n" +
                        "    lowp float Cb = -0.148 * gl_FragColor.r * 255.0 - 0.291 * gl_FragColor.g * 255.0 + 0.439 * gl_FragColor.b * 255.0 + 128.0;\n" +
                        "    lowp float Cr = 0.439 * gl_FragColor.r * 255.0 - 0.368 * gl_FragColor.g * 255.0 - 0.071 * gl_FragColor.b * 255.0 + 128.0;\n" +
                        "    if (Cb > 77.0 && Cb < 127.0 && Cr > 133.0 && Cr < 173.0)\n" +
                        "    {\n" +
                        "        gl_FragColor.a = 1.0;\n" +
                        "    }\n" +
                        "    else\n" +
                        "    {\n" +
                        "        lowp float maxSkinVal = 100.0;\n" +
                        "        lowp float skinValueCb = (maxSkinVal - abs(Cb - 102.0)) / maxSkinVal;\n" +
                        "        lowp float skinValueCr = (maxSkinVal - abs(Cr - 153.0)) / maxSkinVal;\n" +
                        "        gl_FragColor.a = (skinValueCb + skinValueCr) * 0.5;\n" +
                        "        gl_FragColor.a = pow(gl_FragColor.a, 2.0);\n" +
                        "    }\n" +
                        "}\n");

        smoothProgram.create(
                "uniform mat4 uMVPMatrix;\n" +
                        "uniform mat4 uTexMatrix;\n" +
                        "\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "\n" +
                        "varying vec2 vTexCoord;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    gl_Position = uMVPMatrix * aPosition;\n" +
                        "    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                        "}\n",
                "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "varying vec2 vTexCoord;         // (0.0, 0.0) to (1.0, 1.0)\n" +

                        "\n" +
                        "uniform samplerExternalOES uSrcTexture;\n" +
                        "uniform sampler2D uEffectTexture;\n" +
                        "uniform sampler2D uMeanIITexture;\n" +
                        "uniform float uEps;\n" +
                        "uniform float uBoxWidth;\n" +
                        "uniform float uXStep;\n" +
                        "uniform float uWhiteness;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    lowp vec4 textureColor = texture2D(uEffectTexture, vTexCoord);\n" +
                        "    lowp vec4 II = textureColor * textureColor;\n" +
                        "    lowp vec4 sum_I = vec4(0.0, 0.0, 0.0, 0.0);\n" +
                        "    lowp vec4 sum_II = vec4(0.0, 0.0, 0.0, 0.0);\n" +
                        "    lowp float halfW = uBoxWidth / 2.0;\n" +
                        "    int num = 0;\n" +
                        "    for (lowp float i = -halfW; i < halfW; i += uXStep)\n" +
                        "    {\n" +
                        "        sum_I += texture2D(uEffectTexture, vTexCoord + vec2(i, 0));\n" +
                        "        sum_II += texture2D(uMeanIITexture, vTexCoord + vec2(i, 0));\n" +
                        "        num ++;\n" +
                        "    }\n" +
                        "\n" +
                        "    lowp vec3 mean_I = sum_I.rgb / float(num);\n" +
                        "    lowp vec3 mean_II = sum_II.rgb / float(num);\n" +
                        "    lowp vec3 var_I = mean_II - mean_I * mean_I;\n" +
                        "    lowp vec3 uA = var_I / (var_I + uEps);\n" +
                        "    lowp vec3 uB = mean_I - uA * mean_I;\n" +
                        "    lowp vec4 epf = vec4(uA.rgb * textureColor.rgb + uB.rgb, sum_I.a / float(num));\n" +
                        "\n" +
                        "    lowp vec4 oral = texture2D(uSrcTexture, vTexCoord);\n" +
                        "    lowp vec4 curve = log(oral * (uWhiteness - 1.0) + 1.0) / log(uWhiteness);\n" +
                        "\n" +
                        "    lowp float G = oral.g;\n" +
                        "    lowp float G1 = 1.0 - epf.g;\n" +
                        "    G1 = (min(1.0, max(0.0, ((G)+2.0*(G1)-1.0))));\n" +
                        "    lowp float G2 = mix(G, G1, 0.5);\n" +
                        "\n" +
                        "    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
                        "    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
                        "    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
                        "\n" +
                        "    lowp vec4 res = mix(curve, oral, G2);\n" +
                        "\n" +
                        "    gl_FragColor = vec4(mix(oral.rgb, res.rgb, epf.a), 1.0);\n" +
                        "}\n");


        squareProgram.create(
                VS_BASE_SHADER,
                "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "varying vec2 vTexCoord;\n" +
                        "uniform samplerExternalOES uSrcTexture;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord).rgb;\n" +
                        "    gl_FragColor = vec4(pixel * pixel, 1.0);\n" +
                        "}\n");

        // Vertical box mean of a plain 2D texture; the number of taps is about uBoxHeight /
        // uYStep, that is blurSize / 4.
        squareBlurProgram.create(
                VS_BASE_SHADER,
                "precision mediump float;\n" +
                        "varying vec2 vTexCoord;\n" +
                        "uniform sampler2D uSrcTexture;\n" +
                        "uniform float uBoxHeight;\n" +
                        "uniform float uYStep;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    lowp vec3 sum_II = vec3(0.0, 0.0, 0.0);\n" +
                        "    lowp float halfH = uBoxHeight / 2.0;\n" +
                        "    int num = 0;\n" +
                        "    for (lowp float j = -halfH; j < halfH; j += uYStep)\n" +
                        "    {\n" +
                        "        sum_II += texture2D(uSrcTexture, vTexCoord + vec2(0, j)).rgb;\n" +
                        "        num ++;\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor = vec4(sum_II / float(num), 1.0);\n" +
                        "    // lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord).rgb;\n" +
                        "    // gl_FragColor = vec4(pixel, 1.0);\n" +
                        "}\n");
    }

    /**
     * Expects the program already in use and its textures bound; it points uSrcTexture at unit 0,
     * uploads the identity MVP and the given texture matrix, binds positions from vertexLayout,
     * and draws a 4-vertex strip. Both attributes are left enabled afterwards.
     */
    private void drawWithProgram(ShaderProgram sp, float[] texTransform, FloatBuffer vertexUV) {
        int aPosition = sp.getHandle("aPosition");
        int uMVPMatrix = sp.getHandle("uMVPMatrix");
        int uTexMatrix = sp.getHandle("uTexMatrix");
        int aTextureCoord = sp.getHandle("aTextureCoord");

        GLES20.glUniform1i(sp.getHandle("uSrcTexture"), 0);
        GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, texTransform, 0);

        // Bind position
        GLES20.glEnableVertexAttribArray(aPosition);
        GLES20.glVertexAttribPointer(aPosition, vertexLayout.getCoordsPerVertex(), GLES20.GL_FLOAT,
                false, vertexLayout.getVertexStride(), vertexLayout.getVertexArray());

        // Bind texture coordinate
        GLES20.glEnableVertexAttribArray(aTextureCoord);
        // The first three passes pass null and sample with vertexLayout's own coordinates; only
        // the smooth pass hands in the caller's buffer, which is read with vertexLayout's texture
        // stride, so its layout must match that stride.
        if (vertexUV != null) {
            GLES20.glVertexAttribPointer(aTextureCoord, 2, GLES20.GL_FLOAT,
                    false, vertexLayout.getTexCoordStride(), vertexUV);
        } else {
            GLES20.glVertexAttribPointer(aTextureCoord, 2, GLES20.GL_FLOAT,
                    false, vertexLayout.getTexCoordStride(), vertexLayout.getTexCoordArray());
        }

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    // Square
    private void drawSquarePass(int textureId, float[] texTransform, FloatBuffer vertexUV) {
        // Binding the texture and attaching it as COLOR_ATTACHMENT0 redirects the shared
        // framebuffer's output into squareTexture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.get(0));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, squareTexture.getTextureId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, squareTexture.getTextureId(), 0);
        squareProgram.use();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // The identity mvpMatrix is passed as the texture matrix, so the source is sampled with
        // untransformed coordinates in this pass.
        drawWithProgram(squareProgram, mvpMatrix, vertexUV);
    }

    private void drawBlurPass(int textureId, float[] texTransform, FloatBuffer vertexUV) {
        // <calc mean_II>
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.get(0));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, meanTexture.getTextureId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, meanTexture.getTextureId(), 0);

        // Draw vertical blur(Y)
        squareBlurProgram.use();

        int hBoxHeightLoc = squareBlurProgram.getHandle("uBoxHeight");
        int hYStepLoc = squareBlurProgram.getHandle("uYStep");
        // Example: blurSize 16 and blurHeight 320 give a box of 0.05 and a step of 0.0125, so the
        // shader samples at -0.025, -0.0125, 0 and 0.0125, four taps.
        GLES20.glUniform1f(hBoxHeightLoc, blurSize / (float) blurHeight);
        GLES20.glUniform1f(hYStepLoc, 4.0f / (float) blurHeight);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Reads the squared colors from the square pass, so that pass must run first.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, squareTexture.getTextureId());
        drawWithProgram(squareBlurProgram, mvpMatrix, null);
    }

    private void drawSkinPass(int textureId, float[] texTransform, FloatBuffer vertexUV) {

        // <compute skin>
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.get(0));
        // Overwrites squareTexture, which is only sound because the blur pass has already consumed
        // the squared values.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, squareTexture.getTextureId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, squareTexture.getTextureId(), 0);

        // Draw vertical blur(Y)
        skinProgram.use();
        int hBoxHeightLoc = skinProgram.getHandle("uBoxHeight");
        int hYStepLoc = skinProgram.getHandle("uYStep");
        GLES20.glUniform1f(hBoxHeightLoc, blurSize / (float) blurHeight);
        GLES20.glUniform1f(hYStepLoc, 4.0f / (float) blurHeight);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        drawWithProgram(skinProgram, mvpMatrix, vertexUV);
    }

    private void drawSmoothPass(int textureId, float[] texTransform, FloatBuffer vertexUV) {
        // Switches from blur size to full output size, outputHeight by outputWidth, to match
        // outputTexture's allocation; the blur textures are magnified by sampling.
        GLES20.glViewport(0, 0, outputHeight, outputWidth);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.get(0));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture.getTextureId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outputTexture.getTextureId(), 0);

        smoothProgram.use();

        int hWhitenessLoc = smoothProgram.getHandle("uWhiteness");
        int hBoxWidthLoc = smoothProgram.getHandle("uBoxWidth");
        int hXStepLoc = smoothProgram.getHandle("uXStep");
        int hEpsLoc = smoothProgram.getHandle("uEps");
        int hMeanIITextureLoc = smoothProgram.getHandle("uMeanIITexture");
        int hEffectTextureLoc = smoothProgram.getHandle("uEffectTexture");
        // Using blurWidth here, with the earlier vertical passes using blurHeight, gives a box of
        // about blurSize pixels each way.
        GLES20.glUniform1f(hBoxWidthLoc, blurSize / (float) blurWidth);
        GLES20.glUniform1f(hXStepLoc, 4.0f / (float) blurWidth);
        // The shader gets the reciprocal, so a larger epsilon means a smaller uEps, an a closer to
        // 1 and less smoothing. Example: var 0.01 with epsilon 100 gives uEps 0.01 and a = 0.5.
        GLES20.glUniform1f(hEpsLoc, 1.0f / epsilon);
        // Unit map: 0 holds the external source (uSrcTexture, set in drawWithProgram), 3 holds
        // squareTexture and 2 holds meanTexture; these numbers must match the glActiveTexture
        // calls below.
        GLES20.glUniform1i(hEffectTextureLoc, 3);
        GLES20.glUniform1i(hMeanIITextureLoc, 2);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, squareTexture.getTextureId());
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, meanTexture.getTextureId());
        // In the shader, G1 = clamp(G + 2 * (1 - epf.g) - 1) is averaged with G and pushed toward
        // 0 or 1 by three steps of x <= 0.5 ? 2x^2 : 1 - 2(1-x)^2, so 0.4 goes to 0.32, then
        // 0.2048, then 0.0839. Low results take the whitened curve, high ones keep the original,
        // and the skin weight then blends original into that result with alpha forced to 1.
        GLES20.glUniform1f(hWhitenessLoc, whiteness);
        // Only this pass applies the caller's texTransform and textureUV.
        drawWithProgram(smoothProgram, texTransform, vertexUV);
    }

    /**
     * Afterwards framebuffer is null, which onOutputSizeChanged reads as nothing left to free.
     */
    private void releaseBuffers() {
        squareTexture.release();
        meanTexture.release();
        outputTexture.release();

        if (framebuffer != null) {
            GLES20.glDeleteFramebuffers(framebuffer.array().length, framebuffer.array(), 0);
        }
        framebuffer = null;
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);

        // A resize frees the old textures and framebuffer before allocating new ones at the new
        // sizes.
        if (framebuffer != null) {
            releaseBuffers();
        }

        // Integer arithmetic on the input size, not the output size. Multiplying by 10 first lets
        // the factor express tenths: 720 * 10 / 15 = 480, a scale of 2/3.
        blurWidth = inputWidth * 10 / downsampleFactor;
        blurHeight = inputHeight * 10 / downsampleFactor;

        framebuffer = IntBuffer.allocate(1);
        GLES20.glGenFramebuffers(1, framebuffer);

        squareTexture.create(GLES20.GL_TEXTURE_2D);
        meanTexture.create(GLES20.GL_TEXTURE_2D);
        outputTexture.create(GLES20.GL_TEXTURE_2D);

        // The two blur textures get blur-size storage with no initial data; they are filled by the
        // draw passes.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, squareTexture.getTextureId());
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                blurWidth, blurHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, meanTexture.getTextureId());
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                blurWidth, blurHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture.getTextureId());
        // Width and height are given as outputHeight then outputWidth, matching the smooth pass's
        // viewport.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                outputHeight, outputWidth, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        // An incomplete status throws after the textures are allocated; they stay held until a
        // later resize or onDestroy releases them.
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("Framebuffer not complete, status=" + status);
        }

        // Restores the default framebuffer and an empty 2D binding so the caller's GL state is not
        // left pointing at this filter's objects.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public int getOutputTexture() {
        // Returns the smooth pass's target; callers sample this, since onDraw draws nothing to the
        // caller's framebuffer.
        return outputTexture.getTextureId();
    }

    @Override
    public void onDraw(int textureId, FloatBuffer vertexUV, FloatBuffer textureUV, int textureType, float[] texTransform) {
        // Unlike the base onDraw, it makes no program current up front; each pass calls use() on
        // its own program.
        GlUtil.checkGlError("glFramebufferRenderbuffer");
        runPendingOnDrawTasks();
        GlUtil.checkGlError("glFramebufferRenderbuffer");
        if (!isInitialized()) {
            return;
        }
        // The first three passes render at blur size. The order square, blur, skin, smooth is
        // required: blur reads square's output, skin then overwrites it, and smooth reads both
        // skin's and blur's results. On return the shared framebuffer is still bound with
        // outputTexture attached.
        GLES20.glViewport(0, 0, blurWidth, blurHeight);

        drawSquarePass(textureId, mvpMatrix, null);
        drawBlurPass(textureId, mvpMatrix, null);
        drawSkinPass(textureId, mvpMatrix, null);
        drawSmoothPass(textureId, texTransform, textureUV);

        GlUtil.checkGlError("glFramebufferRenderbuffer");
    }

    @Override
    public void onDestroy() {
        // Only the GPU buffers are freed here; the base destroy() has already deleted the base
        // program name before calling this.
        releaseBuffers();
    }
}
