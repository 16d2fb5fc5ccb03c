/*
 * Glide turns a bitmap into a bordered circle with this transformation. The border width and
 * colour fixed at construction feed the drawing, the disk cache key, equals and hashCode together,
 * so Glide keeps differently bordered results apart.
 */
package com.dallevex.wolf.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Crops a bitmap to a circle and draws a border around it.
 */
public class CircleCropTransformation extends BitmapTransformation {

    private float borderWidth;
    /**
     * Class name, used as the fixed prefix of the cache key and the hash.
     */
    private final String id = getClass().getName();

    private Paint borderPaint;

    public CircleCropTransformation(Context context, float borderWidth, @ColorRes int borderColor) {
        this.borderWidth = borderWidth;
        borderPaint = new Paint();
        // The colour resource is resolved once here; only the resolved int takes part in equality
        // and the cache key.
        borderPaint.setColor(context.getResources().getColor(borderColor));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setDither(true);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The requested output size is ignored; the result is a square whose side is the source's
        // shorter side.
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        // Centres the square crop: a 200×300 source gives size 200, x 0 and y 50, trimming 50
        // pixels from top and bottom.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (null == result) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        // A stroke is centred on its path, so shrinking the radius by half the width keeps the
        // ring inside the bitmap: size 200 with border 4 draws at radius 98, and the stroke covers
        // 96 to 100.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key includes the class name, border width and border color, so instances with
        // different borders keep separate cached results, which matches equals and hashCode.
        messageDigest.update((id + borderWidth + ":" + borderPaint.getColor()).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal when border width and color match, matching the cache key.
        return o instanceof CircleCropTransformation
                && Float.compare(borderWidth, ((CircleCropTransformation) o).borderWidth) == 0
                && borderPaint.getColor() == ((CircleCropTransformation) o).borderPaint.getColor();
    }

    @Override
    public int hashCode() {
        return (id.hashCode() * 31 + Float.floatToIntBits(borderWidth)) * 31 + borderPaint.getColor();
    }
}
