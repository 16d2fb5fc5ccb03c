/*
 * Holds the four corners of a full-screen quad and their texture coordinates in direct,
 * native-order float buffers. The component count and strides are provided alongside, ready for GL
 * attribute pointers.
 */
package hy.co.cyberagent.android.gpuimage.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The full-screen quad as a triangle strip: 2D positions and their texture coordinates.
 */
public class VertexLayout {
    private static final int COORDS_PER_VERTEX = 2;
    private static final int SIZEOF_FLOAT = 4;
    /**
     * The corners run bottom-left, bottom-right, top-left, top-right, which draws the two
     * triangles of a strip. Each texture coordinate pairs with the position at the same index,
     * e.g. (-1,-1) with (0,0).
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer vertexArray = floatBuffer(VERTICES);
    private final FloatBuffer texCoordArray = floatBuffer(TEX_COORDS);

    private static FloatBuffer floatBuffer(float[] values) {
        // GL reads these arrays from native memory, so the buffer is direct and uses the
        // platform's byte order. The position is reset to 0 so GL starts reading at the first
        // value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * SIZEOF_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public int getCoordsPerVertex() {
        return COORDS_PER_VERTEX;
    }

    public int getVertexStride() {
        // Two floats of 4 bytes each: 8 bytes from one vertex to the next.
        return COORDS_PER_VERTEX * SIZEOF_FLOAT;
    }

    public FloatBuffer getVertexArray() {
        return vertexArray;
    }

    public int getTexCoordStride() {
        return 2 * SIZEOF_FLOAT;
    }

    public FloatBuffer getTexCoordArray() {
        return texCoordArray;
    }
}
