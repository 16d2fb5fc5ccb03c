// Stand-in for SVGAPlayer's SVGAVideoEntity (JitPack-only library, not served): one decoded SVGA
// movie: its view box, frame rate, frame count, bitmaps and the sprites drawn in each frame.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVGAVideoEntity {
    public float viewBoxWidth;
    public float viewBoxHeight;
    public int fps = 20;
    public int frames;
    public final Map<String, Bitmap> images = new HashMap<>();
    public final List<Sprite> sprites = new ArrayList<>();

    public static class Sprite {
        public String imageKey;
        public final List<Frame> frames = new ArrayList<>();
    }

    public static class Frame {
        public float alpha;
        public final RectF layout = new RectF();
        public final Matrix transform = new Matrix();
    }
}
