// Stand-in for SVGAPlayer's SVGAParser (JitPack-only library, not served; the decode calls are made by
// their shrunk names): reads an SVGA file from the assets or a URL on a worker thread and hands the
// movie to the main thread. Both SVGA forms are read: 2.x (zlib-packed protocol buffers) and 1.x (a
// zip with movie.spec and PNGs). Vector shapes are not drawn, only bitmap sprites.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser shared = new SVGAParser();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static class Companion {
        public SVGAParser shareParser() {
            return shared;
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Decodes an SVGA file from the app's assets. */
    public void a(String assetName, ParseCompletion completion) {
        worker.execute(() -> {
            try (InputStream in = context.getAssets().open(assetName)) {
                deliver(decode(readAll(in)), completion);
            } catch (Exception e) {
                deliver(null, completion);
            }
        });
    }

    /** Decodes an SVGA file fetched from a URL. */
    public void a(URL url, ParseCompletion completion) {
        // Nothing is cached here: every call downloads again, whereas the library keeps downloaded
        // files in the app's cache and reuses them.
        worker.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(decode(readAll(in)), completion);
            } catch (Exception e) {
                deliver(null, completion);
            }
        });
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion completion) {
        mainHandler.post(() -> {
            if (entity != null) {
                completion.onComplete(entity);
            } else {
                completion.onError();
            }
        });
    }

    static SVGAVideoEntity decode(byte[] data) throws Exception {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            return decodeZip(data);
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IOException("truncated SVGA data");
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        SVGAVideoEntity entity = new SVGAVideoEntity();
        readMovie(new Proto(out.toByteArray()), entity);
        return entity;
    }

    // 2.x MovieEntity: 2 params, 3 images (map of key to PNG bytes), 4 sprites.
    private static void readMovie(Proto movie, SVGAVideoEntity entity) {
        while (movie.next()) {
            if (movie.field == 2) {
                Proto params = movie.message();
                while (params.next()) {
                    switch (params.field) {
                        case 1: entity.viewBoxWidth = params.floatValue(); break;
                        case 2: entity.viewBoxHeight = params.floatValue(); break;
                        case 3: entity.fps = (int) params.varint(); break;
                        case 4: entity.frames = (int) params.varint(); break;
                        default: params.skip();
                    }
                }
            } else if (movie.field == 3) {
                Proto image = movie.message();
                String key = null;
                byte[] png = null;
                while (image.next()) {
                    if (image.field == 1) {
                        key = new String(image.bytes());
                    } else if (image.field == 2) {
                        png = image.bytes();
                    } else {
                        image.skip();
                    }
                }
                if (key != null && png != null) {
                    entity.images.put(key, BitmapFactory.decodeByteArray(png, 0, png.length));
                }
            } else if (movie.field == 4) {
                entity.sprites.add(readSprite(movie.message()));
            } else {
                // Movie fields other than params, images and sprites are skipped, so audio
                // entries, which the library reads and plays, are dropped and never heard.
                movie.skip();
            }
        }
    }

    // SpriteEntity: 1 imageKey, 2 frames; FrameEntity: 1 alpha, 2 layout (x, y, width, height),
    // 3 transform (a, b, c, d, tx, ty).
    private static SVGAVideoEntity.Sprite readSprite(Proto proto) {
        SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
        while (proto.next()) {
            if (proto.field == 1) {
                sprite.imageKey = new String(proto.bytes());
            } else if (proto.field == 2) {
                SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
                Proto fields = proto.message();
                while (fields.next()) {
                    if (fields.field == 1) {
                        frame.alpha = fields.floatValue();
                    } else if (fields.field == 2) {
                        float[] v = fields.message().floats(4);
                        frame.layout.set(v[0], v[1], v[0] + v[2], v[1] + v[3]);
                    } else if (fields.field == 3) {
                        float[] v = fields.message().floats(6, 1f, 0f, 0f, 1f, 0f, 0f);
                        setTransform(frame, v);
                    } else {
                        // Clip paths are skipped along with shapes, so a masked sprite is drawn
                        // unmasked here, unlike in the library.
                        fields.skip();
                    }
                }
                sprite.frames.add(frame);
            } else {
                proto.skip();
            }
        }
        return sprite;
    }

    private static void setTransform(SVGAVideoEntity.Frame frame, float[] v) {
        frame.transform.setValues(new float[]{v[0], v[2], v[4], v[1], v[3], v[5], 0f, 0f, 1f});
    }

    private static SVGAVideoEntity decodeZip(byte[] data) throws Exception {
        SVGAVideoEntity entity = new SVGAVideoEntity();
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                files.put(entry.getName(), readAll(zip));
            }
        }
        // Only movie.spec is read. A zip that holds movie.binary, which the library accepts, ends
        // in onError here.
        byte[] spec = files.get("movie.spec");
        if (spec == null) {
            throw new IOException("no movie.spec");
        }
        JSONObject json = new JSONObject(new String(spec, "UTF-8"));
        JSONObject movie = json.getJSONObject("movie");
        JSONObject viewBox = movie.getJSONObject("viewBox");
        entity.viewBoxWidth = (float) viewBox.optDouble("width");
        entity.viewBoxHeight = (float) viewBox.optDouble("height");
        entity.fps = movie.optInt("fps", 20);
        entity.frames = movie.optInt("frames");
        JSONObject images = json.optJSONObject("images");
        if (images != null) {
            for (Iterator<String> keys = images.keys(); keys.hasNext(); ) {
                String key = keys.next();
                byte[] png = files.get(images.getString(key) + ".png");
                if (png != null) {
                    entity.images.put(key, BitmapFactory.decodeByteArray(png, 0, png.length));
                }
            }
        }
        JSONArray sprites = json.optJSONArray("sprites");
        for (int i = 0; sprites != null && i < sprites.length(); i++) {
            JSONObject item = sprites.getJSONObject(i);
            SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
            sprite.imageKey = item.optString("imageKey");
            JSONArray frames = item.getJSONArray("frames");
            for (int j = 0; j < frames.length(); j++) {
                JSONObject f = frames.getJSONObject(j);
                SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
                frame.alpha = (float) f.optDouble("alpha", 0);
                JSONObject layout = f.optJSONObject("layout");
                if (layout != null) {
                    float x = (float) layout.optDouble("x", 0), y = (float) layout.optDouble("y", 0);
                    frame.layout.set(x, y, x + (float) layout.optDouble("width", 0), y + (float) layout.optDouble("height", 0));
                }
                JSONObject t = f.optJSONObject("transform");
                if (t != null) {
                    setTransform(frame, new float[]{(float) t.optDouble("a", 1), (float) t.optDouble("b", 0),
                            (float) t.optDouble("c", 0), (float) t.optDouble("d", 1),
                            (float) t.optDouble("tx", 0), (float) t.optDouble("ty", 0)});
                }
                sprite.frames.add(frame);
            }
            entity.sprites.add(sprite);
        }
        return entity;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A reader of protocol-buffer fields. */
    private static class Proto {
        private final ByteBuffer buffer;
        int field;
        int wireType;

        Proto(byte[] data) {
            this(ByteBuffer.wrap(data));
        }

        private Proto(ByteBuffer buffer) {
            this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        }

        boolean next() {
            if (!buffer.hasRemaining()) {
                return false;
            }
            long key = varint();
            field = (int) (key >>> 3);
            wireType = (int) (key & 7);
            return true;
        }

        long varint() {
            long value = 0;
            for (int shift = 0; ; shift += 7) {
                byte b = buffer.get();
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
        }

        float floatValue() {
            return buffer.getFloat();
        }

        byte[] bytes() {
            byte[] data = new byte[(int) varint()];
            buffer.get(data);
            return data;
        }

        Proto message() {
            return new Proto(bytes());
        }

        /** Reads float fields 1..count of this message, with defaults for the absent ones. */
        float[] floats(int count, float... defaults) {
            float[] values = defaults.length == count ? defaults.clone() : new float[count];
            while (next()) {
                if (wireType == 5 && field >= 1 && field <= count) {
                    values[field - 1] = floatValue();
                } else {
                    skip();
                }
            }
            return values;
        }

        void skip() {
            switch (wireType) {
                case 0: varint(); break;
                case 1: buffer.position(buffer.position() + 8); break;
                case 2:
                    int length = (int) varint();
                    buffer.position(buffer.position() + length);
                    break;
                case 5: buffer.position(buffer.position() + 4); break;
                default: throw new IllegalStateException("wire type " + wireType);
            }
        }
    }
}
