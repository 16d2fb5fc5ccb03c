/*
 * Wraps a program built by GlUtil and caches the location of each attribute or uniform by name on
 * its first lookup.
 */
package hy.co.cyberagent.android.gpuimage.gles;

import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

import hy.co.cyberagent.android.gpuimage.GlUtil;

/**
 * A linked GL program whose attribute and uniform locations are looked up by name.
 */
public class ShaderProgram {
    private int program = 0;
    private final Map<String, Integer> handles = new HashMap<>();

    public void create(String vertexShader, String fragmentShader) {
        program = GlUtil.createProgram(vertexShader, fragmentShader);
        // Locations from a previous program would be wrong for the new one, so the cache is
        // emptied.
        handles.clear();
    }

    public void use() {
        GLES20.glUseProgram(program);
    }

    /** The attribute location of name, else its uniform location; -1 when neither exists. */
    public int getHandle(String name) {
        Integer handle = handles.get(name);
        if (handle == null) {
            handle = GLES20.glGetAttribLocation(program, name);
            if (handle == -1) {
                handle = GLES20.glGetUniformLocation(program, name);
            }
            // A -1 is cached too, so a name that is neither an attribute nor a uniform is looked
            // up in GL only once.
            handles.put(name, handle);
        }
        return handle;
    }
}
